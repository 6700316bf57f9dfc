/*
 * Logs at the d, i and e levels from any receiver. Every function resolves its tag through tagOf
 * and forwards to android.util.Log. Message objects are turned into text with toString or string
 * templates.
 */
package com.base.library.util

import android.util.Log

/**
 * Log helpers callable from any class: `loge("msg")`, `loge(this, "msg")` / `loge("tag", "msg")`,
 * and `loge(this, "sub", "msg")`. A tag that is not a String is replaced by its class's simple
 * name; the sub tag is put in front of the message.
 */
private fun tagOf(tag: Any?): String = when (tag) {
    null -> "null"
    is String -> tag
    else -> tag.javaClass.simpleName.ifEmpty { tag.javaClass.name }
}

fun Any.logd(msg: Any?) {
    // For a null msg, Kotlin's Any?.toString gives "null", so nothing throws.
    Log.d(tagOf(this), msg.toString())
}

fun Any.logd(tag: Any?, msg: Any?) {
    Log.d(tagOf(tag), msg.toString())
}

fun Any.logd(tag: Any?, sub: String, msg: Any?) {
    // With sub "load" and msg 42, the line reads "load: 42".
    Log.d(tagOf(tag), "$sub: $msg")
}

fun Any.logi(msg: Any?) {
    Log.i(tagOf(this), msg.toString())
}

fun Any.logi(tag: Any?, msg: Any?) {
    Log.i(tagOf(tag), msg.toString())
}

fun Any.logi(tag: Any?, sub: String, msg: Any?) {
    Log.i(tagOf(tag), "$sub: $msg")
}

fun Any.loge(msg: Any?) {
    Log.e(tagOf(this), msg.toString())
}

fun Any.loge(tag: Any?, msg: Any?) {
    Log.e(tagOf(tag), msg.toString())
}

fun Any.loge(tag: Any?, sub: String, msg: Any?) {
    Log.e(tagOf(tag), "$sub: $msg")
}
