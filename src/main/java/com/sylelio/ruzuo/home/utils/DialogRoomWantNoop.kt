/*
 * A callback that takes no arguments and does nothing when invoked.
 */
package com.sylelio.ruzuo.home.utils

object DialogRoomWantNoop : (() -> Unit){
    override fun invoke() {}
}
