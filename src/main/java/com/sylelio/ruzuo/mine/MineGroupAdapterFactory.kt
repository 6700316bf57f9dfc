/*
 * Creates a new MineGroupAdapter on every invocation; no instance is cached.
 */
package com.sylelio.ruzuo.mine

import com.sylelio.ruzuo.mine.adapter.MineGroupAdapter

internal object MineGroupAdapterFactory : Function0<MineGroupAdapter> {
    override fun invoke(): MineGroupAdapter {
        return MineGroupAdapter()
    }
}
