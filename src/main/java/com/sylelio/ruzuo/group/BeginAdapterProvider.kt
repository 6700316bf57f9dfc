/*
 * Builds a new HomeStartHeadViewAdapter with the argument 1 each time it is invoked.
 */
package com.sylelio.ruzuo.group

import com.sylelio.ruzuo.home.adapter.HomeStartHeadViewAdapter

object BeginAdapterProvider : () -> HomeStartHeadViewAdapter {
    override fun invoke(): HomeStartHeadViewAdapter =
        HomeStartHeadViewAdapter(1)
}
