/*
 * Runs two name-based lookups for residents. personSearch fills uiState with PersonInfo results
 * posted as one list, and findPersonListPage fills uiStateList with paged ResidentInfo results.
 * Each method hands fetch, success and error lambdas to the inherited listRequest.
 */
package com.evnolio.doctor.business.resident.requestmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.landetor.lt.base.bean.resident.ResidentInfo
import com.landetor.lt.base.bean.userinfo.PersonInfo
import com.landetor.lt.base.net.NetworkApi
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.landetor.lt.common.network.stateCallback.ListDataUiState

class ResquestResidentsearchModel(application: Application):BaseResquestModel(application){

    var uiStateList = MutableLiveData<ListDataUiState<ResidentInfo>>()
    var uiState = MutableLiveData<ListDataUiState<PersonInfo>>()

    fun personSearch(name: String) {
        // Passes true as the refresh flag both to listRequest and to postUIStateByList.
        listRequest(
            { NetworkApi.getInstance().service.personSearch(name) },
            { postUIStateByList(it, uiState, true) },
            { postUIStateByListError(it, uiState) },
            true
        )
    }


    fun findPersonListPage(name: String,isRefresh: Boolean) {
        // Sends an empty string where the list model sends the doctor id, and null for the
        // hypertension and diabetes slots; name fills the slot the list model leaves null.
        listRequest(
            { NetworkApi.getInstance().service.findPersonListPage("",name,null,null,currPage.toString(), pageSize.toString()) },
            { postUIStateByPage(it, uiStateList, isRefresh) },
            { postUIStateByListError(it,uiStateList) },
            isRefresh
        )
    }
}
