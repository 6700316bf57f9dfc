/*
 * Reports whether a service class appears among the running services listed by the system
 * ActivityManager, reached through the BaseApplication context. Two public checks pass fixed class
 * names to one private lookup.
 */
package com.base.library.util

import android.app.ActivityManager
import android.content.Context

import com.base.library.BaseApplication

/**
 * 描述: 判断Service 是否存活
 */
object ServiceAliveUtils {


    /**
     * 判断service是否存活
     */
    fun isServiceAlice() : Boolean{
       return getServiceRunning("com.base.library.service.SocketService")
    }

    /**
     * 判断ChatService是否存活
     */
    fun isChatServiceAlice() : Boolean{
        return getServiceRunning("com.sylelio.ruzuo.chat.ChatingService")
    }



    /**
     * 没有ActivityManager时视为存活
     */
    private fun getServiceRunning(servicePatch:String):Boolean {
        val systemService =
            BaseApplication.mApplication.applicationContext.getSystemService(Context.ACTIVITY_SERVICE)
        (systemService as? ActivityManager)?.let {
            // Int.MAX_VALUE requests the whole list, so no entry is cut off, and the match is on
            // the exact class name only.
            val runningServices = it.getRunningServices(Int.MAX_VALUE)
            for (info in runningServices) {
                if (servicePatch == info.service.className) {
                    return true
                }
            }
            // An empty list or no matching class name gives false.
            return false
        }
        return true
    }

}
