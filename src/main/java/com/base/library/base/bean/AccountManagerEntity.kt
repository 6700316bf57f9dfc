/*
 * A data class row for a multi-type adapter list, where itemType selects which row layout is used.
 */
package com.base.library.base.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 账号管理
 */
data class AccountManagerEntity(
    val title: Int = 0,
    var content: String = "",
    var isBinding: Boolean = false,
    override var itemType: Int = 0
) : MultiItemEntity {
    companion object {
        /**
         * A shared text constant; isBinding is a separate flag that this value does not set.
         */
        const val ACCOUNT_CERTIFICATION = "未绑定"
    }
}
