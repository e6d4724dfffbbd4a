/*
 * Saves the doctor's good-at text through the service and publishes the outcome on uiState. A
 * success goes through postUIState, and an error posts a failed DataUiState.
 */
package com.evnolio.doctor.business.my.requestmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.landetor.lt.base.bean.BaseResult
import com.landetor.lt.base.net.NetworkApi
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.landetor.lt.common.network.stateCallback.DataUiState

class GoodAtRequestModel(application: Application): BaseResquestModel(application) {
    //请求结果的UI状态，供View层观察
    var uiState=MutableLiveData<DataUiState<BaseResult>>()

    /**
     * The expert text is sent exactly as given, with no check for empty input.
     */
    fun saveGoodAt(expert:String, view: View?){
        //发起请求
        request(
            { NetworkApi.getInstance().service.saveGoodAt(expert)},
            {
                postUIState(it,uiState)
            },
            {
                // A new empty BaseResult is attached, so data stays non-null even when the request
                // fails.
                uiState.postValue(DataUiState(false, it.errorMsg, false, data = BaseResult::class.java.newInstance() ))
            }, view
        )
    }
}
