/*
 * Fetches the appraisal report for one stored reading, choosing the blood pressure or blood sugar
 * endpoint by a numeric type. Each endpoint has its own LiveData, so a screen observes uiState for
 * pressure reports and uiSugarState for sugar reports. Failures post a failed DataUiState with the
 * error message and an empty bean of the matching type.
 */
package com.evnolio.doctor.business.resident.requestmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.landetor.lt.base.bean.recond.BloodSuggest
import com.landetor.lt.base.bean.recond.RecondSuggest
import com.landetor.lt.base.net.NetworkApi
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.landetor.lt.common.network.stateCallback.DataUiState

class RecondReportRequestModel(
    application: Application,
) : BaseResquestModel(application) {

    var uiState: MutableLiveData<DataUiState<RecondSuggest>> = MutableLiveData()
    var uiSugarState: MutableLiveData<DataUiState<BloodSuggest>> = MutableLiveData()


    /**
     * Only type 0 selects blood pressure; any other value, such as 1 or -1, falls into the sugar
     * branch.
     */
    fun getAppraisalReport(type: Int, dataId: String) {
        if (type == 0)
            request(
                {
                    NetworkApi.instance.service.getAppraisalReport("bloodPressure", dataId)
                },
                success = {
                    postUIState(it, uiState)
                }, error = {
                    uiState.postValue(
                        DataUiState(false, it.errorMsg, false, data = RecondSuggest::class.java.newInstance())
                    )
                }
            )
        else
            request(
                {
                    // Sugar results never reach uiState, so a screen that observes only uiState
                    // gets nothing back for them.
                    NetworkApi.instance.service.getSugarAppraisalReport("bloodSugar", dataId)
                },
                success = {
                    postUIState(it, uiSugarState)
                }, error = {
                    uiSugarState.postValue(
                        DataUiState(false, it.errorMsg, false, data = BloodSuggest::class.java.newInstance())
                    )
                }
            )

    }


}
