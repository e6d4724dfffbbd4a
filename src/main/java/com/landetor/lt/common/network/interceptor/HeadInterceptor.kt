package com.landetor.lt.common.network.interceptor

import com.landetor.lt.common.constants.ComConstant
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the session token of the signed-in user with every request.
 */
class HeadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        if (ComConstant.token.isNotEmpty()) {
            builder.header("token", ComConstant.token)
        }
        return chain.proceed(builder.build())
    }
}
