/*
 * Parcelable grouping of three UserEntity lists: common, creator and manage.
 */
package com.base.library.base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * No defaults, so callers must supply all three lists.
 */
@Parcelize
data class MemberX(
    val common: List<UserEntity>,
    val creator: List<UserEntity>,
    val manage: List<UserEntity>
) : Parcelable
