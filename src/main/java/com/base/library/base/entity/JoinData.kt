/*
 * Plain holder of an auth code, a MemberList and a token; it is not Parcelable.
 */
package com.base.library.base.entity

data class JoinData(
    val current_auth: Int,
    val member_list: MemberList,
    val voice_token: String
)
