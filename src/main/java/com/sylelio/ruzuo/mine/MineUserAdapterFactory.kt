/*
 * Creates a new MineUserAdapter on every invocation; no instance is cached.
 */
package com.sylelio.ruzuo.mine

import com.sylelio.ruzuo.mine.adapter.MineUserAdapter

internal object MineUserAdapterFactory : Function0<MineUserAdapter> {
    override fun invoke(): MineUserAdapter {
        return MineUserAdapter()
    }
}
