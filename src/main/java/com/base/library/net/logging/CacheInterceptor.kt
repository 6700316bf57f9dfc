/*
 * Decides for each request whether the network may be used: requests made while online pass
 * through untouched, and offline ones are rebuilt so that only the cache can answer them.
 */
package com.base.library.net.logging

import android.content.Context
import android.net.ConnectivityManager
import com.base.library.BaseApplication
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Without a network connection a request is answered from the HTTP cache only (a 504 reply when
 * nothing is cached), so the screens can show what was loaded before.
 */
class CacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (isOnline()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
    }

    @Suppress("DEPRECATION")
    private fun isOnline(): Boolean {
        val manager = BaseApplication.mApplication.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return true
        // No active network gives null, which counts as offline.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
