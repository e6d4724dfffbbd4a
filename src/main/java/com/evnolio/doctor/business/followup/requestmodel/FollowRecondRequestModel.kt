/*
 * Fetches one page of follow-up records for a person and follow type, then publishes either the
 * page or the failure into uiState.
 */
package com.evnolio.doctor.business.followup.requestmodel

import android.app.Application
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.landetor.lt.base.bean.followup.FollowInfo
import com.landetor.lt.base.net.NetworkApi
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.landetor.lt.common.network.stateCallback.ListDataUiState

class FollowRecondRequestModel(application: Application) : BaseResquestModel(application) {
    var uiState = MutableLiveData<ListDataUiState<FollowInfo>>()
    fun getFollowUpList(personId: String, followType: String, isRefresh: Boolean, errorView: View?,) {
        listRequest({
            // Start and end are sent as empty strings, and the page number and page size are sent
            // as strings.
            NetworkApi.getInstance().service.getFollowUpList(personId, followType, "", "", currPage.toString(), pageSize.toString())
        }, {
            postUIStateByPage(it, uiState, isRefresh)
        }, {
            // Failures go into the same uiState as successes, so one observer sees both outcomes.
            postUIStateByListError(it, uiState)
        }, isRefresh,errorView)
      }
}
