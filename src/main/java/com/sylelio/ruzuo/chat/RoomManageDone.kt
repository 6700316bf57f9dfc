/*
 * Singleton no-argument callback that does nothing when invoked.
 */
package com.sylelio.ruzuo.chat

object RoomManageDone:  () -> Unit {
    override fun invoke() {
    }
}
