/*
 * Sends a resume summary to the server and reports the outcome on uiState as a DataUiState
 * wrapping BaseResult, with the call made through the base class's request helper.
 */
package com.evnolio.doctor.business.my.requestmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.landetor.lt.base.bean.BaseResult
import com.landetor.lt.base.net.NetworkApi
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.landetor.lt.common.network.stateCallback.DataUiState

/**
 * 描    述：个人简历简历Model
 */
class ResumeRequestModel(application: Application) : BaseResquestModel(application) {
    var uiState = MutableLiveData<DataUiState<BaseResult>>()

    fun saveResume(summary: String, view: View?) {
        request(
            { NetworkApi.getInstance().service.saveResume(summary) },
            { postUIState(it, uiState) },
            {
                // postValue lets the error state be set from a background thread, and the
                // BaseResult placeholder comes from its no-argument constructor, so observers get
                // a non-null data object.
                uiState.postValue(DataUiState(false, it.errorMsg, false, false, false, false, BaseResult::class.java.newInstance()))
            },
            view = view
        )
    }
}
