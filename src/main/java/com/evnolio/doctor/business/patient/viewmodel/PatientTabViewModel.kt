package com.evnolio.doctor.business.patient.viewmodel

import android.app.Application

import com.landetor.lt.common.base.viewmodel.BaseViewModel

/**
 * 我的病人 Viewmodel
 */
class PatientTabViewModel(application: Application) : BaseViewModel(application) {

}
