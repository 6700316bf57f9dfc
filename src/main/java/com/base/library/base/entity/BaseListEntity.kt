package com.base.library.base.entity

import com.base.library.base.bean.ExclusionBean

/**
 * 基础的list实体
 */
class BaseListEntity<T : ExclusionBean>(
    var count: Int = -1,
    var my_count: Int = -1,
    var fc: String = "",
    var data: List<T>? = null,
    var sub_data: List<T>? = null,
    var max_id: String = "",
    var my_data: List<T>? = null
)
