/*
 * A load-more footer for BaseLoadMoreView that inflates view_load_more2 as the footer row and
 * returns the loading, complete, fail and end children by id, so the base class can switch between
 * them. The end view's label is rewritten from loadEndText on every request, so a new text set
 * through setEndText appears the next time that view is fetched.
 */
package com.base.library.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.library.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyLoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        // attachToRoot is false because the adapter adds the returned row to the parent itself.
        return LayoutInflater.from(parent.context).inflate(R.layout.view_load_more2, parent, false)
    }

    override fun getLoadComplete(holder: BaseViewHolder): FrameLayout {
        return holder.itemView.findViewById(R.id.loadMoreLoadCompleteView)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        val view = holder.itemView.findViewById<View>(R.id.loadMoreLoadEndView)
        // The label is reassigned on each call, which is what lets a changed loadEndText show up.
        view?.findViewById<TextView>(R.id.loadMoreLoadEndTextView)?.text = loadEndText
        return view
    }

    override fun getLoadFailView(holder: BaseViewHolder): FrameLayout {
        return holder.itemView.findViewById(R.id.loadMoreLoadFailView)
    }

    override fun getLoadingView(holder: BaseViewHolder): ConstraintLayout {
        return holder.itemView.findViewById(R.id.loadMoreLoadingView)
    }

    /**
     * The property is public and mutable, so assigning it directly has the same effect as calling
     * setEndText.
     */
    var loadEndText: String = "没有更多数据"
    fun setEndText(loadEndText: String) {
        this.loadEndText = loadEndText
    }

}
