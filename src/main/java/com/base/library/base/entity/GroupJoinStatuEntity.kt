package com.base.library.base.entity

/**
 * Reply of a join request: status 1 = joined, 2 = applied (waiting for approval).
 */
data class GroupJoinStatuEntity(val status: Int = 0)
