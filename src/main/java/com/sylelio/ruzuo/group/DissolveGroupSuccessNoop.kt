/*
 * No-argument success callback that does nothing when invoked.
 */
package com.sylelio.ruzuo.group

object DissolveGroupSuccessNoop : () -> Unit {
    override fun invoke() {

    }
}
