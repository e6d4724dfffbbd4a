/*
 * Sends a password change for the cached doctorId and reports the outcome through uiState. request
 * runs the service call, and postUIState forwards the result; on error, a failed state is posted
 * instead.
 */
package com.evnolio.doctor.business.my.requestmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.landetor.lt.base.bean.BaseResult
import com.landetor.lt.base.utils.CacheUtil
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.landetor.lt.common.network.stateCallback.DataUiState
import com.landetor.lt.base.net.NetworkApi

class EditPwdRequestModel(application: Application): BaseResquestModel(application) {
    //请求结果的UI状态，供View层观察
    var uiState=MutableLiveData<DataUiState<BaseResult>>()

    /**
     * The view is handed on to request unchanged; the "0" argument is fixed for every call.
     */
    fun updatePwd(oldPwd:String, newPwd:String,view: View?){
        //发起请求
        request(
            { NetworkApi.getInstance().service.updatePwd(oldPwd,newPwd,"0", CacheUtil.doctorId)},
            {
                postUIState(it,uiState)
            },
            {
                // Failures still carry a new empty BaseResult as data, so observers never read
                // null data. This needs BaseResult to have an accessible no-argument constructor.
                uiState.postValue(DataUiState(false, it.errorMsg, false, data = BaseResult::class.java.newInstance() ))
            }, view
        )
    }
}
