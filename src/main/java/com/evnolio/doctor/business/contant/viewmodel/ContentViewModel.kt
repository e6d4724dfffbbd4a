/*
 * Declares a view model over the application, with no state or methods of its own.
 */
package com.evnolio.doctor.business.contant.viewmodel

import android.app.Application

import com.landetor.lt.common.base.viewmodel.BaseViewModel

class ContentViewModel(application: Application) : BaseViewModel(application) {



}
