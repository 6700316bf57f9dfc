/*
 * Holds a list of UserEntity values in its single data property.
 */
package com.base.library.base.entity

data class GroupFollowsListEntity(
    val data: List<UserEntity>,
)
