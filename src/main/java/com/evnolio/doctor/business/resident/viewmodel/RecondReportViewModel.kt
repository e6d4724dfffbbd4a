/*
 * Declares a view model with no members beyond what BaseViewModel provides.
 */
package com.evnolio.doctor.business.resident.viewmodel

import android.app.Application

import com.landetor.lt.common.base.viewmodel.BaseViewModel

class RecondReportViewModel(application: Application) : BaseViewModel(application) {
}
