/*
 * Loads the home list: getList gives listRequest a service call plus success and error callbacks,
 * and both callbacks post into homeList, so a single observer of homeList receives results and
 * failures alike.
 */
package com.evnolio.doctor.business.home.requestmodel

import android.app.Application
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.landetor.lt.base.bean.ListBean
import com.landetor.lt.base.net.NetworkApi
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.landetor.lt.common.network.AppException
import com.landetor.lt.common.network.stateCallback.ListDataUiState

class ResquestHomeModel(application: Application) : BaseResquestModel(application) {
    var homeList = MutableLiveData<ListDataUiState<ListBean>>()
    /**
     * 获取列表
     */
    fun getList(view: View) {
        listRequest({ NetworkApi.instance.getService().getList() }, { postUIStateByList(it, homeList, true) }, { it: AppException -> postUIStateByListError(it, homeList) }, true, view)

    }

}
