/*
 * A Parcelable code record; isUseCode is true only when is_use is 2, so the default -1 reads as
 * false.
 */
package com.base.library.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendCodeBean(
    val code: String? = "",
    val is_use: Int = -1
) : Parcelable {
    //是否填写过推荐码
    fun isUseCode(): Boolean = is_use == 2
}
