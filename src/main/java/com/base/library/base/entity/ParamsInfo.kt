/*
 * Holds two mutable message strings, one per user, defaulting to empty.
 */
package com.base.library.base.entity

data class ParamsInfo(var current_user_message: String="",var other_user_message:String="")
