/*
 * Empty view model that only passes the Application on to BaseViewModel.
 */
package com.evnolio.doctor.business.patient.viewmodel

import android.app.Application

import com.landetor.lt.common.base.viewmodel.BaseViewModel

class PatientChatListViewModel(application: Application) : BaseViewModel(application) {

}
