/*
 * Pairs a UData payload with its RommInf join data; not parcelable.
 */
package com.base.library.base.entity

data class OpenRoomEntity(val data: UData,val join_data: RommInf)
