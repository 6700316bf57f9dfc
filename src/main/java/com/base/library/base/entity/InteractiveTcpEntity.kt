/*
 * Plain data holder that pairs a From value with two int fields.
 */
package com.base.library.base.entity

data class InteractiveTcpEntity(
    var a: Int = 0,
    val from: From,
    val interactive_id: Int = 0
)
