/*
 * Sends a new blood pressure or blood sugar reading to the server through the inherited request
 * helper and reports the outcome on one shared LiveData. On success the response goes to
 * postUIState. On failure a failed DataUiState is posted, carrying the error message and an empty
 * BaseResult.
 */
package com.evnolio.doctor.business.resident.requestmodel

import android.app.Application
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.landetor.lt.base.bean.BaseResult
import com.landetor.lt.base.net.NetworkApi
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.landetor.lt.common.network.stateCallback.DataUiState

class RecondInputRequestModel(
    application: Application,
) : BaseResquestModel(application) {

    /**
     * Both submit methods post here, so an observer cannot tell which kind of reading a given
     * state belongs to.
     */
    var uiState: MutableLiveData<DataUiState<BaseResult>> = MutableLiveData()

    fun addBloodPressure(
        highPressure: String,
        lowPressure: String,
        heartRate: String,
        createTime: String,
        personId: String,
        view: View?
    ) {
        // The failure placeholder is made with newInstance, which only works while BaseResult
        // keeps an accessible no-argument constructor.
        request(
            {
                // Values are passed through as strings exactly as given, with no range or format
                // checks here.
                NetworkApi.instance.service.addBloodPressure(
                    highPressure, lowPressure,
                    heartRate, createTime, personId

                )
            },
            success = {
                postUIState(it, uiState)
            }, error = {
                uiState.postValue(
                    DataUiState(false, it.errorMsg, false, data = BaseResult::class.java.newInstance())
                )
            },
            view = view
        )

    }


    fun addBloodSugar(
        bloodSugar: String,
        state: String,
        createTime: String,
        personId: String,
        view: View?
    ) {
        // Mirrors addBloodPressure, but sends bloodSugar and state and posts to the same uiState.
        request(
            {
                NetworkApi.instance.service.addBloodSugar(
                    bloodSugar, state,
                    createTime, personId

                )
            },
            success = {
                postUIState(it, uiState)
            }, error = {
                uiState.postValue(
                    DataUiState(false, it.errorMsg, false, data = BaseResult::class.java.newInstance())
                )
            },
            view = view
        )

    }


}
