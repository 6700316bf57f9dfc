/*
 * Shows school name strings and reports the tapped name to a listener registered through
 * setSchoolNameListener.
 */
package com.sylelio.ruzuo.mine.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R

class SchoolAdapter :
    BaseQuickAdapter<String,
            BaseViewHolder>(R.layout.main_mine_search_school_item) {

    interface GetSchoolNameListener {
        fun getSchoolName(schoolName: String)
    }

    /**
     * This stays null until a listener is registered, and taps before then do nothing.
     */
    private var mGetSchoolNameListener: GetSchoolNameListener? = null

    fun setSchoolNameListener(getSchoolNameListener: GetSchoolNameListener) {
        mGetSchoolNameListener = getSchoolNameListener
    }

    init {
        // Reads the string at the clicked position from the adapter's data list and forwards it.
        setOnItemClickListener { adapter, view, position ->
            mGetSchoolNameListener?.getSchoolName(adapter.data[position].toString())
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val itemTxt = holder.getView<TextView>(R.id.itemContent)

        item?.let {
            itemTxt.text = it
        }
    }
}
