/*
 * Lays out a row of round avatar views that overlap horizontally, optionally ending with a "more"
 * icon. A fill method (setAvatars or either setData) clears the children, adds one view per item
 * and sets count. onMeasure then derives the per-item step offset from the first child's measured
 * width and sizes the row. onLayout places child index i at offset * i. getChildDrawingOrder
 * reverses the draw order so that earlier items cover later ones while ordering is enabled.
 */
package com.base.library.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.base.library.R
import com.base.library.base.entity.BaseAvatarEntity
import com.base.library.base.entity.UserEntity
import com.base.library.util.dp2px
import com.base.library.util.glide.progress.EasyGlideApp
import de.hdodenhof.circleimageview.CircleImageView

class LinearOverlapView : FrameLayout {
    /**
     * Context used to build the child views in the fill methods.
     */
    var ctx: Context

    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, att: AttributeSet?) : super(ctx, att) {
        this.ctx = ctx
    }

    /**
     * Number of children that onMeasure and onLayout work with; each fill method sets it to the
     * items added, plus one when a more icon is appended.
     */
    private var count = 0

    /*
     * 默认每个Item的重叠偏移量
     */
    private var offset = 32

    /**
     * 根据当前ChildrenView重叠方式
     * true ，Item均等地偏移总的偏移量
     * 默认 false Item根据偏移比例偏移
     */
    private var itemEqual: Boolean? = false

    /*
     * 总的偏移量
     */
    private var totalOffset = 16

    /**
     * 每个Item的偏移比例
     */
    var offsetPercent = 0.66f

    /**
     * 每个Item大小
     */
    private var itemSize = 24f

    /**
     * 是否显示更多
     */
    private var showMore: Boolean? = true

    fun setItemEqual(equal: Boolean) {
        itemEqual = equal
    }

    /**
     * A null flag counts as false.
     */
    fun isItemEqual(): Boolean {
        if (itemEqual != null) {
            if (itemEqual!!) {
                return true
            }
        }
        return false
    }

    /**
     * These setters return this so calls can be chained; itemSize and showMore only take effect on
     * the next fill call.
     */
    fun setItemSize(size: Float): LinearOverlapView {
        itemSize = size
        return this
    }

    fun setPercentOffset(size: Float): LinearOverlapView {
        offsetPercent = size
        return this
    }

    fun setShowMore(more: Boolean): LinearOverlapView {
        showMore = more
        return this
    }

    fun isShowMore(): Boolean {
        if (showMore != null) {
            if (showMore!!) {
                return true
            }
        }
        return false
    }

    /**
     * Each URL becomes a white-bordered CircleImageView loaded through EasyGlideApp, with the
     * default head as placeholder. When showMore is on, a fixed more icon is appended and counted.
     * The drawing order is not changed here.
     */
    fun setAvatars(data: List<String>) {
        count = data.size
        removeAllViews()
        val params = LayoutParams(dp2px(itemSize), dp2px(itemSize))
        for (i in data) {
            val im = CircleImageView(ctx)
            im.borderColor = Color.WHITE
            im.borderWidth = 1
            EasyGlideApp.with(im).load(i).placeholder(R.drawable.ic_default_head).into(im)
            addView(im, params)
        }
        if (isShowMore()) {
            count += 1
            val im = CircleImageView(ctx)
            im.setImageResource(R.drawable.public_room_more)
            addView(im, params)
        }
    }

    /**
     * Items without an avatar URL become a TextView showing the name over the item's drawable
     * background. A more icon is appended only when showMore is on and moreIcon is a positive
     * resource id, so the default 0 adds none. reverseDraw switches the reversed drawing order on
     * or off.
     */
    fun setData(
        data: List<BaseAvatarEntity>,
        moreIcon: Int = 0,
        reverseDraw: Boolean = true
    ): LinearOverlapView {
        count = data.size
        removeAllViews()
        val params = LayoutParams(dp2px(itemSize), dp2px(itemSize))
        for (i in data) {
            if (i.avatar.isNullOrEmpty()) {
                val im = TextView(ctx)
                im.setBackgroundResource(i.drawable)
                im.text = i.name
                im.gravity = Gravity.CENTER
                im.setTextColor(Color.WHITE)

                addView(im, params)
            } else {
                val im = CircleImageView(ctx)
                im.borderColor = Color.WHITE
                im.borderWidth = 2
                EasyGlideApp.with(im).load(i.avatar).placeholder(R.drawable.ic_default_head)
                    .into(im)
                addView(im, params)

            }
        }
        if (isShowMore() && moreIcon > 0) {
            count += 1
            val im = CircleImageView(ctx)
            im.setImageResource(moreIcon)
            addView(im, params)
        }
        setChildrenDrawingOrderEnabled(reverseDraw)
        return this
    }

    fun setData(
        data: List<UserEntity>?,
        reverseDraw: Boolean = true
    ) {
        // Null or empty input returns at once and leaves the current children and count as they
        // are.
        if (data.isNullOrEmpty()) return

        removeAllViews()
        val params = LayoutParams(dp2px(itemSize), dp2px(itemSize))
        val list = arrayListOf<UserEntity>()

        // At most the first four users are shown, so six users give four children and count 4. No
        // more icon is added in this overload.
        if (data.size > 4) {
            list.addAll(data.subList(0, 4))
        } else {
            list.addAll(data)
        }
        count = list.size
        for (i in list) {
            if (i.portrait.isNullOrEmpty()) {
                val im = TextView(ctx)
                im.setBackgroundResource(R.drawable.ic_default_head)
                im.text = i.name
                im.gravity = Gravity.CENTER
                im.setTextColor(Color.WHITE)
                addView(im, params)
            } else {
                val im = CircleImageView(ctx)
                im.borderColor = Color.WHITE
                im.borderWidth = 2
                EasyGlideApp.with(im).load(i.portrait)
                    .placeholder(R.drawable.ic_default_head)
                    .into(im)
                addView(im, params)

            }
        }

        setChildrenDrawingOrderEnabled(reverseDraw)
    }

    /**
     * Replaces the image of the last child, which is the more icon when one was appended. A last
     * child that is not an ImageView, such as a name TextView, is left unchanged.
     */
    fun updateMoreIcon(resId: Int) {
        if (childCount > 0)
            (getChildAt(childCount - 1) as? ImageView)?.setImageResource(resId)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Both modes base their sizes on the first child's measured width; with no children the
        // size from super stays.
        getChildAt(0)?.let { it ->
            if (isItemEqual()) {
                // In equal mode the row is widened by 53% of one item, split evenly among the
                // gaps. For example, width 72 gives totalOffset 38 and, for count 4, offset 38 / 3
                // = 12, so the row measures 110.
                totalOffset = (it.measuredWidth * 0.53).toInt()
                // coerceAtLeast(1) keeps the divisor non-zero for a single item, in which case
                // offset equals totalOffset.
                offset = (totalOffset / (count - 1).coerceAtLeast(1))
                setMeasuredDimension(it.measuredWidth + totalOffset, measuredHeight)
            } else {
                // In proportional mode each further item steps by offsetPercent of one width. For
                // example, width 72 with 0.66 gives offset 47, and for count 4 the row measures 72
                // + 47 * 3 = 213.
                offset = (it.measuredWidth * offsetPercent).toInt()
                setMeasuredDimension(
                    it.measuredWidth + offset * (count - 1),
                    measuredHeight
                )
            }
        }
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (isItemEqual()) {
            // A single item in equal mode is shifted right by the whole offset, filling the extra
            // width that onMeasure added.
            if (count == 1) {
                getChildAt(0).let {
                    it.layout(
                        offset,
                        0,
                        offset + it.measuredWidth,
                        it.measuredHeight
                    )
                }
            } else {
                for (index in 0 until count) {
                    getChildAt(index).let {
                        it.layout(
                            offset * index,
                            0,
                            offset * index + it.measuredWidth,
                            it.measuredHeight
                        )
                    }
                }
            }
        } else {
            for (index in 0 until count) {
                getChildAt(index).let {
                    it.layout(
                        offset * index,
                        0,
                        offset * index + it.measuredWidth,
                        it.measuredHeight
                    )
                }
            }
        }
    }

    /*
     * 反转绘制顺序
     */
    override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        // Drawing position i maps to child childCount - 1 - i, so the first child is drawn last
        // and sits on top of the views it overlaps. This applies only while
        // setChildrenDrawingOrderEnabled is true.
        return childCount - 1 - i
    }
}
