/*
 * Keeps three cursor strings (sc, fs, gc) in memory and saves them to MMKV under three fixed keys.
 * updateCursor replaces all three in-memory values but writes each one to storage only if nothing
 * is stored for it yet. The single-value updaters write to storage every time they get a non-empty
 * value. The getters read only from MMKV, so they can return a different value from the in-memory
 * fields.
 */
package com.sylelio.ruzuo.home.utils

import com.base.library.util.MMKVUtils

object MessageCursorManager {

    // 内存中的游标值
    var sc: String? = ""
    var fs: String? = ""
    var gc: String? = ""

    // MMKV 的键值常量
    private const val CURSOR_SC = "CURSOR_SC"
    private const val CURSOR_FS = "CURSOR_FS"
    private const val CURSOR_gc = "CURSOR_gc"

    /**
     * 更新 sc、fs 和 gc 的值，MMKV 中尚无对应值时才保存
     */
    fun updateCursor(sc: String? = "", fs: String? = "", gc: String? = "") {
        // The fields are replaced even by null or "", so calling this with the defaults clears all
        // three in memory.
        this.sc = sc
        this.fs = fs
        this.gc = gc
        val tempSc = MMKVUtils.get().decodeString(CURSOR_SC, "")
        val tempFs = MMKVUtils.get().decodeString(CURSOR_FS, "")
        val tempgc = MMKVUtils.get().decodeString(CURSOR_gc, "")
        // Only the first value is stored. If "a" is stored and the call passes sc = "b", the field
        // becomes "b" but storage keeps "a", and getCursorSC returns "a" until updateCursorSC
        // runs.
        if (tempSc.isNullOrEmpty() && !sc.isNullOrEmpty()) {
            MMKVUtils.get().encode(CURSOR_SC, sc)
        }
        if (tempFs.isNullOrEmpty() && !fs.isNullOrEmpty()) {
            MMKVUtils.get().encode(CURSOR_FS, fs)
        }
        if (tempgc.isNullOrEmpty() && !gc.isNullOrEmpty()) {
            MMKVUtils.get().encode(CURSOR_gc, gc)
        }
    }

    /**
     * 更新 fs 的值，并保存到 MMKV 中
     */
    fun updateCursorFs(fs: String? = this.fs) {
        // The default is the current in-memory fs, so a call with no arguments saves whatever
        // updateCursor last set. Null or empty input changes neither memory nor storage.
        if (!fs.isNullOrEmpty()) {
            this.fs = fs
            MMKVUtils.get().encode(CURSOR_FS, fs)
        }
    }

    /**
     * 更新 sc 的值，并保存到 MMKV 中
     */
   fun updateCursorSC() {
       // It takes no parameter, so it can only save the sc that updateCursor last put in memory.
       if(sc.isNullOrEmpty()){
         return
       }
        MMKVUtils.get().encode(CURSOR_SC, sc!!)
    }

    /**
     * 更新 gc 的值，并保存到 MMKV 中
     */
    fun updateCursorGC(gc: String? = this.gc) {
        if (!gc.isNullOrEmpty()) {
            this.gc = gc
            MMKVUtils.get().encode(CURSOR_gc, gc)
        }
    }

    /**
     * 从 MMKV 中获取 sc 的值
     */
    fun getCursorSC(): String {
        // takeIf maps null to "", so callers always get a non-null string.
        return MMKVUtils.get().decodeString(CURSOR_SC, "").takeIf { !it.isNullOrEmpty() } ?: ""
    }

    /**
     * 从 MMKV 中获取 fs 的值
     */
    fun getCursorFs(): String {
        return MMKVUtils.get().decodeString(CURSOR_FS, "").takeIf { !it.isNullOrEmpty() } ?: ""
    }

    /**
     * 从 MMKV 中获取 gc 的值
     */
    fun getCursorGc(): String {
        return MMKVUtils.get().decodeString(CURSOR_gc, "").takeIf { !it.isNullOrEmpty() } ?: ""
    }
}
