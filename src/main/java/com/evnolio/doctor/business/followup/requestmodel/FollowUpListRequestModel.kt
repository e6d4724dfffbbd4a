/*
 * Fetches one page of follow-up records filtered by follow type and the start and end values, with
 * an empty person id. The page or the error is posted into uiState.
 */
package com.evnolio.doctor.business.followup.requestmodel

import android.app.Application
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.landetor.lt.base.bean.followup.FollowInfo
import com.landetor.lt.base.net.NetworkApi
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.landetor.lt.common.network.stateCallback.ListDataUiState

class FollowUpListRequestModel(application: Application) : BaseResquestModel(application) {
    var uiState = MutableLiveData<ListDataUiState<FollowInfo>>()
    fun getFollowUpList(type: Int, start: String, end: String, isRefresh: Boolean, errorView: View?,) {
        // For example, type 0 sends "1" and type 2 sends "3". The page number and page size are
        // sent as strings.
        listRequest({
            // type -1 sends an empty follow type, otherwise the one-based value
            NetworkApi.getInstance().service.getFollowUpList("",if (type == -1) "" else (type + 1).toString(), start, end, currPage.toString(), pageSize.toString())
        }, {
            postUIStateByPage(it, uiState, isRefresh)
        }, {
            postUIStateByListError(it, uiState)
        }, isRefresh,errorView)
      }
}
