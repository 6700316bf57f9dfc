/*
 * Wraps an optional TaskRoom; room stays null when not supplied.
 */
package com.base.library.base.entity

data class TaskEntity(
        val room:TaskRoom?=null
)
