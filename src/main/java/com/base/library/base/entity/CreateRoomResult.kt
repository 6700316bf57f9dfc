/*
 * Pairs a non-null Data record with a JoinData record; neither may be null.
 */
package com.base.library.base.entity

data class CreateRoomResult(
    val `data`: Data,
    val join_data: JoinData
)
