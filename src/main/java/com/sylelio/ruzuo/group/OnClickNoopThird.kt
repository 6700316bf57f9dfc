/*
 * No-argument callback that performs nothing when called.
 */
package com.sylelio.ruzuo.group

object OnClickNoopThird : () -> Unit {
    override fun invoke() {

    }
}
