/*
 * Hashes a string with MD5 and renders the 16 digest bytes as lower-case hex. DESUtil derives its
 * key from it.
 */
package com.base.library.util

import java.security.MessageDigest

/**
 * MD5 of the UTF-8 bytes as 32 lower-case hex digits; null is hashed as "".
 * From Java: `HashExtKt.md5(s)`.
 */
fun String?.md5(): String {
    val digest = MessageDigest.getInstance("MD5").digest((this ?: "").toByteArray(Charsets.UTF_8))
    // %02x pads each byte to two digits, so 16 bytes always give 32 characters.
    return digest.joinToString("") { "%02x".format(it) }
}
