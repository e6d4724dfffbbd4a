/*
 * Declares a view model that only passes the Application to BaseViewModel, adding nothing.
 */
package com.evnolio.doctor.business.followup.viewmodel

import android.app.Application

import com.landetor.lt.common.base.viewmodel.BaseViewModel

class FollowUpTabViewModel(application: Application) : BaseViewModel(application) {
}
