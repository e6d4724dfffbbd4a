package com.landetor.lt.common.network

/**
 * A failed request: the message shown to the user, and its cause.
 */
class AppException(
    error: String?,
    throwable: Throwable? = null
) : Exception(error, throwable) {
    val errorMsg: String = error ?: ""
}
