package com.base.library.net

import com.base.library.EventConstants
import com.base.library.net.services.HomeApi
import com.base.library.net.services.LoginApi
import com.base.library.net.services.MineApi
import com.base.library.net.services.CydaLorApi
import kotlin.LazyThreadSafetyMode

/**
 * Each client is built once, on first access, under a lock. Concurrent first calls get the same
 * instance. All four use EventConstants.apiService as their base URL.
 */
object ApiServiceManager {
    @JvmStatic
    val homeClient : HomeApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi.INSTANCE.getApi(
        HomeApi::class.java,EventConstants.apiService)}
    @JvmStatic
     val loginClient: LoginApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi.INSTANCE.getApi(LoginApi::class.java, EventConstants.apiService) }
    @JvmStatic
    val client : CydaLorApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi.INSTANCE.getApi(CydaLorApi::class.java,EventConstants.apiService)}
    @JvmStatic
     val mimeClient: MineApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi.INSTANCE.getApi(MineApi::class.java, EventConstants.apiService) }

}
