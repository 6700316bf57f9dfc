/*
 * Holds aliases, a picture URL and a type, extending ExclusionBean.
 */
package com.base.library.base.entity

import com.base.library.base.bean.ExclusionBean

data class ExpressionEntity(
        val alias: String,
        val chinese_alias: String,
        val pic_url: String,
        val type: Int
) : ExclusionBean()
