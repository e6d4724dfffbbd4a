package com.landetor.lt.common.network

/**
 * A failed request: the message shown to the user, the server's or a transport error code, and
 * the details for the log.
 */
class AppException(
    val errCode: Int,
    error: String?,
    val errorLog: String? = "",
    throwable: Throwable? = null
) : Exception(error, throwable) {
    val errorMsg: String = error ?: ""
}
