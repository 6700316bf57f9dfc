/*
 * Carries one room record with its user id, notice, voice, online count, status and timestamps
 * kept as strings. All fields are required and read-only.
 */
package com.base.library.base.entity

data class UData(
    val auth: Int,
    val created_at: String,
    val id: Int,
    val name: String,
    val notice: String,
    val online_num: Int,
    val room_id: Int,
    val room_voice: String,
    val start_at: String,
    val status: Int,
    val updated_at: String,
    val user_id: Int
)
