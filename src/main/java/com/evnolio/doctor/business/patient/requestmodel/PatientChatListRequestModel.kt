/*
 * Loads one page of the chat list filtered by name, using the page counters currPage and pageSize
 * from BaseResquestModel, and posts the page or the error into uiState.
 */
package com.evnolio.doctor.business.patient.requestmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.landetor.lt.base.bean.patient.ChatInfo
import com.landetor.lt.base.net.NetworkApi
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.landetor.lt.common.network.stateCallback.ListDataUiState

class PatientChatListRequestModel(application: Application) : BaseResquestModel(application) {

    var uiState: MutableLiveData<ListDataUiState<ChatInfo>> = MutableLiveData()


    fun getChatListNew(
        name: String,
        view: View,
        isRefresh: Boolean
    ) {
        // isRefresh goes to both listRequest and postUIStateByPage, so both steps see the same
        // refresh-or-append mode. The page counters are sent as strings, and the second query
        // argument is always empty.
        listRequest(
            { NetworkApi.getInstance().service.getChatListNew(name,"",currPage.toString(),pageSize.toString()) },
            { data ->

                postUIStateByPage(
                    data,
                    uiState,
                    isRefresh
                )
            },
            {
                postUIStateByListError(
                    it, uiState
                )
            },
            isRefresh,
            view
        )
    }
}
