/*
 * Loads a ListBean from the network service's getData call and publishes success or failure on
 * uiState; no view argument is passed, so request uses its default for that parameter.
 */
package com.evnolio.doctor.business.my.requestmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.landetor.lt.base.bean.ListBean
import com.landetor.lt.base.net.NetworkApi
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.landetor.lt.common.network.stateCallback.DataUiState

/**
 * 描    述：用户服务VM请求类
 */
class UserServiceRequestModel(application: Application) : BaseResquestModel(application) {

    var uiState = MutableLiveData<DataUiState<ListBean>>()


    fun getData() {
        request(
            { NetworkApi.getInstance().service.getData() },
            { postUIState(it, uiState) },
            { uiState.postValue(DataUiState(false, it.errorMsg, false, false, false, false, ListBean::class.java.newInstance())) }
        )
    }
}
