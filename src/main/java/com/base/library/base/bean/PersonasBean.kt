/*
 * A Parcelable holder of an Int name, optional icon and text strings, and a profile flag that
 * defaults to false.
 */
package com.base.library.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PersonasBean(
    var name: Int,
    var user_icon: String?,
    var user_text: String?,
    var profile: Boolean = false,
) : Parcelable
