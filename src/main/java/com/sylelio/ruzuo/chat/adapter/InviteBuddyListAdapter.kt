/*
 * Shows users with one action button whose meaning depends on the mode set by setType. Mode 1
 * toggles users into a selection capped at 10, while -1 and 2 send a one-off invite through
 * GetInviteUserListener. Chosen and invited users are kept in addUserList, and the ids given to
 * setCurrentRoomUser mark users whose button does nothing. Each click edits addUserList and calls
 * notifyDataSetChanged, and convert then derives the button text, selected flag and background
 * from those two lists.
 */
package com.sylelio.ruzuo.chat.adapter

import android.widget.CheckedTextView
import androidx.core.content.ContextCompat
import com.base.library.base.entity.UserEntity
import com.base.library.util.toast
import com.base.library.util.UMTranceManager
import com.base.library.view.UserImageView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R

class InviteBuddyListAdapter : BaseQuickAdapter<UserEntity, BaseViewHolder>(R.layout.item_speak_list) {
    /**
     * The mode is -1 until setType is called; with any value other than 1, -1 or 2, clicks do
     * nothing and no label is set.
     */
    private var type = -1
    private val isCurrentRoomUser by lazy { mutableListOf<Int>() }
    val addUserList by lazy { mutableListOf<UserEntity>() }
    /**
     * This does not refresh rows, so call it before binding or notify afterwards.
     */
    fun setType(type: Int) {
        this.type = type
    }

    /**
     * Replaces rather than merges the room member ids, then redraws every row.
     */
    fun setCurrentRoomUser(userList: List<Int>) {
        isCurrentRoomUser.clear()
        isCurrentRoomUser.addAll(userList)
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: UserEntity) {
        val inviteUser = holder.getView<UserImageView>(R.id.item_msguser_iv)
        val agreeButton = holder.getView<CheckedTextView>(R.id.agreeBt)

        inviteUser.setImage(item.portrait)
        holder.setText(R.id.item_msgname_tv, item.name)
        holder.setText(R.id.item_msgtype_tv, item.one_sentence_introduction)

        // The listener is reattached on each bind so it acts on the row's current item; membership
        // checks on addUserList rely on UserEntity equality.
        agreeButton.setOnClickListener {
            Tracker.onClick(it)
            if (!isCurrentRoomUser.contains(item.user_id)) {
                if (type == 1) {
                    // toggle selection, at most 10 users
                    if (addUserList.contains(item)) {
                        addUserList.remove(item)
                        notifyDataSetChanged()
                    } else {
                        // With 10 already chosen, an eleventh tap only shows a toast and leaves
                        // the list unchanged.
                        if (addUserList.size >= 10) {
                            toast("最多邀请10个人")
                        } else {
                            addUserList.add(item)
                            notifyDataSetChanged()
                        }
                    }

                } else if (type == -1) {
                    // Invites are one-way: a second tap on an invited user does nothing, and only
                    // removeAddUser takes a user back out.
                    if (!addUserList.contains(item)) {
                        inviteUserListener?.getInviteUserInterface(item)
                        addUserList.add(item)
                        notifyDataSetChanged()
                    }
                } else if (type == 2) {
                    if (!addUserList.contains(item)) {
                        UMTranceManager.getInstance().GROUP_INVITE()
                        inviteUserListener?.getInviteUserInterface(item)
                        addUserList.add(item)
                        notifyDataSetChanged()
                    }
                }
            }
        }

        // In mode 1, selected=true marks the not-yet-added state; room members still show these
        // labels even though their clicks are ignored.
        if (type == 1) {
            if (addUserList.contains(item)) {
                agreeButton.text = "已添加"
                agreeButton.isSelected = false
            } else {
                agreeButton.text = "添加"
                agreeButton.isSelected = true
            }
        } else if (type == -1) {
            // Room membership is checked first, so a room member who is also in addUserList shows
            // the in-room label.
            if (isCurrentRoomUser.contains(item.user_id)) {
                agreeButton.text = "在这个房间"
                agreeButton.isSelected = false
                // The background is cleared for finished states and restored for the open state,
                // because a recycled row may arrive with either.
                agreeButton.background =null
            } else if (addUserList.contains(item)) {
                agreeButton.text = "已邀请"
                agreeButton.isSelected = false
                agreeButton.background =null
            } else {
                agreeButton.setBackgroundResource(R.drawable.shape_15_follow_white_green)
                agreeButton.text = "邀请"
                agreeButton.isSelected = true
            }
        } else if (type == 2) {
            if (isCurrentRoomUser.contains(item.user_id)) {
                agreeButton.text = "已加入"
                agreeButton.isSelected = false
                agreeButton.background =null
            } else if (addUserList.contains(item)) {
                agreeButton.text = "已邀请"
                agreeButton.isSelected = false
                agreeButton.background =null
            } else {
                agreeButton.setBackgroundResource(R.drawable.shape_15_follow_white_green)
                agreeButton.text = "邀请"
                agreeButton.isSelected = true
            }
        }




    }

    /**
     * Returns addUserList itself, so later clicks change what the caller holds.
     */
    fun getAddUser(): List<UserEntity> {
        return addUserList
    }

    fun removeAddUser(userEntity: UserEntity) {
        addUserList.remove(userEntity)
        notifyDataSetChanged()
    }
    private fun getColor(resId: Int) = ContextCompat.getColor(context, resId)



    interface GetInviteUserListener {
        fun getInviteUserInterface(userEntity: UserEntity)
    }

    private var inviteUserListener: GetInviteUserListener? = null

    fun setInviteUserListener(Listener: GetInviteUserListener?) {
        this.inviteUserListener = Listener
    }

}
