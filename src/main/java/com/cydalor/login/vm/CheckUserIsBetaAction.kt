package com.cydalor.login.vm

import com.base.library.base.entity.LoginCheckUser

/**
 * Http请求成功的回调函数
 */
internal object CheckUserIsBetaAction : (LoginCheckUser?) -> Unit {
    /**
     * Invoke current action.
     */
    override fun invoke(user: LoginCheckUser?) {

    }
}
