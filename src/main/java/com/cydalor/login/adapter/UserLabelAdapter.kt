/*
 * Shows label categories, each as a title over a two-row, sideways-scrolling grid of its child
 * labels. Selection is kept as ids in one list shared by every nested grid. Tapping a child
 * toggles its id, updates the row's selected state and text colour, and passes the list to the
 * listener.
 */
package com.cydalor.login.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.base.library.base.CommonAdapterRV
import com.base.library.base.ViewHolderRV
import com.base.library.base.entity.UserLabelEntity
import com.base.library.util.imgSize
import com.base.library.util.setLabelUrl
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydalor.login.R
import java.util.ArrayList

class UserLabelAdapter : BaseQuickAdapter<UserLabelEntity, BaseViewHolder>(R.layout.login_adapter_label_list) {
    internal var listener: onUpdateButtonListener? = null

    /**
     * Selected child label ids across all categories, in the order they were chosen; an id appears
     * at most once because it is added only when absent.
     */
    internal val mLabels: MutableList<Int> = ArrayList()

    override fun convert(holder: BaseViewHolder, item: UserLabelEntity) {
        var rcView = holder.itemView.findViewById<RecyclerView>(R.id.itemListView)
        holder.getView<TextView>(R.id.itemTitle).text = item.label
        // A span count of 2 with HORIZONTAL orientation gives two rows that scroll sideways.
        rcView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
        // A new inner adapter over this category's son list is created on every bind.
        rcView.adapter = object : CommonAdapterRV<UserLabelEntity>(holder.itemView.context, item.son, R.layout.item_login_label) {
            override fun convert(holder: ViewHolderRV, userLabel: UserLabelEntity?) {
                val imageView = holder.getView<ImageView>(R.id.lable_iv)
                var label: TextView = holder.getView<TextView>(R.id.lable_tv)
                label?.text = userLabel?.label
                val img_url = userLabel?.img_url
                if (userLabel == null || img_url.isNullOrEmpty()) {
                    imageView?.setImageDrawable(null)
                } else {
                    imageView?.setLabelUrl(rcView.context, img_url.imgSize())

                }
                // Rows are recycled, so the selected state and text colour are restored from
                // mLabels on each bind; selected rows use white text.
                holder.itemView?.isSelected = mLabels.contains(userLabel?.id)
                if (mLabels.contains(userLabel?.id)) {
                    label?.setTextColor(getColor(R.color.white))
                } else {
                    label?.setTextColor(getColor(R.color.font_black333))
                }
                holder.itemView?.setOnClickListener {
                    Tracker.onClick(it)
                    // A tapped id is removed if present and added otherwise, and the row's look is
                    // switched to match immediately.
                    if (mLabels.contains(userLabel?.id)) {
                        mLabels.remove(userLabel!!.id)
                        holder.itemView?.isSelected = false
                        label.setTextColor(getColor(R.color.font_black333))
                    } else {
                        mLabels.add(userLabel!!.id)
                        holder.itemView?.isSelected = true
                        label.setTextColor(getColor(R.color.white))
                    }
                    // The listener receives mLabels itself, so later taps keep changing the list
                    // it holds.
                    listener?.onUpdateButton(mLabels)
                }
            }
        }
    }


    /**
     * Reads the live selection list, not a snapshot. Setting replaces the selection; rows already
     * shown keep their old look until they are bound again.
     */
    var selectorLabelList: List<Int>
        get() = mLabels
        set(labels) {
            mLabels.clear()
            mLabels.addAll(labels)
        }

    var updateButtonListener: onUpdateButtonListener?
        get() = listener
        set(updateButtonListener) {
            listener = updateButtonListener
        }


    interface onUpdateButtonListener {
        fun onUpdateButton(lables: List<Int>)
    }

    fun getColor(colorId: Int): Int {
        return ContextCompat.getColor(context, colorId)
    }


}
