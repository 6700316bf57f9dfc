/*
 * Plain data holder for current_auth, name, portrait and user_id, where user_id defaults to -1.
 */
package com.base.library.base.entity

data class From(
    val current_auth: Int,
    val name: String,
    val portrait: String,
    val user_id: Int = -1)
