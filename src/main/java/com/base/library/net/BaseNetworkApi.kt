package com.base.library.net

import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class BaseNetworkApi {
    /**
     * Each call builds a new Retrofit, so results are held once by the caller. All of them share one
     * OkHttpClient (and so one HTTP cache directory).
     */
    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T{
        val retrofitBuilder = Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
        return setRetrofitBuilder(retrofitBuilder).build().create(serviceClass)
    }

    // RetrofitUrlManager wraps the builder before the subclass hook runs, so the base URL can
    // change at runtime.
    private val okHttpClient: OkHttpClient by lazy {
        setHttpClientBuilder(RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())).build()
    }

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder
}
