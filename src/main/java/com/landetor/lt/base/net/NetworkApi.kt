/*
 * Supplies one shared AppApi service, built through BaseNetworkApi.getApi from AppApi.BASE_URL,
 * plus the customizations for the OkHttp and Retrofit builders passed to the two override hooks.
 * The client persists cookies, caches responses on disk and runs each request through header,
 * cache and logging interceptors.
 */
package com.landetor.lt.base.net

import com.blankj.utilcode.util.Utils
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.landetor.lt.common.network.BaseNetworkApi
import com.landetor.lt.common.network.CoroutineCallAdapterFactory
import com.landetor.lt.common.network.interceptor.CacheInterceptor
import com.landetor.lt.common.network.interceptor.HeadInterceptor
import com.landetor.lt.common.network.interceptor.logging.LogInterceptor

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi : BaseNetworkApi() {
    companion object {
        /**
         * Renames the generated JVM getter so it does not clash with the explicit getInstance
         * below, which Java callers use.
         */
        @get:JvmName("instanceLazy")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi() }
        fun getInstance(): NetworkApi = instance
    }

    /**
     * Same renaming, so this getter does not clash with getService.
     */
    @get:JvmName("serviceLazy")
    val service: AppApi by lazy {
        getApi(AppApi::class.java, AppApi.BASE_URL)
    }
    fun getService(): AppApi = service

    /**
     * Cookies are held in memory and saved to SharedPreferences, so they survive app restarts;
     * Utils.getApp() must already be initialized on first access.
     */
    val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(
            SetCookieCache(), SharedPrefsCookiePersistor(Utils.getApp())
        )
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        builder.apply {
            // 10L * 1024 * 1024 gives 10,485,760 bytes of disk cache under the app cache
            // directory.
            cache(Cache(File(Utils.getApp().cacheDir, "cxk_cache"), 10L * 1024 * 1024))
            cookieJar(cookieJar)
            // Application interceptors run in the order they are added, so the logger sees each
            // request after the header and cache interceptors have changed it.
            addInterceptor(HeadInterceptor())
            addInterceptor(CacheInterceptor())
            addInterceptor(LogInterceptor())
            // Connect, read and write each give up after 30 seconds.
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
        }
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.apply {
            // Gson with default settings maps the JSON replies onto the BaseResponse beans.
            addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            addCallAdapterFactory(CoroutineCallAdapterFactory.create())
        }
        return builder
    }
}
