/*
 * Holds one user's profile. is_follow, voice_disable_remain_seconds and role are mutable, so a
 * held instance can change in place. user_id and voice_disable_remain_seconds default to 0 when
 * they are omitted.
 */
package com.base.library.base.entity

data class User(
    val escort: List<Int>,
    val fans: String,
    val follows: String,
    val industry: String,
    val introduce: String,
    var is_follow: Int,
    val label_id: String,
    val level: Int,
    val live: String,
    val name: String,
    val one_sentence_introduction: String,
    val online: Int,
    val portrait: String,
    val position: String,
    val sex: String,
    val university: String,
    val user_id: Int = 0,
    val v_authentication: String,
    var voice_disable_remain_seconds: Int = 0,
    var role: Int
)
