/*
 * Loads a person's latest blood-pressure or blood-sugar readings and publishes them on uiState,
 * with failures posted as a failed state holding a default LastBloodDataInfo.
 */
package com.evnolio.doctor.business.resident.requestmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.landetor.lt.base.bean.recond.LastBloodDataInfo
import com.landetor.lt.base.net.NetworkApi
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.landetor.lt.common.network.stateCallback.DataUiState

class RecondHistoryRequestModel(application: Application) : BaseResquestModel(application) {

    var uiState = MutableLiveData<DataUiState<LastBloodDataInfo>>()
    /**
     * type selects the measurement: only 0 means blood pressure, and any other value, such as 1 or
     * -1, falls back to blood sugar.
     */
    fun getLatelyBloodData(type: Int, personId: String) {

        // As in the other request models, isEmpty stays false on error so that a failure is not
        // reported as an empty result.
        request(

            block = {
                var latelyType = "bloodSugar"
                if (type == 0) {
                    latelyType = "bloodPressure"
                }
                NetworkApi.instance.service.getLatelyBloodData(latelyType, "7", personId)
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
                        data = LastBloodDataInfo::class.java.newInstance()
                    )
                )
            }
        )
    }
}
