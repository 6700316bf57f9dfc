/*
 * Draws a horizontally scrolling row of text tabs that follows a ViewPager2, with a thin underline
 * across the row and a rounded indicator under the current tab. The constructor reads styled
 * attributes and builds a LinearLayout that holds one TextView per title. setViewPager or
 * updateTableTitle fill that container through notifyDataSetChanged. While pages scroll, the
 * registered callback writes the page index and fractional offset into mCurrentTab and
 * mCurrentPositionOffset, scrolls the row to keep that tab near the centre and redraws. onDraw
 * derives the indicator bounds from those two fields, page selection restyles the tab text, and
 * tab clicks drive the pager in turn.
 */
package com.base.library.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.base.library.R
import com.base.library.util.FontUtils
import com.base.library.util.logd
import com.bytedance.applog.tracker.Tracker
import java.util.Collections

/**
 * ViewPager指示器
 */
class TabLayout2(context: Context, attrs: AttributeSet) : HorizontalScrollView(context, attrs) {
    private lateinit var mContext: Context
    private var mTabsContainer: LinearLayout? = null
    /**
     * Index of the tab the indicator is anchored to, as last reported by onPageScrolled or
     * onPageSelected, or set by setCurrentTab or state restore.
     */
    private var mCurrentTab = 0
    /**
     * Number of tabs as of the last notifyDataSetChanged; loops and next-tab lookups stop at this
     * count rather than at the container's child count.
     */
    var tabCount = 0
        private set
    /**
     * Fraction from 0 up to below 1 of the way from mCurrentTab toward the next tab, copied from
     * onPageScrolled; it is 0 when a page is settled.
     */
    private var mCurrentPositionOffset = 0f

    /** 底部横线属性 */
    private var underlineColor = 0
    /**
     * Thickness in pixels of the line drawn along the bottom of the view across the whole tab
     * container.
     */
    private var underlineHeight = 0f

    /** 指示器属性 */
    private var indicatorColor = 0
    private var indicatorHeight = 0f
    /**
     * Fixed indicator width in pixels. The -1 default makes calcIndicatorRect keep the
     * interpolated tab span, and onDraw then draws that span flush with the bottom edge.
     */
    private var indicatorWidth = 0f
    private var indicatorRadius = 0f
    /**
     * Vertical offset added to the indicator's top in the fixed-width drawing branch of onDraw.
     */
    private var indicatorSpacing = 0f
    private var isShowIndicator = true

    /** tab属性 */
    private var textSelectSize = 0f
    private var textNormalSize = 0f
    private var textSelectColor = 0
    private var textNormalColor = 0
    /**
     * Horizontal padding applied to each tab by updateTabStyles; onDraw also subtracts twice this
     * value when placing a fixed-width indicator.
     */
    private var tabPadding = 0f
    /**
     * Raw int from the tabTextGravity attribute, mapped to the container gravity in initResource.
     */
    private var tabTextGravity = -1
    /**
     * When true, each tab gets zero width with weight 1 so tabs share the container width equally;
     * otherwise tabs wrap their text.
     */
    private var tabSpaceEqual = false
    /**
     * When true, the selected tab's text is fake-bolded and the others are not; when false, the
     * bold flag is never touched.
     */
    private var isTextBold = false

    /** 绘制相关 */
    private val mRectPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mDotPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Only left and right are written and read; they hold the indicator's horizontal span in
     * container coordinates, before paddingLeft is added.
     */
    private var mIndicatorRect = Rect()
    private var mIndicatorMarginLeft = 0f
    private var mIndicatorMarginTop = 0f
    private var mIndicatorMarginRight = 0f
    private val mIndicatorDrawable = GradientDrawable()
    private var mViewPager: ViewPager2? = null
    /**
     * A single instance is kept so setViewPager can unregister it before registering it again.
     */
    private var callback = MyOnPageChangeCallback()
    private var mTitles: ArrayList<String>? = null
    /**
     * Last position passed to scrollTo, so repeated scroll callbacks with the same target skip the
     * call.
     */
    private var mLastScrollX = 0
    /**
     * Interpolated span of the tab between mCurrentTab and the next one, without the fixed-width
     * adjustment; scrollToCurrentTab uses its width to centre the tab.
     */
    private var mTabRect = Rect()
    private var selectListener: OnTagSelectListener? = null

    /**
     * Only records the index and moves the pager. Text restyling and redraw come from the pager's
     * callbacks, so with no pager attached the visible selection does not change.
     */
    fun setCurrentTab(currentTab: Int) {
        mCurrentTab = currentTab
        mViewPager?.currentItem = currentTab
    }

    /**
     * Same as the one-argument version, but lets the caller choose whether the pager animates.
     */
    fun setCurrentTab(currentTab: Int, isSmoothScroll: Boolean) {
        mCurrentTab = currentTab
        mViewPager?.setCurrentItem(currentTab, isSmoothScroll)
    }

    /**
     * 创建并添加tab
     */
    fun addTab(pos: Int, title: String?, txtView: TextView?) {
        val tv_tab_title = txtView
        // A tab is styled as unselected and wired for clicks only when both title and view are
        // non-null, but txtView is inserted at pos in either case.
        if (tv_tab_title != null && title != null) {
            tv_tab_title.gravity = Gravity.CENTER
            tv_tab_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textNormalSize)
            tv_tab_title.setTextColor(textNormalColor)
            tv_tab_title.text = FontUtils.ToDBC(title)
            tv_tab_title.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    Tracker.onClick(v)
                    // The index is looked up at click time rather than captured, so it stays
                    // correct after tabs are inserted or removed.
                    val position = mTabsContainer!!.indexOfChild(v)
                    if (position != -1) {
                        // Switching to a different page lets the pager callbacks restyle the text
                        // and move the indicator. Clicking the tab that is already current instead
                        // reports it to selectListener with an empty tag.
                        if (mViewPager!!.currentItem != position) {
                            mViewPager!!.currentItem = position
                        } else if (selectListener != null) {
                            selectListener!!.onTagSelected(position, "")
                        }
                    }
                }
            })
            // A minimum width of 46dp, converted to pixels, keeps very short titles from producing
            // narrow tabs.
            tv_tab_title.minWidth = dp2px(context, 46f)
        }
        val lp_tab: LinearLayout.LayoutParams = if (tabSpaceEqual) {
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
        } else {
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        lp_tab.gravity = Gravity.CENTER
        mTabsContainer!!.addView(txtView, pos, lp_tab)
    }

    /**
     * Paints the underline and then the indicator before the children are drawn, so tab text
     * paints over them. The canvas is in scrolled content coordinates, so child positions plus
     * paddingLeft stay aligned with the tabs.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val height = height
        val paddingLeft = paddingLeft
        var rightBound = right
        val top: Int
        val bottom: Int
        if (mTabsContainer != null) {
            if (mTabsContainer!!.getChildAt(mCurrentTab) != null) {
                val currentTab = mTabsContainer!!.getChildAt(mCurrentTab)
                top = currentTab.top
                bottom = currentTab.bottom
                rightBound = currentTab.right
            } else {
                bottom = height
                top = 0
            }
        } else {
            bottom = height
            top = 0
        }
        // For example, a tab from 0 to 100 with tabPadding 20 and indicatorSpacing 6 gives an
        // indicator top of 100 - 40 + 6 = 66 in the fixed-width branch below.
        val currentTabTop = top + bottom
        // draw underline
        canvas.drawRect(
            paddingLeft.toFloat(),
            (height - underlineHeight),
            (mTabsContainer!!.width + paddingLeft).toFloat(),
            height.toFloat(),
            mRectPaint
        )
        // draw indicator
        calcIndicatorRect()
        // The first branch needs both a positive height and a positive fixed width. With the -1
        // default width, the second branch draws the indicator flush with the view's bottom edge
        // across the interpolated tab span.
        when {
            (indicatorHeight > 0 && indicatorWidth > 0) && (isShowIndicator) -> {
                mIndicatorDrawable.setBounds(
                    mIndicatorMarginLeft.toInt() + paddingLeft + mIndicatorRect.left,
                    currentTabTop - tabPadding.toInt() * 2 + indicatorSpacing.toInt(),
                    paddingLeft + mIndicatorRect.right - mIndicatorMarginRight.toInt(),
                    currentTabTop - tabPadding.toInt() * 2 + indicatorSpacing.toInt() + indicatorHeight.toInt()
                )
                mIndicatorDrawable.draw(canvas)
            }
            (isShowIndicator) -> {
                mIndicatorDrawable.setBounds(
                    mIndicatorMarginLeft.toInt() + paddingLeft + mIndicatorRect.left,
                    height - indicatorHeight.toInt(),
                    paddingLeft + mIndicatorRect.right - mIndicatorMarginRight.toInt(),
                    height
                )
                mIndicatorDrawable.draw(canvas)
            }
        }
    }

    /**
     * 计算并重置tab指示器的位置
     */
    private fun calcIndicatorRect() {
        // Interpolates between the current tab and the next one by mCurrentPositionOffset, so the
        // indicator slides during a swipe. For example, current tab 0..100, next tab 100..160 and
        // offset 0.5 give 50..130.
        val currentTabView = mTabsContainer!!.getChildAt(mCurrentTab)
        if (currentTabView != null) {
            var left = currentTabView.left.toFloat()
            var right = currentTabView.right.toFloat()
            // The last tab has no neighbour, so its own bounds are used as they are.
            if (mCurrentTab < tabCount - 1) {
                val next: View = mTabsContainer!!.getChildAt(mCurrentTab + 1)
                val nextTabLeft = next.left.toFloat()
                val nextTabRight = next.right.toFloat()
                left = left + mCurrentPositionOffset * (nextTabLeft - left)
                right = right + mCurrentPositionOffset * (nextTabRight - right)
            }
            mIndicatorRect.left = left.toInt()
            mIndicatorRect.right = right.toInt()
            mTabRect.left = left.toInt()
            mTabRect.right = right.toInt()
            // A fixed-width indicator is centred in the current tab and then moved by offset times
            // half of each tab's width, which is the centre-to-centre distance of touching tabs.
            // For example, width 40 in a 100px tab at left 0 with a 60px next tab and offset 0.5
            // gives 30 + 0.5*(50+30) = 70, right 110.
            if (this.indicatorWidth >= 0) {
                var indicatorLeft =
                    currentTabView.left + (currentTabView.width - indicatorWidth) / 2
                if (mCurrentTab < tabCount - 1) {
                    val nextTab = mTabsContainer!!.getChildAt(mCurrentTab + 1)
                    indicatorLeft += mCurrentPositionOffset * (currentTabView.width / 2 + nextTab.width / 2)
                }
                mIndicatorRect.left = indicatorLeft.toInt()
                mIndicatorRect.right = (mIndicatorRect.left + indicatorWidth).toInt()
            }
        }
    }

    /**
     * Requires a pager with an adapter and a non-empty title array as long as the adapter's item
     * count; each failed check throws IllegalStateException with its message.
     */
    fun setViewPager(vp: ViewPager2?, titles: Array<out String?>?) {
        check(!(vp == null || vp.adapter == null)) { "ViewPager or ViewPager adapter can not be NULL !" }
        check(!(titles == null || titles.isEmpty())) { "Titles can not be EMPTY !" }
        check(!(titles!!.size != vp!!.adapter!!.itemCount)) { "Titles length must be the same as the page count !" }
        mViewPager = vp
        mTitles = ArrayList()
        Collections.addAll(mTitles!!, *titles)
        // Unregistering first keeps a repeated call from registering the same callback twice.
        mViewPager!!.unregisterOnPageChangeCallback(callback)
        mViewPager?.registerOnPageChangeCallback(callback)
        notifyDataSetChanged()
    }

    /**
     * Replaces the titles and rebuilds the tabs; unlike setViewPager, it does not compare the
     * count with the pager's pages.
     */
    fun updateTableTitle(titles: Array<String>) {
        if (mTitles == null) mTitles = ArrayList()
        else mTitles!!.clear()
        Collections.addAll(mTitles!!, *titles)
        notifyDataSetChanged()
    }

    /**
     * 更新数据
     */
    private fun notifyDataSetChanged() {
        // Rebuilds every tab from mTitles with fresh TextViews. When no titles are set, tabCount
        // falls back to the adapter's count, but no tab views are created.
        mTabsContainer?.removeAllViews()
        tabCount = if (mTitles == null) {
            mViewPager?.adapter?.itemCount ?: 0
        } else mTitles!!.size
        var pos = 0
        if (mTitles != null) {
            for (title in mTitles!!) addTab(pos, title, TextView(mContext)).also { pos++ }
        }
        // This pass is needed because addTab styles every tab as unselected; it restyles
        // mCurrentTab and applies the padding to all tabs.
        updateTabStyles()
    }

    /**
     * 更新tab样式及其属性
     */
    private fun updateTabStyles() {
        for (i in 0 until tabCount) {
            // Children that are not TextViews are skipped.
            val v = mTabsContainer?.getChildAt(i) as? TextView
            if (v != null) {
                v.setTextColor(if (i == mCurrentTab) textSelectColor else textNormalColor)
                v.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    if (i == mCurrentTab) textSelectSize else textNormalSize
                )
                v.setPadding(tabPadding.toInt(), 0, tabPadding.toInt(), 0)
                if (isTextBold) {
                    v.paint.isFakeBoldText = i == mCurrentTab
                }
            }
        }
    }

    /**
     * HorizontalScrollView移到当前tab
     */
    private fun scrollToCurrentTab() {
        // With no tabs there is nothing to scroll to, and the child lookups below would find no
        // view.
        if (tabCount <= 0) {
            return
        }
        // The target moves along the current tab's width by the swipe fraction, so the row scrolls
        // smoothly between tabs.
        val offset = (mCurrentPositionOffset * mTabsContainer!!.getChildAt(mCurrentTab).width).toInt()
        var newScrollX = mTabsContainer!!.getChildAt(mCurrentTab).left + offset
        // Except for the settled first tab, the target is shifted so the tab's centre lands in the
        // middle of the visible width. For example, width 400, paddingLeft 0, tab left 300 and
        // width 100 at offset 0 give 300 - 200 + 50 = 150.
        if (mCurrentTab > 0 || offset > 0) {
            val width = width
            newScrollX -= width / 2 - paddingLeft
            calcIndicatorRect()
            newScrollX += (mTabRect.right - mTabRect.left) / 2
        }
        if (newScrollX != mLastScrollX) {
            mLastScrollX = newScrollX
            scrollTo(newScrollX, 0)
        }
    }

    /**
     * Wraps the superclass state in a Bundle together with the current tab index.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("instanceState", super.onSaveInstanceState())
        bundle.putInt("mCurrentTab", mCurrentTab)
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var state = state
        if (state is Bundle) {
            val bundle = state
            mCurrentTab = bundle.getInt("mCurrentTab")
            state = bundle.getParcelable("instanceState")
            // Restyling and scrolling happen only for a non-zero index when tabs already exist;
            // otherwise only mCurrentTab is restored, and the next rebuild styles the tabs from
            // it.
            if (mCurrentTab != 0 && mTabsContainer!!.childCount > 0) {
                updateTabSelection(mCurrentTab)
                scrollToCurrentTab()
            }
        }
        // The superclass receives its own unwrapped state, not the Bundle built here.
        super.onRestoreInstanceState(state)
    }

    /**
     * tab选中处理
     */
    private fun updateTabSelection(position: Int) {
        // Applies the same styling as updateTabStyles but without the padding, and invalidates
        // each TextView so the fake-bold change is redrawn.
        mCurrentTab = position
        for (i in 0 until tabCount) {
            val tabView = mTabsContainer!!.getChildAt(i)
            val isSelect = i == position
            val tab_txt = tabView as? TextView
            if (tab_txt != null) {
                tab_txt.setTextColor(if (isSelect) textSelectColor else textNormalColor)
                tab_txt.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    if (isSelect) textSelectSize else textNormalSize
                )
                if (isTextBold) {
                    tab_txt.paint.isFakeBoldText = isSelect
                }
                tab_txt.invalidate()
            }
        }
    }

    /**
     * 对外的ViewPager的回调接口
     */
    interface OnTagSelectListener {
        fun onTagSelected(position: Int, tag: String?)
    }

    /**
     * An inner class, so the callbacks can write this view's fields directly.
     */
    inner class MyOnPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        /**
         * Called repeatedly during a swipe. Storing position and offset and then invalidating
         * animates the indicator, because onDraw recomputes it from these fields.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            mCurrentTab = position
            mCurrentPositionOffset = positionOffset
            scrollToCurrentTab()
            invalidate()
        }

        override fun onPageScrollStateChanged(state: Int) {}

        /**
         * Text colours, sizes and bold state change only here, when a page becomes selected, not
         * while dragging.
         */
        override fun onPageSelected(position: Int) {
            this.logd("onPageSelected:$position")
            updateTabSelection(position)
            invalidate()
        }
    }

    /**
     * 获取Tab容器
     */
    val tabsContainer: LinearLayout?
        get() = mTabsContainer

    /**
     * 获取当前tab位置
     */
    val currentTab: Int
        get() = mCurrentTab


    /**
     * 对外Tab选择监听
     */
    fun addOnTagSelectListener(listener: OnTagSelectListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        selectListener = listener
    }

    /**
     * Runs after the property initialisers above, so the paints and drawable already exist when
     * initResource configures them.
     */
    init {
        initResource(context, attrs)
    }

    /**
     * 初始化资源
     */
    private fun initResource(context: Context, attrs: AttributeSet?) {
        // The context is stored for creating tab TextViews later in notifyDataSetChanged.
        mContext = context
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MyTabLayout)
        textNormalSize = ta.getDimension(
            R.styleable.MyTabLayout_textNormalSize,
            sp2px(context, 14f).toFloat()
        )
        // Defaults to the already resolved normal size, which is why textNormalSize is read first.
        textSelectSize = ta.getDimension(R.styleable.MyTabLayout_textSelectSize, textNormalSize)
        textNormalColor = ta.getColor(R.styleable.MyTabLayout_textNormalColor, -0x777778)
        textSelectColor = ta.getColor(R.styleable.MyTabLayout_textSelectColor, -0x1000000)
        underlineHeight =
            ta.getDimension(R.styleable.MyTabLayout_underLineHeight, dp2px(context, .5f).toFloat())
        indicatorWidth = ta.getDimension(R.styleable.MyTabLayout_indicatorWidth, -1f)
        indicatorHeight =
            ta.getDimension(R.styleable.MyTabLayout_indicatorHeight, dp2px(context, 3f).toFloat())
        isShowIndicator = ta.getBoolean(R.styleable.MyTabLayout_isShowIndicator, true)
        indicatorSpacing =
            ta.getDimension(R.styleable.MyTabLayout_indicatorSpacing, dp2px(context, 6f).toFloat())
        isTextBold = ta.getBoolean(R.styleable.MyTabLayout_isTextBold, true)
        underlineColor =
            ta.getColor(R.styleable.MyTabLayout_underlineColor, Color.parseColor("#EEEEEE"))
        indicatorColor = ta.getColor(R.styleable.MyTabLayout_indicatorColor, -0x1000000)
        indicatorRadius =
            ta.getDimension(R.styleable.MyTabLayout_indicatorRadius, dp2px(context, 3f).toFloat())
        tabSpaceEqual = ta.getBoolean(R.styleable.MyTabLayout_tabSpaceEqual, false)
        // The default padding depends on tabSpaceEqual, which is why that flag is read first: 18dp
        // for equal tabs and 20dp otherwise.
        tabPadding = ta.getDimension(
            R.styleable.MyTabLayout_tabPadding,
            dp2px(context, (if (tabSpaceEqual) 18 else 20).toFloat()).toFloat()
        )
        tabTextGravity = ta.getInt(R.styleable.MyTabLayout_tabTextGravity, -1)
        ta.recycle()

        //底部线条
        mRectPaint.color = underlineColor
        mDotPaint.color = Color.RED
        mDotPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)

        // indicator
        mIndicatorDrawable.setColor(indicatorColor)
        mIndicatorDrawable.cornerRadius = indicatorRadius

        // 容器
        mTabsContainer = LinearLayout(context)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        mTabsContainer!!.layoutParams = params

        //tab内容对齐方式
        mTabsContainer!!.gravity = when (tabTextGravity) {
            // Values 0 to 3 pick a gravity; any other value, including the -1 default, gives
            // CENTER_VERTICAL.
            0 -> Gravity.LEFT
            1 -> Gravity.RIGHT
            2 -> Gravity.CENTER_VERTICAL
            3 -> Gravity.CENTER_HORIZONTAL
            else -> Gravity.CENTER_VERTICAL
        }
        // Fill viewport stretches the container to at least the visible width, so weighted tabs
        // have space to share.
        isFillViewport = true
        // A ViewGroup skips onDraw by default; clearing this flag lets the underline and indicator
        // be painted.
        setWillNotDraw(false)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        addView(mTabsContainer)
    }

    /**
     * Converts dp to pixels, rounded to the nearest pixel; for example, 3dp at density 2.75 gives
     * 8.25 + 0.5 = 8.75, truncated to 8.
     */
    private fun dp2px(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * Uses the same rounding with the font scale included, so text sizes follow the user's font
     * size setting.
     */
    private fun sp2px(context: Context, sp: Float): Int {
        val scaledDensity = context.resources.displayMetrics.scaledDensity
        return (sp * scaledDensity + 0.5f).toInt()
    }
}
