/*
 * Plain record of non-nullable fields compared by value; timestamps and user_id are held as
 * unparsed strings.
 */
package com.base.library.base.entity

data class Data(
    val auth: String,
    val created_at: String,
    val id: Int,
    val name: String,
    val notice: String,
    val online_num: Int,
    val room_id: Int,
    val room_voice: String,
    val start_at: String,
    val updated_at: String,
    val user_id: String
)
