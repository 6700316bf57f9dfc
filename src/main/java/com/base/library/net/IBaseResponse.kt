/*
 * Lets the request layer read code, message, payload and success from any reply type.
 */
package com.base.library.net

/**
 * The server's reply envelope as the request layer reads it.
 */
interface IBaseResponse<T> {
    fun code(): Int?
    fun msg(): String
    fun data(): T?
    fun notice(): String
    fun isSuccess(): Boolean
}
