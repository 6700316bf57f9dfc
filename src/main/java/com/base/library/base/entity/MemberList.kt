/*
 * Parcelable holder pairing an optional ManageCount with three ManageVoice lists.
 */
package com.base.library.base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Lists default to empty and count to null, so no-argument construction works.
 */
@Parcelize
data class MemberList(
    var count: ManageCount? = null,
    var audience: ArrayList<ManageVoice> = arrayListOf(),
    var follow: ArrayList<ManageVoice> = arrayListOf(),
    val manage_voice: ArrayList<ManageVoice> = arrayListOf()
) : Parcelable
