/*
 * Holds one area's code and name; itemType tags list rows as 2 when code is non-empty, otherwise
 * 1.
 */
package com.base.library.base.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 城市数据模型
 */
data class Area(
    /**
     * 区域的编码code
     */
    val code: String,
    /**
     * 区域的名称
     */
    val name: String
) : MultiItemEntity {


    override val itemType get() = if (code.isNotEmpty()) 2 else 1
}
