/*
 * Loads pages of content from the network service and publishes each result, success or error, as
 * a list UI state on contentList for the fragment to observe.
 */
package com.evnolio.doctor.business.contant.requestModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.landetor.lt.base.bean.ListBean
import com.landetor.lt.base.net.NetworkApi
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.landetor.lt.common.network.stateCallback.ListDataUiState

class RequesContentModel(application: Application) : BaseResquestModel(application) {


    var contentList = MutableLiveData<ListDataUiState<ListBean>>()

    /**
     * 获取内容列表
     */
    fun getContentList(isRefresh: Boolean) {
        // isRefresh is passed to both listRequest and postUIStateByPage, so the same call serves
        // first-page refreshes and later page appends.
        listRequest(
            { NetworkApi.instance.service.getPage() },
            { postUIStateByPage(it, contentList, isRefresh) },
            { postUIStateByListError(it, contentList) },
            isRefresh
        )
    }



}
