/*
 * Shows one interest group as an avatar image, a name, one of two text lines and a red dot. The
 * look is fixed once at construction from the groupType styled attribute. That value sets the
 * avatar size, its corner radius, which text line is visible and whether the name is bold. setView
 * then fills the image and texts from an InterestEntity, and setRedDot changes the dot's
 * visibility.
 */
package com.base.library.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.library.R
import com.base.library.base.entity.InterestEntity
import com.base.library.databinding.ViewGroupBinding
import com.base.library.util.dp2px
import com.base.library.util.show

class GroupView : ConstraintLayout {
    /**
     * Set in init, which the constructor calls, so it is non-null for any constructed view; every
     * access still goes through safe calls.
     */
    private var binding: ViewGroupBinding? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.GroupView)
        // A missing attribute or a null typed array both give style 0, which falls into the else
        // branch below.
        groupType = typedArray?.getInt(R.styleable.GroupView_groupType, 0) ?: 0
        init()
    }

    /**
     * This initializer runs when the super constructor returns, before the secondary constructor
     * body, so the styled value read there is not reset to 0.
     */
    private var groupType = 0
    private fun init() {
        inflate(context, R.layout.view_group, this)
        binding = ViewGroupBinding.bind(this)
        // Style 1 is a large avatar with the down text, style 2 is a compact avatar with both text
        // lines hidden and a normal-weight name, and any other value is a large avatar with the
        // follow line.
        when (groupType) {
            1 -> {
                binding?.viewGroupUiv?.setWidthHeight(dp2px(36), dp2px(36))
                binding?.viewGroupUiv?.setRadius(dp2px(8))
                binding?.viewGroupDownTv?.visibility = View.VISIBLE
                binding?.viewGroupFollowTv?.visibility = View.GONE
                binding?.viewGroupNameTv?.isBold(true)
            }
            2 -> {
                binding?.viewGroupUiv?.setWidthHeight(dp2px(18), dp2px(18))
                binding?.viewGroupUiv?.setRadius(dp2px(4))
                binding?.viewGroupDownTv?.visibility = View.GONE
                binding?.viewGroupFollowTv?.visibility = View.GONE
                binding?.viewGroupNameTv?.isBold(false)
            }
            else -> {
                binding?.viewGroupUiv?.setWidthHeight(dp2px(36), dp2px(36))
                binding?.viewGroupUiv?.setRadius(dp2px(8))
                binding?.viewGroupDownTv?.visibility = View.GONE
                binding?.viewGroupFollowTv?.visibility = View.VISIBLE
                binding?.viewGroupNameTv?.isBold(true)
            }
        }

    }

    fun setView(group: InterestEntity, down: String = "") {
        binding?.apply {
            viewGroupUiv.setImage(group.portrait)
            // The group name is shown with 吧 appended, so a name X shows as X吧.
            viewGroupNameTv.text = "${group.name}吧"
            viewGroupDownTv.text = down
            viewGroupFollowTv.text = "关注:${group.follow}  成员:${group.total_member}"
        }
    }


    /**
     * v is used directly as a View visibility value, so 0 means View.VISIBLE. For that case
     * show(0) is also applied to the dot before the visibility is assigned.
     */
    fun setRedDot(v: Int) {

        if (v == 0) {
            binding?.redDot?.apply {
                show(0)
            }
        }
        binding?.redDot?.apply {
            this.visibility = v
        }
    }


}
