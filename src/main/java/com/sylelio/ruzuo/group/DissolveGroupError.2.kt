/*
 * A function object that takes an error code and message and does nothing.
 */
package com.sylelio.ruzuo.group

internal object DissolveGroupError: (Int,String?) -> Unit {
    override fun invoke(code: Int,msg:String?) {

    }
}
