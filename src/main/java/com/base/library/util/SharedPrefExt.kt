/*
 * Kotlin extensions on SharedPreferences: sp() opens a private preferences file, edit{} runs a
 * block on one editor and applies it, and each typed put helper wraps a single edit. Objects go to
 * JSON through toJson and come back through Gson with a fixed date format. The Encode variants
 * also pass the string through DESUtil with DESUtil.getKey(), and turn failures into empty or null
 * results instead of throwing.
 */
package com.base.library.util

import android.content.Context
import android.content.SharedPreferences
import com.base.library.AppConfig
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

/**
 * SharedPreferences
 */
fun Any.sp(name: String = AppConfig.sharedPrefName): SharedPreferences {
    // The receiver is ignored and AppConfig.context is used, so any object can call sp().
    val context = AppConfig.context
    return context.getSharedPreferences(name, Context.MODE_PRIVATE)
}

fun SharedPreferences.edit(action: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.action()
    // apply() writes asynchronously, so callers get no success result.
    editor.apply()
}

fun SharedPreferences.putObject(key: String, obj: Any?) {
    // A null object is stored as an empty string, which getObject reads back as null.
    val s = obj?.toJson() ?: ""
    putString(key, s)
}

inline fun <reified T : Any> SharedPreferences.getObject(key: String): T? {
    val string = getString(key, null)
    return if (string != null && string.isNotEmpty()) {
        var gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
        // The anonymous TypeToken captures the reified T, so generic types such as List<Foo> keep
        // their element type.
        val t: T? = gson.fromJson(getString(key, null), object : TypeToken<T>() {
        }.type)
        t
    } else {
        null
    }
}

fun SharedPreferences.putString(key: String, value: String) {
    edit { putString(key, value) }
}

fun SharedPreferences.putInt(key: String, value: Int) {
    edit { putInt(key, value) }
}

fun SharedPreferences.putBoolean(key: String, value: Boolean) {
    edit { putBoolean(key, value) }
}

fun SharedPreferences.putFloat(key: String, value: Float) {
    edit { putFloat(key, value) }
}

fun SharedPreferences.putLong(key: String, value: Long) {
    edit { putLong(key, value) }
}

fun SharedPreferences.putStringSet(key: String, value: Set<String>) {
    edit { putStringSet(key, value) }
}

/**
 * 清空所有支持类型
 */
fun SharedPreferences.clear() = edit { clear() }

/**
 * 加密存储字符串，空值直接保存
 */
fun SharedPreferences.putStringEncode(key: String, value: String?) {
    if (value.isNullOrBlank()) {
        edit { putString(key, value) }
    } else {
        edit {
            // If encryption throws, nothing is put, so the previous value stays stored.
            try {
                putString(key, DESUtil.encrypt(value, DESUtil.getKey()))
            } catch (e: Exception) {
            }

        }
    }
}

fun SharedPreferences.getStringEncode(key: String, defValue: String?): String {
    val getValue = getString(key, defValue)
    // A missing key returns defValue, which is then decrypted like a stored value; blank results
    // and decryption errors both yield an empty string.
    return if (getValue != null && !getValue.isBlank()) {
        try {
            DESUtil.decrypt(getValue, DESUtil.getKey())
        } catch (e: Exception) {
            ""
        }
    } else {
        ""
    }
}

fun SharedPreferences.putObjectEncode(key: String, obj: Any?) {
    val value = obj?.toJson() ?: ""
    if (value.isBlank()) {
        edit { putString(key, value) }
    } else {
        try {
            putString(key, DESUtil.encrypt(value, DESUtil.getKey()))
        } catch (e: Exception) {
        }
    }
}

inline fun <reified T : Any> SharedPreferences.getObjectEncode(key: String): T? {
    val getValue = getString(key, null)
    return if (getValue == null || getValue.isBlank()) {
        null
    } else {
        var json = try {
            DESUtil.decrypt(getValue, DESUtil.getKey())
        } catch (e: Exception) {
            ""
        }
        // A decryption failure becomes an empty string above and then null here, the same result
        // as a blank entry.
        if (json.isBlank()) {
            null
        } else {
            var gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
            var t: T? = gson.fromJson(json, object : TypeToken<T>() {
            }.type)
            t
        }
    }
}
