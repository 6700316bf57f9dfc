/*
 * No-argument callback whose empty body makes invoking it a no-op.
 */
package com.sylelio.ruzuo.group

object OnClickNoopSecond : () -> Unit {
    override fun invoke() {}
}
