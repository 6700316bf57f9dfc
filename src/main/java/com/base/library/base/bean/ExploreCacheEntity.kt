/*
 * Bundles a mutable user list, empty by default, with an optional group response that starts null.
 */
package com.base.library.base.bean

import com.base.library.base.entity.InterestEntityResp
import com.base.library.base.entity.UserEntity

data class ExploreCacheEntity(
    val contacts: MutableList<UserEntity> = arrayListOf(),
    var group: InterestEntityResp? = null
)
