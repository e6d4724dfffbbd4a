package com.landetor.lt.common.network.stateCallback

/**
 * The outcome of a request for one object: on failure errMessage is shown and data is an empty
 * object.
 */
class DataUiState<T>(
    val isSuccess: Boolean = false,
    val errMessage: String = "",
    val showLoadSuccess: Boolean = false,
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val isNetError: Boolean = false,
    val data: T? = null
)
