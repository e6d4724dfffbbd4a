/*
 * Sorts a request failure by its exception type and wraps it in an AppException whose message
 * names the kind of failure: HTTP status, parsing, timeout, connection, certificate or unknown.
 * The original exception is kept as the cause.
 */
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

    fun handleException(e: Throwable?): AppException {
        // An AppException is returned unchanged, so wrapping twice does nothing. For example, a
        // 404 gives "网络连接错误(404)". A null input matches no type, so it falls to the unknown branch
        // with a null cause.
        return when (e) {
            is AppException -> e
            is HttpException -> AppException("网络连接错误(${e.code()})", e)
            is JsonParseException, is JSONException, is ParseException, is MalformedJsonException ->
                AppException("解析错误", e)
            is SocketTimeoutException -> AppException("网络连接超时", e)
            is ConnectException, is UnknownHostException -> AppException("网络连接错误", e)
            is SSLException -> AppException("证书出错", e)
            else -> AppException("未知错误", e)
        }
    }
}
