/*
 * Fetches a person's health information by id and publishes the outcome on uiState as a
 * DataUiState: success is passed to postUIState, and failure is built here.
 */
package com.evnolio.doctor.business.resident.requestmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.landetor.lt.base.bean.resident.HealthInfo
import com.landetor.lt.base.net.NetworkApi
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.landetor.lt.common.network.stateCallback.DataUiState

class HealthRecordsModel(application: Application) : BaseResquestModel(application) {

    var uiState = MutableLiveData<DataUiState<HealthInfo>>()
    fun getPersonHealth(personId: String) {

        // On error, the failed state carries the error message and a HealthInfo made reflectively
        // from its no-arg constructor, so data is never null.
        listRequest(
            block = {
                NetworkApi.instance.service.getPersonHealth(personId)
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
                        data = HealthInfo::class.java.newInstance()
                    )
                )
            },
        )
    }
}
