/*
 * Empty view model extending BaseViewModel, used as the login fragment's mViewModel.
 */
package com.evnolio.doctor.business.login.viewmodel

import android.app.Application
import com.landetor.lt.common.base.viewmodel.BaseViewModel

class LoginViewModel(application: Application) : BaseViewModel(application) {



}
