/*
 * Error callback that toasts the message and code joined by a colon, so message "x" with code 5
 * shows "x:5" and a null message shows "null:5".
 */
package com.sylelio.ruzuo.group

import com.base.library.util.toast

object FollowUserError : (Int, String?) -> Unit {
    override fun invoke(code: Int, error: String?) {
        toast("$error:$code")
    }
}
