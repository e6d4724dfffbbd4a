package com.landetor.lt.common.network.stateCallback

/**
 * The outcome of a list page request, read by BaseResquestModel.recyclerViewLoad.
 */
data class ListDataUiState<T>(
    val isSuccess: Boolean,
    val total: Int = 0,
    val errMessage: String = "",
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val hasMore: Boolean = false,
    val isFirstEmpty: Boolean = false,
    val listData: ArrayList<T> = arrayListOf()
)
