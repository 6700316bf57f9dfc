/*
 * Fetches the launch configuration from the server, stores it through MMKVUtils and hands it to
 * callers. Creating the singleton starts a fetch. getConfig and getexpression_send_time read the
 * stored copy first and fetch only when it lacks what they need, while releaseAppId always
 * fetches.
 */
package com.base.library.service

import com.base.library.base.entity.InitLaunchEntity
import com.base.library.event.Message
import com.base.library.net.ApiServiceManager
import com.base.library.net.utils.CacheUtil
import com.base.library.util.MMKVUtils
import com.base.library.util.onRequest
import kotlin.LazyThreadSafetyMode

/**
 * 获取appId
 */
class AppIdConfigManager private constructor() {


    /**
     * 单例延迟加载
     */
    companion object {
        /**
         * Built once on first access, and its init block then starts a fetch with no-op callbacks.
         */
        val INSTANCE : AppIdConfigManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppIdConfigManager()
        }
    }

    /**
     * Retry counter shared by every fetch and reset only when a fetch yields an appId. Once it
     * reaches 3, a later call makes one request and reports failure without retrying.
     */
    private var errorIndex = 0

    init {
        initConfig()
    }

    @Synchronized
    private fun initConfig(
        success: (data: InitLaunchEntity) -> Unit = {},
        error: (message: Message) -> Unit = {}
    ){
        if (CacheUtil.isLogin()) {
            // An empty appId and a request error are both retried. With errorIndex at 0, 1 and 2
            // there are three retries, so up to four requests run before error is called.
            onRequest(ApiServiceManager.getClient().getAppLaunch(), success = { entity ->
                //如果无拉取无appId,则重新拉取3次
                if(entity!=null && !entity.appId.isNullOrEmpty()) {
                    errorIndex = 0
                    MMKVUtils.get().setConfigInfo(entity)
                    success(entity)
                }else if(errorIndex < 3){
                    errorIndex++
                    initConfig(success,error)
                }else{
                    error(Message(-1, "初始化appid请求数据异常$errorIndex"))
                }
            }, error = { message ->
                if (errorIndex < 3) {
                    errorIndex++
                    initConfig(success, error)
                } else {
                    error(message)
                }
            })
        } else {
            // Without a login no request is sent, and error gets code -2.
            error(Message(-2, "请先登录"))
        }
    }

    fun releaseAppId(
        success: (data: InitLaunchEntity) -> Unit = {},
        error: (message: Message) -> Unit = {}
    ) {
        initConfig(success,error)
    }


    //获取信息
    @Synchronized
    fun getConfig(
        success: (data: InitLaunchEntity) -> Unit = {},
        error: (message: Message) -> Unit = {}
    ) {
        val configInfo = MMKVUtils.get().getConfigInfo()
        if (configInfo == null || configInfo.appId.isNullOrEmpty()) {
           // The callbacks are passed through, so the caller learns the outcome of the fetch and
           // its retries.
           initConfig(success, error)
        } else {
           success(configInfo)
        }
    }
    fun getexpression_send_time (): Int {
        val configInfo = MMKVUtils.get().getConfigInfo()
        return if(configInfo==null || configInfo.settings==null){
            initConfig()
            // 500 is the default while nothing is stored. The fetch started here lets a later call
            // read the stored setting.
            500
        }else{
            configInfo.settings?.expression_send_time!!
        }

    }
}
