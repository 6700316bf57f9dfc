/*
 * Keeps rows in a sorted map from group index to that group's list and flattens the map whenever a
 * position must be resolved. Every change triggers a full refresh. Binding casts each holder to
 * accept Any, so the holder a subclass creates for a view type must accept the data stored under
 * that view type.
 */
package com.base.library.adapter

import androidx.recyclerview.widget.RecyclerView
import java.util.TreeMap

/**
 * Adapter of rows grouped by index: group 0 first, then 1, 2 ... Each group holds its own rows, so
 * a caller can fill group 1 before group 0 and still get them in index order. Rows added without an
 * index go to group 0. Subclasses create the holder for each view type.
 */
abstract class GroupAdapter : RecyclerView.Adapter<GroupHolder<*>>() {

    /**
     * A TreeMap iterates its keys in ascending order, so negative indices come before group 0. For
     * example, addEntity(1, a) followed by addEntity(0, b) yields rows b, a.
     */
    private val groups = TreeMap<Int, MutableList<GroupEntity>>()

    /**
     * Rebuilt on every read, so each getItemViewType and bind call walks all groups.
     */
    private val entities: List<GroupEntity>
        get() = groups.values.flatten()

    fun addEntity(entity: GroupEntity) = addEntity(0, entity)

    fun addEntity(index: Int, entity: GroupEntity) {
        groups.getOrPut(index) { mutableListOf() }.add(entity)
        notifyDataSetChanged()
    }

    /**
     * Replaces the rows of group index with entity.
     */
    fun changeEntity(index: Int, entity: GroupEntity) {
        // Drops every existing row of that group, however many, and leaves a single row.
        groups[index] = mutableListOf(entity)
        notifyDataSetChanged()
    }

    /**
     * Number of rows in group index (0 when it has none).
     */
    fun getSize(index: Int): Int = groups[index]?.size ?: 0

    fun removeAllEntity() {
        groups.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = groups.values.sumOf { it.size }

    override fun getItemViewType(position: Int): Int = entities[position].viewType

    override fun onBindViewHolder(holder: GroupHolder<*>, position: Int) {
        // Unchecked cast: a holder whose bindVH expects a different type fails with
        // ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        (holder as GroupHolder<Any>).bindVH(entities[position].data)
    }

    override fun onBindViewHolder(holder: GroupHolder<*>, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, as RecyclerView passes for ordinary updates.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            @Suppress("UNCHECKED_CAST")
            (holder as GroupHolder<Any>).bindVH(entities[position].data, payloads)
        }
    }
}
