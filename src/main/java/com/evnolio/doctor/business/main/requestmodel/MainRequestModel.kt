/*
 * Fetches the newest server info for the fixed "android" and "user" arguments and publishes the
 * outcome through loadUIState. getNewest gives the inherited request helper three lambdas: the
 * service call, a success handler and a failure handler.
 */
package com.evnolio.doctor.business.main.requestmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.landetor.lt.base.bean.login.ServerInfoBean
import com.landetor.lt.base.net.NetworkApi
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.landetor.lt.common.network.stateCallback.DataUiState

/**
 * MainRequestModel
 */
class MainRequestModel(application: Application) : BaseResquestModel(application) {

    var loadUIState: MutableLiveData<DataUiState<ServerInfoBean>> = MutableLiveData()


    fun getNewest() {
        request(
            {
                NetworkApi.getInstance().service.getNewest("android", "user")
            },
            {
                postUIState(it, loadUIState)
            },
            {
                // On failure a non-null data object is still posted, built by reflection (so
                // ServerInfoBean needs a no-argument constructor), so observers need not
                // null-check data.
                loadUIState.postValue(
                    DataUiState(
                        isSuccess = false,
                        errMessage = it.errorMsg,
                        isNetError = false,
                        data = ServerInfoBean::class.java.newInstance()
                    )
                )
            }
        )
    }

}
