/*
 * A stateless singleton, usable wherever an (Int, String?) -> Unit is expected.
 */
package com.sylelio.ruzuo.group

/**
 * Default errors for FollowGroupCallback. The code and message are dropped.
 */
internal object FollowGroupErrorNoop: (Int,String?) -> Unit {
    override fun invoke(code: Int,msg:String?) {

    }
}
