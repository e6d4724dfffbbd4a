package com.landetor.lt.common.ext

import com.landetor.lt.common.base.viewmodel.BaseViewModel
import com.landetor.lt.common.bean.BaseResponse
import com.landetor.lt.common.network.AppException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Hands the payload of a successful answer to success; a failure answer throws an AppException
 * carrying the server's message.
 */
suspend fun <T> BaseViewModel.executeResponse(
    response: BaseResponse<T>,
    success: suspend CoroutineScope.(T) -> Unit
) {
    coroutineScope {
        if (response.isSuccess) {
            success(response.data)
        } else {
            throw AppException(response.msg)
        }
    }
}
