/*
 * Singleton `() -> Unit` callback that does nothing when invoked.
 */
package com.sylelio.ruzuo.group

object GroupDetailEmptyAction : () -> Unit {
            override fun invoke() {}
        }
