/*
 * Loads a single ListBean and publishes it, or a failure state, into homeList so observers always
 * get a DataUiState.
 */
package com.evnolio.doctor.business.patient.requestmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.landetor.lt.base.bean.ListBean
import com.landetor.lt.base.net.NetworkApi
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.landetor.lt.common.network.stateCallback.DataUiState

class PatientTabRequestModel(application: Application) : BaseResquestModel(application) {

    var homeList: MutableLiveData<DataUiState<ListBean>> = MutableLiveData()

    fun getData(view: View) {
        request(
            { NetworkApi.getInstance().service.getData() },
            {
                postUIState(
                    it,
                    homeList
                )
            },
            {
                // On error, the posted state carries the message, false flags and a new ListBean,
                // so observers get non-null data. newInstance throws if ListBean has no accessible
                // no-argument constructor.
                homeList.postValue(
                    DataUiState(
                        false,
                        it.errorMsg, false, false, false, false, ListBean::class.java.newInstance()
                    )
                )
            },
            view
        )
    }
}
