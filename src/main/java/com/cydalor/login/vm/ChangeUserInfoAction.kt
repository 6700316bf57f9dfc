package com.cydalor.login.vm

/**
 * Http请求成功的回调函数
 */
internal object ChangeUserInfoAction : () -> Unit {
    /**
     * Invoke current action.
     */
    override fun invoke() {

    }
}
