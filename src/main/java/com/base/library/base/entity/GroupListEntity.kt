/*
 * Pairs an optional list of GroupEntity items with a total count defaulting to 0.
 */
package com.base.library.base.entity

data class GroupListEntity(
    val data: ArrayList<GroupEntity>?,
    var total: Int = 0,
)
