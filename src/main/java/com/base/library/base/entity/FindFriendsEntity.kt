/*
 * Plain holder for two nullable UserEntity lists, with no parcel support.
 */
package com.base.library.base.entity

data class FindFriendsEntity(var friend_data:List<UserEntity>?,var interest_data:List<UserEntity>?)
