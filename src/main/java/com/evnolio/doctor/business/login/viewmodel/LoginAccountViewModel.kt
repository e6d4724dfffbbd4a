/*
 * Empty view model extending BaseViewModel; it adds no state or behaviour.
 */
package com.evnolio.doctor.business.login.viewmodel

import android.app.Application
import com.landetor.lt.common.base.viewmodel.BaseViewModel

class LoginAccountViewModel(application: Application) : BaseViewModel(application) {



}
