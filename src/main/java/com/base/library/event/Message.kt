package com.base.library.event

/**
 * An error or notice passed to the screens: a code, its text and, for transport failures, the cause.
 */
class Message(val code: Int = 0, val msg: String? = null, val throwable: Throwable? = null)
