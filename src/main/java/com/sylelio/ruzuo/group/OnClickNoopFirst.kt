/*
 * No-argument callback with an empty body, so invoking it has no effect.
 */
package com.sylelio.ruzuo.group

object OnClickNoopFirst : () -> Unit {
    override fun invoke() {

    }
}
