/*
 * A process-wide singleton, created eagerly in the companion, that stores one id. Any negative
 * value reads back as empty text.
 */
package com.base.library.base

/**
 * Holds the signed-in user's numeric id for the chat layer (-1 when signed out).
 */
class ChatSdk private constructor() {

    /**
     * Volatile, so an id written on one thread is seen by readers on others.
     */
    @Volatile
    private var uuid: Int = -1

    fun setUUid(uuid: Int) {
        this.uuid = uuid
    }

    /** The id as text; empty when signed out. */
    fun uuidStr(): String = if (uuid < 0) "" else uuid.toString()

    companion object {
        private val instance = ChatSdk()

        @JvmStatic
        fun get(): ChatSdk = instance
    }
}
