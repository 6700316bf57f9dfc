package com.sylelio.ruzuo.mine

import com.base.library.base.entity.InterestEntity

/**
 * Each call returns a new empty list; no groups are preset.
 */
internal object JoinGroupProvider : Function0<List<InterestEntity>> {
    override fun invoke(): List<InterestEntity> {
        return arrayListOf()
    }
}
