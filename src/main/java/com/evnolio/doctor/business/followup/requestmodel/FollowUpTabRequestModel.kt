/*
 * Requests one page of follow-up records for a person and follow type, making the same call as
 * FollowRecondRequestModel. Success or failure is pushed into this model's own uiState.
 */
package com.evnolio.doctor.business.followup.requestmodel

import android.app.Application
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.landetor.lt.base.bean.followup.FollowInfo
import com.landetor.lt.base.net.NetworkApi
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.landetor.lt.common.network.stateCallback.ListDataUiState

class FollowUpTabRequestModel(application: Application) : BaseResquestModel(application) {
    var uiState = MutableLiveData<ListDataUiState<FollowInfo>>()
    fun getFollowUpList(personId: String, followType: String, isRefresh: Boolean, errorView: View?,) {
        listRequest({
            // Empty strings fill the start and end arguments, while currPage and pageSize fill the
            // paging arguments.
            NetworkApi.getInstance().service.getFollowUpList(personId, followType, "", "", currPage.toString(), pageSize.toString())
        }, {
            postUIStateByPage(it, uiState, isRefresh)
        }, {
            postUIStateByListError(it, uiState)
        }, isRefresh,errorView)
      }
}
