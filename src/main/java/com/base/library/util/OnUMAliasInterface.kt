/*
 * Callback for setting an alias from a user id and a login state.
 */
package com.base.library.util

interface OnUMAliasInterface {

    fun setUMAlias(user_id: String, isLogin:Boolean)

}
