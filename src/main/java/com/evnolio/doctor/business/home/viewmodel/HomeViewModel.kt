/*
 * Empty home view model; all behaviour comes from BaseViewModel.
 */
package com.evnolio.doctor.business.home.viewmodel

import android.app.Application

import com.landetor.lt.common.base.viewmodel.BaseViewModel

class HomeViewModel (application: Application) : BaseViewModel(application){

}
