/*
 * Runs suspend requests off the main thread, unwraps their BaseResponse, and turns results into
 * LiveData UI states that drive a paged list screen. listRequest and request launch in
 * viewModelScope, run the block on Dispatchers.IO, disable an optional control while in flight,
 * then pass unwrapped data to success or a mapped AppException to error. The postUIState methods
 * wrap results or failures into ListDataUiState or DataUiState and post them, and recyclerViewLoad
 * consumes a ListDataUiState to update the refresh layout, adapter and LoadService. currPage is
 * shared state: listRequest moves it and postUIStateByListError reads it to decide whether a
 * failure counts as a refresh.
 */
package com.landetor.lt.common.base.viewmodel

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landetor.lt.common.bean.BaseResponse
import com.landetor.lt.common.bean.PagerResponse
import com.landetor.lt.common.constants.ComConstant
import com.landetor.lt.common.ext.executeResponse
import com.landetor.lt.common.ext.setErrorText
import com.landetor.lt.common.ext.util.loge
import com.landetor.lt.common.network.AppException
import com.landetor.lt.common.network.ExceptionHandle
import com.landetor.lt.common.network.stateCallback.DataUiState
import com.landetor.lt.common.network.stateCallback.ListDataUiState
import com.landetor.lt.common.weight.loadCallBack.EmptyCallback
import com.landetor.lt.common.weight.loadCallBack.ErrorCallback
import com.kingja.loadsir.core.LoadService
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseResquestModel(application: Application) : BaseViewModel(application) {

    /**
     * Page number of the latest list request, counted from 1, with 0 before any request. For
     * example, a refresh sets it to 1 and two load-mores after that take it to 3.
     */
    var currPage: Int = 0

    var pageSize: Int = 20
    /**
     * When false, an empty first page clears the adapter in recyclerViewLoad but keeps the current
     * layout instead of switching to the empty one.
     */
    var showEmptyView = true
    /**
     * 分页请求 根据返回的BaseResponse判断
     * 列表数据T
     * @param block 请求体方法
     * @param success 成功回调
     * @param error 失败回调 可不传
     * @param isRefresh 是否刷新，true 时页码从第一页重新开始
     * @param view 请求期间禁用的控件 可不传
     */
    fun <T> listRequest(
        block: suspend () -> BaseResponse<T>,
        success: (T) -> Unit,
        error: (AppException) -> Unit = {},
        isRefresh: Boolean = true,
        view: View? = null
    ) {
        // A refresh resets the counter so the increment below makes it 1, meaning the first page
        // is 1, not 0. A load-more only increments, so each call asks for the next page; a failed
        // one steps back after its error callback.
        if (isRefresh) {
            currPage = 0
        }
        currPage++
        operationView(view,false)
        // Tied to viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch {
            runCatching {
                // Failures thrown by block end up in onFailure, while an exception raised by
                // executeResponse or by success itself is caught in the try below; both paths go
                // through ExceptionHandle before reaching error.
                withContext(Dispatchers.IO) { block() }
            }.onSuccess {
                // The control is re-enabled on both paths before any callback runs, so a callback
                // can disable it again.
                operationView(view,true)
                try {
                    executeResponse(it) { data ->
                        success(data)
                    }
                } catch (e: Exception) {
                    //打印错误消息
                    e.message?.loge(ComConstant.LOG_TAG)
                    //失败回调
                    error(ExceptionHandle.handleException(e))
                    // The failed page is asked for again by the next load-more.
                    if (!isRefresh) currPage--
                }
            }.onFailure {
                operationView(view,true)
                it.message?.loge(ComConstant.LOG_TAG)
                error(ExceptionHandle.handleException(it))
                if (!isRefresh) currPage--
            }
        }
    }

    /**
     * Same flow as listRequest without touching currPage, for one-off calls that are not paged.
     */
    fun <T> request(
        block: suspend () -> BaseResponse<T>,
        success: (T) -> Unit,
        error: (AppException) -> Unit = {},
        view: View? = null
    ){
        operationView(view,false)
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) { block() }
            }.onSuccess {
                operationView(view,true)
                try {
                    executeResponse(it) { data ->
                        success(data)
                    }
                } catch (e: Exception) {
                    //打印错误消息
                    e.message?.loge(ComConstant.LOG_TAG)
                    //失败回调
                    error(ExceptionHandle.handleException(e))
                }
            }.onFailure {
                operationView(view,true)
                it.message?.loge(ComConstant.LOG_TAG)
                error(ExceptionHandle.handleException(it))
            }
        }
    }

    /**
     * Only TextView, including its subclasses such as Button, and SwipeRecyclerView are toggled; a
     * null or any other view is left as it is.
     */
    fun operationView(view:View?,isOpen:Boolean){
        when(view){
            is TextView ->{
                view.isEnabled = isOpen
            }
            is SwipeRecyclerView ->{
                view.isEnabled = isOpen
            }
        }
    }

    /**
     * 分页通用数据
     * T 数据
     * data 绑定viewModel
     * isRefresh  true 加载第一页数据    false 加载下一页
     */
    fun <T> postUIStateByPage(
        it: PagerResponse<ArrayList<T>>,
        data: MutableLiveData<ListDataUiState<T>> = MutableLiveData(),
        isRefresh: Boolean = true
    ) {
        // isFirstEmpty is true only for an empty page on refresh, which recyclerViewLoad shows as
        // the empty layout, while an empty load-more page just ends the list.
        val state = ListDataUiState(
            isSuccess = true,
            total = it.total,
            errMessage = "",
            isRefresh = isRefresh,
            isEmpty = it.isEmpty(),
            hasMore = it.hasMore(),
            isFirstEmpty = isRefresh && it.isEmpty(),
            listData = it.rows
        )

        // postValue works from any thread; if several states are posted before the main thread
        // runs, observers see only the last.
        data.postValue(state)
    }

    /**
     * 通用数据，T
     * data 绑定viewModel
     * isRefresh  true 加载第一页数据    false 加载下一页
     */
    fun <T> postUIStateByList(
        it: ArrayList<T>,
        data: MutableLiveData<ListDataUiState<T>> = MutableLiveData(),
        isRefresh: Boolean = true
    ) {
        // total is the list size, and hasMore is read from the list only if it is also a
        // PagerResponse, otherwise false, so load-more stops after this list.
        val state = ListDataUiState(
            isSuccess = true,
            total = it.size,
            errMessage = "",
            isRefresh = isRefresh,
            isEmpty = it.isEmpty(),
            hasMore = if(it is PagerResponse<*>) it.hasMore() else false,
            isFirstEmpty = isRefresh && it.isEmpty(),
            listData = it
        )
        data.postValue(state)
    }

    /**
     * 网络请求失败
     */
    fun <T> postUIStateByListError(
        it: AppException,
        data: MutableLiveData<ListDataUiState<T>> = MutableLiveData()
    ) {
        // A failed first page goes to the error layout, a later page to the load-more footer.
        val state = ListDataUiState(
            isSuccess = false,
            total = 0,
            errMessage = it.errorMsg,
            isRefresh = currPage <= 1,
            listData = arrayListOf<T>()
        )
        data.postValue(state)
    }

    /**
     * 数据请求成功
     */
    fun <T> postUIState(
        it: T,
        data: MutableLiveData<DataUiState<T>>

    ) {
        // showLoadSuccess is false when the result is null, letting observers tell a missing
        // result from a real one.
        val state = DataUiState(
            isSuccess = true,
            errMessage = "",
            showLoadSuccess = it!=null,
            data = it,

            )
        data.postValue(state)
    }

    /**
     * 网络请求失败
     */
    inline fun <reified T> postUIStateError(
        it: AppException,
        data: MutableLiveData<DataUiState<T>> = MutableLiveData()
    ) {
        // Builds a placeholder T through its no-argument constructor, which is why T is reified
        // and the function inline; a T without an accessible no-argument constructor makes
        // newInstance throw.
        val state = DataUiState(
            isSuccess = false,
            errMessage = it.errorMsg,
            isRefresh = false,
            data = T::class.java.newInstance()
        )
        data.postValue(state)
    }


    /**
     *  更新界面UI
     */
    fun <T> recyclerViewLoad(
        it: ListDataUiState<T>,
        loadsir: LoadService<Any>,
        adapter: BaseQuickAdapter<T, BaseViewHolder>,
        swipeRefresh: SwipeRefreshLayout,
        recyclerView: SwipeRecyclerView
    ) {
        // Stopped on every outcome, success or failure, so the refresh spinner never stays on.
        swipeRefresh.isRefreshing = false
        // Given isEmpty and hasMore, so the footer shows whether more pages can still load.
        recyclerView.loadMoreFinish(it.isEmpty, it.hasMore)
        if (it.isSuccess) {
            if (it.isFirstEmpty) {
                //第一页如果没有数据，显示空布局界面
                adapter.setNewInstance(it.listData)
                if (showEmptyView) {
                    loadsir.showCallback(EmptyCallback::class.java)
                }
            } else {
                // A refresh replaces the adapter contents, while a load-more appends. For example,
                // 20 rows plus a second page of 20 leave 40 rows shown.
                if (it.isRefresh) {
                    //完成刷新
                    loadsir.showSuccess()
                    adapter.setNewInstance(it.listData)
                } else {
                    //完成加载更多,可能还有更多
                    loadsir.showSuccess()
                    adapter.addData(it.listData)
                }
            }
        } else {//请求失败
            // For failures, isRefresh comes from currPage <= 1, so a failed first page replaces
            // the screen with the error layout and keeps the message.
            if (it.isRefresh) {
                //请求刷新失败，显示错误界面
                setErrorText(loadsir, it.errMessage)
                loadsir.showCallback(ErrorCallback::class.java)
            } else {
                //加载更多失败
                recyclerView.loadMoreError(0, it.errMessage)
            }
        }
    }
}
