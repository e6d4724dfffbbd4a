package com.evnolio.doctor.business.my.viewmodel

import android.app.Application

import com.landetor.lt.common.base.viewmodel.BaseViewModel

/**
 * Declares no members; all behaviour comes from BaseViewModel.
 */
class GoodAtViewModel(application: Application) : BaseViewModel(application) {

}
