/*
 * Loads a doctor's residents page by page, optionally filtered by hypertension and diabetes
 * values, and publishes each page or failure into uiStateList. The fetch, success and error steps
 * go as lambdas to the inherited listRequest, together with the refresh flag.
 */
package com.evnolio.doctor.business.resident.requestmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.landetor.lt.base.bean.resident.ResidentInfo
import com.landetor.lt.base.net.NetworkApi
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.landetor.lt.common.network.stateCallback.ListDataUiState

class ResquestResidentListModel(application: Application):BaseResquestModel(application){

    var uiStateList = MutableLiveData<ListDataUiState<ResidentInfo>>()

    fun findPersonListPage(doctorId:String,hypertension:String?,diabetes:String?,isRefresh: Boolean) {
        // The name slot is sent as null, and the inherited currPage and pageSize are read when the
        // lambda runs and are sent as strings.
        listRequest(
            { NetworkApi.getInstance().service.findPersonListPage(doctorId,null,hypertension,diabetes,currPage.toString(), pageSize.toString()) },
            { postUIStateByPage(it, uiStateList, isRefresh) },
            { postUIStateByListError(it,uiStateList) },
            isRefresh
        )
    }
}
