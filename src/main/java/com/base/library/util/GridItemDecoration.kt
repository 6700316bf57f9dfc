/*
 * Adds fixed pixel gaps between RecyclerView items by setting only right and bottom offsets.
 * Callers set the sizes on Builder and attach the built decoration. On each item layout,
 * getItemOffsets picks the gap by layout manager type, using the item's adapter position and the
 * total item count.
 */
package com.base.library.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Blank gaps between the items of a list or grid, none after the last column or row.
 * verSize is the width of the gaps between columns (between the items of a horizontal list),
 * horSize the height of the gaps between rows (between the items of a vertical list), both in px.
 */
class GridItemDecoration private constructor(private val verSize: Int, private val horSize: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position, so it keeps zero offsets.
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        // GridLayoutManager extends LinearLayoutManager, so the grid branch must come first, or
        // grids would be spaced like a single list.
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                val span = lm.spanCount
                // Columns are positions modulo span. With span 3, positions 2, 5 and 8 are in the
                // last column and get no right gap.
                if (position % span != span - 1) outRect.right = verSize
                // Rows are positions divided by span. With 7 items and span 3, the last row is (7
                // - 1) / 3 = 2, so only position 6 gets no bottom gap.
                if (position / span != (count - 1) / span) outRect.bottom = horSize
            }
            is LinearLayoutManager -> if (position != count - 1) {
                if (lm.orientation == RecyclerView.HORIZONTAL) outRect.right = verSize else outRect.bottom = horSize
            }
        }
    }

    class Builder(context: Context?) {
        private var verSize = 0
        private var horSize = 0

        fun verSize(size: Int): Builder {
            verSize = size
            return this
        }

        fun horSize(size: Int): Builder {
            horSize = size
            return this
        }

        fun build(): GridItemDecoration = GridItemDecoration(verSize, horSize)
    }
}
