/*
 * Returns device details: the Android release from Build, and a device id taken from ChannelUtil.
 */
package com.base.library.util

import android.content.Context
import android.os.Build

object SystemUtil {

    /**
     * The device MAC as the analytics SDK reports it ([ChannelUtil.getDeviceMid]).
     */
    @JvmStatic
    fun getMAC(context: Context): String? = ChannelUtil.getDeviceMid()

    /**
     * The Android release, e.g. "13".
     */
    @JvmStatic
    fun getSystemVersion(): String = Build.VERSION.RELEASE ?: ""
}
