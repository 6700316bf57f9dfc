/*
 * Builds small views for home items. It fills a LinearLayout with one inflated chip per Label, and
 * inflates a user view showing portrait and name that can open MineFragment when the portrait is
 * tapped. Both functions inflate with a null parent, so the layout params come from this code or
 * from the caller.
 */
package com.sylelio.ruzuo.home.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.base.library.base.BaseActivity
import com.base.library.base.entity.Label
import com.base.library.base.entity.SpeakMember
import com.base.library.util.dp2px
import com.base.library.util.setLabelUrl
import com.base.library.view.UserImageView
import com.bytedance.applog.tracker.Tracker
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.mine.MineFragment

object HomeAdapterManager {
    /**
     * 设置标签
     */
    fun setLable(
        context: Context,
        list: List<Label>?,
        layoutView: LinearLayout
    ) {
        // Old chips are removed first, so a null or empty list leaves the container empty.
        layoutView.removeAllViews()
        if (list == null) return
        if (list.isEmpty()) return
        // The -2 width is WRAP_CONTENT; each chip is 28dp tall with a 5dp right margin.
        val lp = LinearLayout.LayoutParams(-2, dp2px(28))
        lp.rightMargin = dp2px(5)
        for (item in list)
        {
            val v = View.inflate(context, R.layout.layout_item_lable, null)
            val img_view = v.findViewById<ImageView>(R.id.lable_iv)
            v.findViewById<TextView>(R.id.lable_tv).text = item.label
            // The icon is hidden when img_url is null or empty; otherwise it is shown and loaded
            // through setLabelUrl.
            if (item.img_url.isNullOrEmpty()) {
                img_view.visibility = View.GONE
            }
            else
            {
                img_view.visibility = View.VISIBLE
                img_view.setLabelUrl( context, item.img_url)
            }
            layoutView?.addView(v,lp)
        }

    }

    fun setUserView(
        context: Context,
        item: SpeakMember,
        jump: Boolean = true
    ): View {
        LinearLayout(context).apply {
            setVerticalGravity(0)
        }
        val view = View.inflate(context, R.layout.layout_item_user, null)
        val user_iv = view.findViewById<UserImageView>(R.id.user_iv)
        val user_name_tv = view.findViewById<TextView>(R.id.user_name_tv)
        user_iv.setImage(item.portrait)
        user_name_tv.text = item.name
        // With jump false, no click listener is set. On a tap, context must be a BaseActivity or
        // the cast throws.
        if (jump) {
            user_iv.setUserClick(View.OnClickListener {
                Tracker.onClick(it)
                (context as BaseActivity<*, *>).present(
                    MineFragment.newInstance(item.user_id.toString())
                )
            })
        }
        return view
    }
}
