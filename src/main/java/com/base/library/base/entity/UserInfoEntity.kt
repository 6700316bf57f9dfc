/*
 * Holds a mutable iocn number and text, both set from the constructor arguments.
 */
package com.base.library.base.entity

class UserInfoEntity(iocn: Int,text: String) {
    var iocn = 0
    var text:String=""

    init {
        this.iocn = iocn
        this.text = text
    }
}
