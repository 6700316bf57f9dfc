/*
 * Wraps MMKV key-value storage behind a lazily created singleton, reached through get(), whose
 * typed encode and decode methods all go through the default MMKV instance held in mv. Objects
 * that are not primitives, strings or byte arrays are stored as strings, and Parcelables are
 * stored as Gson JSON, which decodeParcelable parses back into the requested type. A separate
 * multi-process MMKV instance holds one InitLaunchEntity as JSON, written by setConfigInfo and
 * read by getConfigInfo.
 */
package com.base.library.util

import android.os.Parcelable
import com.base.library.base.entity.InitLaunchEntity
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlin.LazyThreadSafetyMode

class MMKVUtils private constructor() {


    /**
     * Opened on first use and shared by every method except the config pair, which opens its own
     * instance.
     */
    val mv by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        MMKV.defaultMMKV()
    }


    fun encode(key: String?, obj: Any) {
        // Picks the MMKV overload by runtime type. Anything else, such as a data object, falls
        // back to toString(), so it can only be read back as a plain string.
        when (obj) {
            is String -> mv.encode(key, obj)
            is Int -> mv.encode(key, obj)
            is Boolean -> mv.encode(key, obj)
            is Float -> mv.encode(key, obj)
            is Long -> mv.encode(key, obj)
            is Double -> mv.encode(key, obj)
            is ByteArray -> mv.encode(key, obj)
            else -> mv.encode(key, obj.toString())  // 对象转成字符串
        }
    }

    fun encodeSet(key: String?, sets: Set<String>?) {
        mv.encode(key, sets)
    }


    fun encodeParcelable(key: String?, obj: Parcelable?) {
        mv.encode(key, Gson().toJson(obj))
    }

    fun decodeInt(key: String?, default: Int = 0): Int? {
        return mv.decodeInt(key, default)
    }

    fun decodeDouble(key: String?, default: Double = 0.toDouble()): Double? {
        return mv.decodeDouble(key, default)
    }

    fun decodeLong(key: String?, default: Long = 0): Long? {
        return mv.decodeLong(key, default)
    }

    fun decodeBoolean(key: String?, default: Boolean = false): Boolean {
        return mv.decodeBool(key, default)
    }

    fun decodeFloat(key: String?, default: Float = 0f): Float? {
        return mv.decodeFloat(key, default)
    }

    fun decodeBytes(key: String?): ByteArray? {
        return mv.decodeBytes(key)
    }

    fun decodeString(key: String?, default: String = ""): String? {
        return mv.decodeString(key, default)
    }

    fun decodeStringSet(key: String?, default: Set<String> = setOf()): Set<String>? {
        return mv.decodeStringSet(key, default)
    }

    /**
     * Reads the JSON written by encodeParcelable, calling decodeString without a default. T is
     * reified so that Gson gets the concrete class.
     */
    inline fun <reified T : Parcelable> decodeParcelable(key: String?): T {
        val string = mv.decodeString(key)
        val gson = Gson()
        return gson.fromJson(string, T::class.java)
    }

    companion object {

        private var instance: MMKVUtils? = null


        /**
         * Synchronized so that concurrent first calls create only one instance through
         * getInstance.
         */
        @Synchronized
        fun get(): MMKVUtils {
            return getInstance()!!
        }

        private fun setInstance(utils: MMKVUtils) {
            this.instance = utils
        }

        /**
         * Gets singleton instance.
         */
        private fun getInstance(): MMKVUtils? {
            if (instance == null) {
                instance = MMKVUtils()
            }
            return instance
        }
    }

    fun setConfigInfo(initLaunchEntity: InitLaunchEntity) {
        val mmkv = MMKV.mmkvWithID(
            "MMKV_WX_JUMP_TAG",
            MMKV.MULTI_PROCESS_MODE
        )
        // Clearing first leaves this instance holding only the latest entity.
        mmkv?.clearAll()
        mmkv?.encode("MMKV_WX_JUMP_ENTITY", Gson().toJson(initLaunchEntity))
    }

    fun getConfigInfo(): InitLaunchEntity? {
        val mmkv = MMKV.mmkvWithID(
            "MMKV_WX_JUMP_TAG",
            MMKV.MULTI_PROCESS_MODE
        )
        val s = mmkv?.decodeString("MMKV_WX_JUMP_ENTITY")
        return Gson().fromJson(s, InitLaunchEntity::class.java)
    }

    fun removeKey(key: String?) {
        mv.removeValueForKey(key)
    }

    /**
     * 删除所有数据
     */
    fun clearAll() {
        mv.clearAll()
    }

}
