/*
 * Wraps one User value in a data class with generated equality and copy.
 */
package com.base.library.base.entity

data class UserDetail(
    val user: User
)
