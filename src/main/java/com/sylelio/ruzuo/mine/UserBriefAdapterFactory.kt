/*
 * Creates a new UserBriefAdapter on every invocation; no instance is cached.
 */
package com.sylelio.ruzuo.mine

import com.sylelio.ruzuo.mine.adapter.UserBriefAdapter

internal object UserBriefAdapterFactory : Function0<UserBriefAdapter> {
    override fun invoke(): UserBriefAdapter {
        return UserBriefAdapter()
    }
}
