/*
 * An error callback that ignores its code and message; FollowListGroupCallback uses it as its
 * default errors.
 */
package com.sylelio.ruzuo.group

internal object FollowListGroupError: (Int,String?) -> Unit {
    override fun invoke(code: Int,msg:String?) {

    }
}
