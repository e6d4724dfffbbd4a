/*
 * OkHttp interceptor that passes the request on untouched while a network is connected. Otherwise
 * it makes OkHttp answer from its cache and rewrites the cache headers on that answer.
 */
package com.landetor.lt.common.network.interceptor

import android.content.Context
import android.net.ConnectivityManager
import com.blankj.utilcode.util.Utils
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Without a network, answers from the HTTP cache (up to 7 days old) instead of failing at once.
 */
class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val manager = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is deprecated, hence the suppression. A null result counts as offline.
        @Suppress("DEPRECATION")
        val online = manager.activeNetworkInfo?.isConnected == true
        if (online) {
            return chain.proceed(chain.request())
        }
        // With FORCE_CACHE and nothing cached, OkHttp answers with a 504 instead of using the
        // network.
        val request = chain.request().newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        // The max-stale of 60 * 60 * 24 * 7 is 604800 seconds.
        return chain.proceed(request).newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, only-if-cached, max-stale=${60 * 60 * 24 * 7}")
            .build()
    }
}
