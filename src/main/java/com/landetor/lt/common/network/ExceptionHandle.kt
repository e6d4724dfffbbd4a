package com.landetor.lt.common.network

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Turns any failure of a request into an AppException with a message for the user.
 */
object ExceptionHandle {
    const val UNKNOWN = 1000
    const val PARSE_ERROR = 1001
    const val NETWORK_ERROR = 1002
    const val SSL_ERROR = 1004
    const val TIMEOUT_ERROR = 1006

    fun handleException(e: Throwable?): AppException {
        val log = e?.message ?: ""
        return when (e) {
            is AppException -> e
            is HttpException -> AppException(e.code(), "网络连接错误(${e.code()})", log, e)
            is JsonParseException, is JSONException, is ParseException, is MalformedJsonException ->
                AppException(PARSE_ERROR, "解析错误", log, e)
            is SocketTimeoutException -> AppException(TIMEOUT_ERROR, "网络连接超时", log, e)
            is ConnectException, is UnknownHostException -> AppException(NETWORK_ERROR, "网络连接错误", log, e)
            is SSLException -> AppException(SSL_ERROR, "证书出错", log, e)
            else -> AppException(UNKNOWN, "未知错误", log, e)
        }
    }
}
