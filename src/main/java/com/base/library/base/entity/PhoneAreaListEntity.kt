/*
 * Pairs a full list of Area entries with a separate hot list.
 */
package com.base.library.base.entity

data class PhoneAreaListEntity(val area:List<Area>,val hot:List<Area>)
