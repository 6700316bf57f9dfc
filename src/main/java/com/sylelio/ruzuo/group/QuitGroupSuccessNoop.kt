/*
 * No-argument success callback that does nothing when called.
 */
package com.sylelio.ruzuo.group

object QuitGroupSuccessNoop : () -> Unit {
    override fun invoke() {

    }
}
