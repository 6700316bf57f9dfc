/*
 * Shows one page of selectable labels and keeps their selected flags in step with a listener that
 * holds the chosen labels. The labels are read back from the fragment arguments on every access.
 * The listener is looked up among the sibling fragments on every access. A tap toggles a label
 * through the listener and redraws the tags. A "labe_delete" bus event clears the matching label's
 * flag and rebuilds the tags.
 */
package com.sylelio.ruzuo.chat

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.base.library.base.BaseFragment
import com.base.library.base.EmptyVM
import com.base.library.base.entity.UserLabelEntity
import com.base.library.navigation.FragmentHelper
import com.base.library.util.toast
import com.base.library.view.TagLinkView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.chat.adapter.LabelAdapter
import com.sylelio.ruzuo.chat.view.OnCreateListener
import com.sylelio.ruzuo.databinding.FragmentLabelFragmentBinding

/**
 * One page of the label dialog. The labels travel in the arguments and the listener is the label
 * dialog, which is shown in the same fragment manager as its pages, so the page can be rebuilt
 * without arguments to its constructor.
 */
class LabelFragment() : BaseFragment<EmptyVM, FragmentLabelFragmentBinding>() {
    constructor(list: List<UserLabelEntity>, listener: OnCreateListener) : this() {
        FragmentHelper.getArguments(this).putParcelableArrayList(LABELS, ArrayList(list))
    }

    /**
     * Falls back to an empty list when there are no arguments or no LABELS entry, so the page then
     * shows no tags.
     */
    val list: List<UserLabelEntity>
        get() = arguments?.getParcelableArrayList<UserLabelEntity>(LABELS) ?: emptyList()
    /**
     * Takes the first fragment in the parent fragment manager that implements OnCreateListener;
     * Kotlin's first throws NoSuchElementException if there is none, so any tap or count check
     * needs such a fragment attached.
     */
    val listener: OnCreateListener
        get() = parentFragmentManager.fragments.first { it is OnCreateListener } as OnCreateListener

    internal val mAdapter by lazy { LabelAdapter() }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            labelList.setListener(object : TagLinkView.TagLinkListener<UserLabelEntity> {
                override fun setItem(): TagLinkView.ViewHolderAdapter<UserLabelEntity> {
                    // Unchecked cast: the lazily built LabelAdapter is handed to TagLinkView as
                    // the holder for UserLabelEntity items.
                    return mAdapter as TagLinkView.ViewHolderAdapter<UserLabelEntity>
                }

                override fun onClick(index: Int): View.OnClickListener {
                    return View.OnClickListener {
                        val label = list[index]
                        // Only selecting is capped: with 3 labels already in listener.data,
                        // tapping an unselected label only shows the toast, while tapping a
                        // selected one still goes through.
                        if (!label.isSelected) {
                            // At most 3 labels may be selected
                            if (listener.data.size >= 3) {
                                "您最多选择3个标签".toast()
                            } else {
                                listener.addData(label)
                                label.isSelected = !label.isSelected
                                labelList.drawTags()
                            }
                        } else {
                            // A selected label goes through the same addData call, then its flag
                            // is flipped back to false and the tags are redrawn.
                            listener.addData(label)
                            label.isSelected = !label.isSelected
                            labelList.drawTags()
                        }
                    }
                }
            })
            labelList.setTagAll(list)
        }
        // Tied to viewLifecycleOwner, so events stop arriving once the view is destroyed; payloads
        // that are not UserLabelEntity are ignored.
        LiveEventBus.get<Any>("labe_delete").observe(viewLifecycleOwner, Observer {
            if (it is UserLabelEntity) {
                // Matches by id rather than by object, so a label removed elsewhere is found on
                // this page; setTagAll then rebuilds every tag from the updated list.
                list.forEach { label ->
                    if (label.id == it.id) {
                        label.isSelected = false
                    }
                }
                binding?.labelList?.setTagAll(list)
            }
        })
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_label_fragment
    }

    companion object {
        private const val LABELS = "LABELS"
    }
}
