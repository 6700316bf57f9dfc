/*
 * Creates a fresh RoomAdapter with default constructor arguments on every invocation.
 */
package com.sylelio.ruzuo.group

import com.sylelio.ruzuo.home.adapter.RoomAdapter

object RoomAdapterProvider : () -> RoomAdapter {
    override fun invoke(): RoomAdapter {
        return RoomAdapter()
    }
}
