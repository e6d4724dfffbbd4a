/*
 * OkHttp interceptor that logs the method and URL before a request goes on. After the answer, it
 * logs the status, the elapsed milliseconds and the start of the body.
 */
package com.landetor.lt.common.network.interceptor.logging

import android.util.Log
import com.landetor.lt.common.constants.ComConstant
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request and the start of its answer.
 */
class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        Log.d(ComConstant.LOG_TAG, "--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        val ms = (System.nanoTime() - start) / 1_000_000
        // peekBody copies at most 4096 bytes without consuming the body, so the caller still reads
        // the whole response.
        Log.d(ComConstant.LOG_TAG, "<-- ${response.code} ${request.url} (${ms}ms) ${response.peekBody(4096).string()}")
        return response
    }
}
