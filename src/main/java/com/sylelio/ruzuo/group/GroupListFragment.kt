/*
 * Shows a paged list of groups with two drop-down filter panels, one for labels and one for sort
 * order, above it. After the open transition, autoRefresh fires the refresh listener. While no
 * filter ids are set, that listener loads the label options. Their observer fills both panels,
 * takes the first label and sort as the current ids, and then requests the group list. start()
 * opens a panel over a dimmed backdrop. stop() animates it closed, reads the chosen label tag and
 * sort item when the animation ends, and reloads only if an id changed; follow toggles and two
 * LiveEventBus events keep rows in step with other screens.
 */
package com.sylelio.ruzuo.group

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.library.base.BaseFragment
import com.base.library.base.entity.GroupEntity
import com.base.library.base.entity.LabelEntity
import com.base.library.base.entity.UserLabelEntity
import com.base.library.util.UMTranceManager
import com.base.library.util.color
import com.base.library.util.dp2px
import com.base.library.util.publicDialog
import com.base.library.util.setCompoundDrawablesExt
import com.base.library.util.toast
import com.base.library.view.TagLinkView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.chat.adapter.LabelAdapter
import com.sylelio.ruzuo.databinding.FragmentGroupListBinding
import com.sylelio.ruzuo.group.adapter.GroupListAdapter
import com.sylelio.ruzuo.group.adapter.GroupSortAdapter

class GroupListFragment :
    BaseFragment<GroupViewModel, FragmentGroupListBinding>(),
    View.OnClickListener {

    override fun getLayoutId() = R.layout.fragment_group_list
    override fun getStatusBarColor(): Int = R.color.white
    override fun getStatusBarDarkFont(): Boolean = true

    private val mGroupAdapter by lazy { GroupListAdapter() }
    private val sortAdapter by lazy { GroupSortAdapter() }
    private val mLabelAdapter by lazy { LabelAdapter() }

    /**
     * Ids of the current filter. While either is empty, a refresh reloads the label options
     * instead of the list. setClassification and setSort set them to the first entries, and stop()
     * overwrites them, writing an empty string for any id not above -1.
     */
    private var labelId = ""
    private var sortId = ""

    override fun initView(view: View, savedInstanceState: Bundle?) {

        binding?.title?.text = "全部吧"
        binding?.report?.isVisible = true

        binding?.leftTitle?.setOnClickListener(this)
        binding?.report?.setOnClickListener(this)

        binding?.apply {
            groupList.setAdapter(mGroupAdapter)
            groupList.setEndText("暂时没有更多吧")
            groupList.setEnableLoadMore(true)
            // 去除刷新动画
            groupList.recyclerView?.itemAnimator = null
            groupList.setEmpty("现在没有吧", "赶快去创建一个吧吧", R.drawable.request_empty_no_room_placeholder)
            // Load-more always asks for the next page with the current ids. A refresh asks
            // directly only when both ids are non-empty; otherwise it goes through
            // labelListOptions, whose observer sets the ids and then fetches.
            groupList.setOnRefreshLoadMoreListener { isLoadMore ->
                if (isLoadMore) {
                    viewModel.getGroupList("2", binding?.groupList?.page!!, sortId, labelId)
                } else if (!sortId.isNullOrEmpty() && !labelId.isNullOrEmpty()) {
                    viewModel.getGroupList("2", binding?.groupList?.page!!, sortId, labelId)
                } else {
                    viewModel.labelListOptions()
                }
            }

            // mType 1 is the label panel and 2 is the sort panel. Tapping the header of the panel
            // already open closes it; otherwise start() opens that panel or switches to it.
            groupClassificationTv.setOnClickListener {
                if (groupFl.isVisible && mType == 1) {
                    stop()
                } else {
                    start(1)
                }
            }

            groupSortTv.setOnClickListener {
                if (groupFl.isVisible && mType == 2) {
                    stop()
                } else {
                    start(2)
                }
            }

            groupFl.setOnClickListener {
                stop()
            }

        }

        mGroupAdapter.setOnItemClickListener { _, _, position ->
            present(GroupDetailFragment.newInstance("" + mGroupAdapter.data[position].group_id))
        }

        // The follow button does nothing unless role is 0. With is_follow 1 the code sends act -1
        // and sets 2 on success; with any other value it sends 1 and sets 1. setList with the same
        // data makes the adapter redraw the changed flag.
        mGroupAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.is_follow_tv) {
                if (mGroupAdapter.data[position].role == 0) {
                    if (mGroupAdapter.data[position].is_follow == 1) {
                        followGroup(
                            "" + mGroupAdapter.data[position].group_id,
                            -1, {
                                mGroupAdapter.data[position].is_follow = 2
                                mGroupAdapter.setList(mGroupAdapter.data)
                            }) { _, error ->
                            toast(error)
                        }
                    } else {
                        followGroup(
                            "" + mGroupAdapter.data[position].group_id,
                            1, {
                                mGroupAdapter.data[position].is_follow = 1
                                mGroupAdapter.setList(mGroupAdapter.data)
                            }) { _, error ->
                            toast(error)
                        }
                    }
                }
            }
        }

        // A success hands the page's items to the list view; a failure passes the error value to
        // error().
        viewModel.mGroupList.observe(this) {
            if (it.isSuccess) {
                binding?.groupList?.setData(it.data?.data)
            } else {
                binding?.groupList?.error(it.error)
            }
        }

        // Both panels are filled before getGroupList, because they set labelId and sortId; the
        // first request would otherwise go out with empty ids. A null result shows error -1.
        viewModel.mLabelList.observe(this) {
            if (it != null) {
                setClassification(it)
                setSort(it)
                viewModel.getGroupList("2", binding?.groupList?.page!!, sortId, labelId)
            } else {
                binding?.groupList?.error(-1)
            }
        }

        // A group created elsewhere triggers a full refresh. This observer is tied to the fragment
        // itself, while the follow sync below uses viewLifecycleOwner.
        LiveEventBus
            .get<Any>("Create_Group")
            .observe(this) {
                binding?.groupList?.autoRefresh()
            }

        // Follow changes made on the detail screen arrive as a GroupEntity. The row with the same
        // group_id copies its is_follow and only that row is redrawn. Other payloads, and groups
        // not in the loaded data, are ignored.
        LiveEventBus
            .get<Any>("GROUP_FOLLOW_DETAIL_TAG")
            .observe(viewLifecycleOwner) {
                if (it is GroupEntity) {
                    val first = mGroupAdapter.data?.find { entity ->
                        entity.group_id == it.group_id
                    }
                    first?.apply {
                        val indexOf = mGroupAdapter.data?.indexOf(this) ?: -1
                        if (indexOf != -1) {
                            is_follow = it.is_follow
                            mGroupAdapter?.apply {
                                notifyItemChanged(indexOf)
                            }
                        }
                    }
                }
            }

    }

    /**
     * The first load waits for the open transition to finish, not for initView.
     */
    override fun onOpenAnimationEnd() {
        super.onOpenAnimationEnd()
        binding?.groupList?.autoRefresh()
    }

    /**
     * If the sort list is empty, the method returns early and leaves sortId and the panel as they
     * are. A tap only stores the index and restyles the header: index 0 uses c333333 without bold,
     * and any other index uses bold c3a8867. sortId itself changes later, in stop(), which reads
     * sortAdapter.index.
     */
    fun setSort(userLabelEntity: LabelEntity) {
        if (userLabelEntity.sort.size <= 0) {
            return
        } else {
            sortId = userLabelEntity.sort[0].id.toString()
            binding?.groupSortTv?.text = userLabelEntity.sort[0].alias
        }
        binding?.groupSortRv?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = sortAdapter
            sortAdapter.setOnItemClickListener { _, _, position ->
                sortAdapter.index = position
                binding?.groupSortTv?.text = sortAdapter.getItem(position).alias

                if (position == 0) {
                    binding?.groupSortTv?.setTextColor(color(R.color.c333333))
                    binding?.groupSortTv?.paint?.isFakeBoldText = false
                } else {
                    binding?.groupSortTv?.setTextColor(color(R.color.c3a8867))

                    binding?.groupSortTv?.paint?.isFakeBoldText = true
                }
                stop()
            }
            sortAdapter.setNewInstance(userLabelEntity.sort.toMutableList())
        }
    }

    /**
     * As with setSort, an empty label list leaves labelId unchanged. The tap handler marks exactly
     * the tapped tag as selected, updates the header text and style, redraws the tags and closes
     * the panel. labels[0] is preselected so that stop() finds a selected tag by default.
     */
    fun setClassification(userLabelEntity: LabelEntity) {
        if (userLabelEntity.labels.size <= 0) {
            return
        } else {
            labelId = userLabelEntity.labels[0].id.toString()
            binding?.groupClassificationTv?.text = userLabelEntity.labels[0].label
        }
        binding?.groupClassificationTlk?.setListener(object :
            TagLinkView.TagLinkListener<UserLabelEntity> {
            override fun setItem(): TagLinkView.ViewHolderAdapter<UserLabelEntity> {
                return mLabelAdapter as TagLinkView.ViewHolderAdapter<UserLabelEntity>
            }

            override fun onClick(index: Int): View.OnClickListener {
                return View.OnClickListener {
                    binding?.groupClassificationTlk?.tags?.forEachIndexed { i, tag ->
                        if (tag is UserLabelEntity) {
                            tag.isSelected = i == index
                            if (tag.isSelected) {
                                binding?.groupClassificationTv?.text = tag.label
                                if (index == 0) {
                                    binding?.groupClassificationTv?.setTextColor(color(R.color.c333333))
                                    binding?.groupClassificationTv?.paint?.isFakeBoldText = false
                                } else {
                                    binding?.groupClassificationTv?.setTextColor(color(R.color.c3a8867))
                                    binding?.groupClassificationTv?.paint?.isFakeBoldText = true
                                }
                            }
                        }
                    }
                    binding?.groupClassificationTlk?.drawTags()
                    stop()
                }
            }
        })
        userLabelEntity.labels[0].isSelected = true
        binding?.groupClassificationTlk?.setTagAll(userLabelEntity.labels)
    }

    /**
     * act -1 goes through a confirmation dialog, and the request runs only from its positive
     * button. Any other act is sent straight away. act reaches the view model as a string, such as
     * "1" or "-1".
     */
    fun followGroup(
        group_id: String,
        act: Int,
        success: () -> Unit = {},
        errors: (Int, String?) -> Unit = { _, _ -> },
    ) {
        if ("-1".equals("" + act)) {
            activity?.let {
                publicDialog(it, "确认取消关注吧吗", "取关后，不会再收到关于这个吧的通知", {
                    viewModel.followGroup(group_id, "" + act, success, errors)
                }, "确定", "点错了")
            }
        } else {
            viewModel.followGroup(group_id, "" + act, success, errors)
        }
    }

    /**
     * -1 means no panel is open; 1 and 2 match the header that start() was called for.
     */
    private var mType = -1

    /**
     * Reopening the type already shown returns early, so its animations do not replay.
     */
    fun start(type: Int) {
        if (mType == type) {
            return
        }
        mType = type

        // This is read before groupFl is made visible. Animations therefore run only when the
        // overlay was hidden; switching panels while it is open only swaps content and header
        // icons.
        val animate = binding?.groupFl?.isGone

        // The active header gets ic_group_top2 and the other gets ic_group_top; stop() resets both
        // to ic_group_top.
        if (type == 1) {
            binding?.groupClassificationTv?.setCompoundDrawablesExt(
                R.drawable.ic_group_top2, 2, dp2px(5)
            )
            binding?.groupSortTv?.setCompoundDrawablesExt(
                R.drawable.ic_group_top, 2, dp2px(5)
            )

            binding?.groupClassificationTlk?.isVisible = true
            binding?.groupSortRv?.isVisible = false

        } else {
            binding?.groupClassificationTv?.setCompoundDrawablesExt(
                R.drawable.ic_group_top, 2, dp2px(5)
            )
            binding?.groupSortTv?.setCompoundDrawablesExt(
                R.drawable.ic_group_top2, 2, dp2px(5)
            )

            binding?.groupClassificationTlk?.isVisible = false
            binding?.groupSortRv?.isVisible = true
        }

        // The backdrop starts transparent and switches to c88000000 when the fade starts, after a
        // 100 ms delay. It then fades from alpha 0 to 1 over 300 ms, while the panel plays
        // top_menu_enter2.
        if (animate == true) {
            binding?.groupView?.setBackgroundResource(R.color.transparent)
            ObjectAnimator.ofFloat(
                binding?.groupView,
                View.ALPHA, 0F, 1F
            ).apply {
                duration = 300
                startDelay = 100
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        binding?.groupView?.setBackgroundResource(R.color.c88000000)
                    }

                    override fun onAnimationRepeat(p0: Animator) {}

                    override fun onAnimationEnd(p0: Animator) {}

                    override fun onAnimationCancel(p0: Animator) {}

                })
            }.start()

            val animation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.top_menu_enter2)
            binding?.groupNsv?.startAnimation(animation)
        }

        binding?.groupFl?.isVisible = true
    }

    /**
     * The arrows and mType reset at once. The overlay hides, and any reload happens, only when the
     * 200 ms alpha_exit on the backdrop ends. The panel itself plays top_menu_exit2.
     */
    fun stop() {
        binding?.groupSortTv?.setCompoundDrawablesExt(
            R.drawable.ic_group_top, 2, dp2px(5)
        )
        binding?.groupClassificationTv?.setCompoundDrawablesExt(
            R.drawable.ic_group_top, 2, dp2px(5)
        )
        mType = -1

        val animation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.top_menu_exit2)
        binding?.groupNsv?.startAnimation(animation)

        val animation1 =
            AnimationUtils.loadAnimation(requireContext(), R.anim.alpha_exit).apply {
                duration = 200
            }
        binding?.groupView?.startAnimation(animation1)

        animation1.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation) {}

            override fun onAnimationRepeat(p0: Animation) {}

            override fun onAnimationEnd(p0: Animation) {
                binding?.groupFl?.isVisible = false

                // Only tags that are selected and have an id above -1 count, so a selection with
                // id -1 gives an empty label.
                var label = ""
                binding?.groupClassificationTlk?.tags?.forEach { tag ->
                    if (tag is UserLabelEntity) {
                        if (tag.isSelected && tag.id > -1) {
                            label = tag.id.toString()
                        }
                    }
                }
                var s = ""
                sortAdapter.getItem(sortAdapter.index)?.let {
                    if (it.id > -1) {
                        s = it.id.toString()
                    }
                }

                // For example, picking label 5 while labelId is "3" gives "5" ≠ "3", so both ids
                // are stored and refresh(false) reloads the list. Closing without changing
                // anything sends no request.
                if (label != labelId || s != sortId) {
                    labelId = label
                    sortId = s
                    binding?.groupList?.refresh(false)
                }
            }

        })
    }

    /**
     * A null view returns at once. report calls UMTranceManager's ALL_GROUP_CREATE before
     * presenting the create screen, and leftTitle pops this fragment.
     */
    override fun onClick(p0: View?) {
        when (p0?.id ?: return) {
            R.id.leftTitle -> pop()
            R.id.report -> {
                UMTranceManager.getInstance().ALL_GROUP_CREATE()
                present(CreateGroupFragment.newInstance())
            }
        }
    }

}
