package com.cydalor.login.vm

import com.base.library.base.entity.InterestEntity

/** 推荐群列表的元素类型（/api/reg/group/recommend 返回 InterestEntity） */
typealias AnchorI = InterestEntity
