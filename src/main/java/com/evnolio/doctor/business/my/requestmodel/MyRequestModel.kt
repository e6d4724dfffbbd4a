/*
 * Fetches the doctor info through the shared network service and publishes the outcome on uiState,
 * so observers get either the result passed through postUIState or an error state carrying the
 * message.
 */
package com.evnolio.doctor.business.my.requestmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.landetor.lt.base.bean.userinfo.MyInfo
import com.landetor.lt.base.net.NetworkApi
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.landetor.lt.common.network.stateCallback.DataUiState

/**
 * 描    述：我的页面VM
 */
class MyRequestModel(application: Application) : BaseResquestModel(application) {

    //获取我的数据
    var uiState = MutableLiveData<DataUiState<MyInfo>>()

    fun getDoctorInfo(view: View?) {
        // On failure, MyInfo is built reflectively, so it needs an accessible no-argument
        // constructor or newInstance throws.
        request(
            { NetworkApi.getInstance().service.getDoctorInfo() },
            { postUIState(it, uiState) },
            { uiState.postValue(DataUiState(false, it.errorMsg, false, false, false, false, MyInfo::class.java.newInstance())) },
            view = view
        )
    }
}
