/*
 * Returns a fresh, empty mutable list of InterestEntity each time it is invoked.
 */
package com.sylelio.ruzuo.mine

import com.base.library.base.entity.InterestEntity

internal object JoinGroupProvider : Function0<MutableList<InterestEntity>> {
    override fun invoke(): MutableList<InterestEntity> {
        return arrayListOf()
    }
}
