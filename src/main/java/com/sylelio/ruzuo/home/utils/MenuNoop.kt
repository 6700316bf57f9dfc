/*
 * A no-argument menu callback that does nothing when invoked.
 */
package com.sylelio.ruzuo.home.utils

object MenuNoop : (() -> Unit){
    override fun invoke() {}
}
