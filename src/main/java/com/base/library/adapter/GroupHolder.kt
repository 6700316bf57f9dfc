/*
 * Base row holder that inflates its layout with the parent's layout params and receives row data
 * through bindVH. The payload variant falls back to the full bind unless a subclass overrides it.
 */
package com.base.library.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of a [GroupAdapter] row; inflates layoutId into parent without attaching it.
 */
open class GroupHolder<T>(@LayoutRes layoutId: Int, parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {

    /**
     * Does nothing by default, so a subclass that never overrides it shows the inflated layout
     * unchanged.
     */
    open fun bindVH(item: T) {}

    /**
     * Partial rebind with change payloads; by default a full bind.
     */
    open fun bindVH(item: T, payloads: MutableList<Any>) {
        bindVH(item)
    }
}
