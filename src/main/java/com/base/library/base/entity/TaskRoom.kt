/*
 * Holds a room's name, id and status; every field has a default, so it can be built with no
 * arguments.
 */
package com.base.library.base.entity

data class TaskRoom(  val name: String="",
                      val room_id: Int=-1,
                      val status: Int=0)
