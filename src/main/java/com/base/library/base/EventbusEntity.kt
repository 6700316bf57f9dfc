/*
 * Pairs a string key with a non-null payload, which is an empty string when only the key is given.
 */
package com.base.library.base

data class EventbusEntity (
    val key: String,
    val data: Any
) {
    constructor(key: String) : this(key, "")
}
