/*
 * Loads the doctor's video invite list in one unpaged request and posts either the list or the
 * error into uiState for observers.
 */
package com.evnolio.doctor.business.patient.requestmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.landetor.lt.base.bean.patient.ChatInfo
import com.landetor.lt.base.net.NetworkApi
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.landetor.lt.common.network.stateCallback.ListDataUiState

class PatientAVListRequestModel(application: Application) : BaseResquestModel(application) {

    var uiState: MutableLiveData<ListDataUiState<ChatInfo>> = MutableLiveData()


    fun getVideoInviteList(

        view: View
    ) {
        // true is passed to both listRequest and postUIStateByList, so every call is treated as a
        // refresh. No page parameters are sent.
        listRequest(
            { NetworkApi.getInstance().service.findDoctorVideoInvite() },
            { data ->

                postUIStateByList(
                    data,
                    uiState,
                    true
                )
            },
            {
                postUIStateByListError(
                    it, uiState
                )
            },
            true,
            view
        )
    }
}
