/*
 * Passed as the errors lambda, it leaves save failures unreported to the caller.
 */
package com.sylelio.ruzuo.group

/**
 * No-op error callback for saving; the code and the message are discarded.
 */
object GroupViewModelGroupSaveError : (Int, String?) -> Unit {
    override fun invoke(p1: Int, p2: String?) {

    }
}
