package com.sylelio.ruzuo.group

/**
 * No-op error callback for callers that ignore follow failures.
 */
object GroupViewModelFollowUserError : (code: Int, msg: String?) -> Unit {
    override fun invoke(p1: Int, p2: String?) {

    }

}
