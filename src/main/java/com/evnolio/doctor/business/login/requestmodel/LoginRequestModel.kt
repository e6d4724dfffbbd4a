/*
 * Sends the account login request with the fixed role "doctor" and turns the outcome into a
 * DataUiState, which is posted on uiState for LoginAccountFragment to observe.
 */
package com.evnolio.doctor.business.login.requestmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.landetor.lt.base.bean.login.LoginBean
import com.landetor.lt.base.net.NetworkApi
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.landetor.lt.common.network.stateCallback.DataUiState

class LoginRequestModel(application: Application) : BaseResquestModel(application) {

    var uiState: MutableLiveData<DataUiState<LoginBean>> = MutableLiveData()

    fun loginByAccount(loginName: String, password: String, view: View) {
        // On failure, a state carrying error.errorMsg and an empty LoginBean is posted. The bean
        // is built by reflection, so LoginBean needs a no-argument constructor. postValue allows
        // the state to be set from a non-main thread.
        request(
            { NetworkApi.instance.service.login(loginName, password, "doctor") },
            {
                postUIState(it, uiState)
            },
            { error ->
                uiState.postValue(
                    DataUiState(
                        false,
                        error.errorMsg,
                        false,
                        false,
                        false,
                        false,
                        LoginBean::class.java.newInstance()
                    )
                )

            }, view
        )
    }


}
