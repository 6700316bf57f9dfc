/*
 * Parcelable wrapper around a single list of MessageInfoEntity items.
 */
package com.base.library.base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageEntity(
    var data: List<MessageInfoEntity>
) : Parcelable
