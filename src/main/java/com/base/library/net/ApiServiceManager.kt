package com.base.library.net

import com.base.library.EventConstants
import com.base.library.net.services.HomeApi
import com.base.library.net.services.LoginApi
import com.base.library.net.services.MineApi
import com.base.library.net.services.CydaLorApi

/**
 * The service clients, each built once per base URL (EventConstants.apiService, a setting that may
 * change at run time). Kotlin callers use both the property and the getter-call form.
 */
object ApiServiceManager {
    private val clients = HashMap<Pair<Class<*>, String>, Any>()

    @Synchronized
    private fun <T> api(service: Class<T>): T {
        val baseUrl = EventConstants.apiService
        return service.cast(clients.getOrPut(service to baseUrl) { NetworkApi.INSTANCE.getApi(service, baseUrl)!! })
    }

    @JvmStatic
    val homeClient: HomeApi get() = api(HomeApi::class.java)
    @JvmStatic
    val loginClient: LoginApi get() = api(LoginApi::class.java)
    @JvmStatic
    val client: CydaLorApi get() = api(CydaLorApi::class.java)
    @JvmStatic
    val mimeClient: MineApi get() = api(MineApi::class.java)

    @JvmName("getHomeClientFn") fun getHomeClient(): HomeApi = homeClient
    @JvmName("getLoginClientFn") fun getLoginClient(): LoginApi = loginClient
    @JvmName("getClientFn") fun getClient(): CydaLorApi = client
    @JvmName("getMimeClientFn") fun getMimeClient(): MineApi = mimeClient
}
