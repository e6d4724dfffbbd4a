/*
 * Sends a temperature reading for a person to the network service and publishes the result on
 * uiState: success goes through postUIState, and failure is built locally.
 */
package com.evnolio.doctor.business.resident.requestmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.landetor.lt.base.bean.BaseResult
import com.landetor.lt.base.net.NetworkApi
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.landetor.lt.common.network.stateCallback.DataUiState

class InputTempRequestModel(application: Application) :
    BaseResquestModel(application) {

    var uiState = MutableLiveData<DataUiState<BaseResult>>()

    /**
     * temperature and createTime are forwarded unchanged, with no parsing or range check here.
     */
    fun saveTemperature(personId: String, temperature: String, createTime: String) {
        request(
            block = {
                NetworkApi.instance.service.saveTemperature(personId, temperature, createTime, "1")
            },
            success = {
                postUIState(it, uiState)
            },
            error = {
                uiState.postValue(
                    DataUiState(
                        isSuccess = false,
                        errMessage = it.errorMsg,
                        isEmpty = false,
                        data = BaseResult::class.java.newInstance()
                    )
                )
            }
        )
    }
}
