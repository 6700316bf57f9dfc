package com.base.library.net

import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class BaseNetworkApi {
    /**
     * Each call builds a new OkHttpClient and Retrofit, so results are held once by the caller.
     */
    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T{
        val retrofitBuilder = Retrofit.Builder().baseUrl(baseUrl).client(getOkHttpClient())
        return setRetrofitBuilder(retrofitBuilder).build().create(serviceClass)
    }

    private fun getOkHttpClient(): OkHttpClient {
        // RetrofitUrlManager wraps the builder before the subclass hook runs, so the base URL can
        // change at runtime.
        return setHttpClientBuilder(RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())).build()
    }

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder
}
