/*
 * Loads pages of goods over the network and publishes them as list UI state for the screen to
 * observe. getGoodsList passes listRequest a request lambda plus success and error handlers. Both
 * handlers post into uiState, and isRefresh tells the paging helpers whether this is a refresh.
 */
package com.evnolio.doctor.business.goods.requestmodel

import android.app.Application
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.landetor.lt.base.bean.goods.GoodsInfo
import com.landetor.lt.base.net.NetworkApi
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.landetor.lt.common.network.stateCallback.ListDataUiState

class GoodsListRequestModel(application: Application) : BaseResquestModel(application) {

    var uiState = MutableLiveData<ListDataUiState<GoodsInfo>>()

    fun getGoodsList(isRefresh: Boolean, recyclerView: View?) {
        listRequest({
            // Page number and size come from the base class's paging state and are sent as
            // strings.
            NetworkApi.instance.service.getGoodsList("1", "1", currPage.toString(), pageSize.toString())
        }, {
            //收到数据后通过该方法发送到fragment
            postUIStateByPage(it, uiState, isRefresh)
        }, {
            //显示错误界面调用
            postUIStateByListError(it, uiState)
        }
            ,
            isRefresh,
            recyclerView

        )

    }
}
