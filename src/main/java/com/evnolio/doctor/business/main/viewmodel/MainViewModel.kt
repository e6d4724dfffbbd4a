package com.evnolio.doctor.business.main.viewmodel

import android.app.Application

import com.landetor.lt.common.base.viewmodel.BaseViewModel

/**
 *  MainViewModel
 */
class MainViewModel(application: Application) : BaseViewModel(application) {


}
