/*
 * Builds the room-opening share poster by inflating a layout, filling in the owner's portrait,
 * name and one-line introduction, and showing up to two invited users. The filled view then goes
 * to ShareImgManager.setLubanImages along with the caller's dialog and listener.
 */
package com.base.library.util

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.base.library.R
import com.base.library.base.entity.HomeRoomEntity
import com.base.library.view.UserImageView
import com.base.library.view.dialog.TipDialog

/**
 * 绘制开房分享海报
 */
internal suspend fun shareBeginImage(
    context: FragmentActivity,
    roomEntity: HomeRoomEntity,
    dialog: TipDialog?,
    listener: ShareImgManager.ShareImgListener
) {
    // The layout is inflated with no parent, so it is not attached to any window here and only
    // carries the poster content passed on at the end.
    val view = View.inflate(context, R.layout.share_begin_img, null)

    // 房主
    val userIv = view.findViewById<UserImageView>(R.id.user_iv)
    val userNameTv = view.findViewById<TextView>(R.id.user_name_tv)
    val userTypeTv = view.findViewById<TextView>(R.id.user_type_tv)

    // If the owner is null, the safe calls hand null to all three views instead of throwing.
    userIv.setImage(roomEntity.user?.portrait)
    userNameTv.text = roomEntity.user?.name
    userTypeTv.text = roomEntity.user?.one_sentence_introduction

    // 邀请用户
    val titleTv = view.findViewById<TextView>(R.id.homelist_invitationtitle_tv)
    val userCl2 = view.findViewById<View>(R.id.user_cl2)
    val userCl3 = view.findViewById<View>(R.id.user_cl3)

    // let does not skip a null list here; isNullOrEmpty treats null and an empty list alike and
    // hides the title and both invite rows.
    roomEntity.invite_user.let { inviteUser->
        if (inviteUser.isNullOrEmpty()) {
            titleTv.visibility = View.GONE
            userCl2.visibility = View.GONE
            userCl3.visibility = View.GONE
        } else {
            titleTv.visibility = View.VISIBLE
            userCl2.visibility = View.VISIBLE
            val userIv2 = view.findViewById<UserImageView>(R.id.user_iv2)
            val userNameTv2 = view.findViewById<TextView>(R.id.user_name_tv2)
            val userTypeTv2 = view.findViewById<TextView>(R.id.user_type_tv2)
            // Index 0 is always present because the list is non-empty in this branch; with exactly
            // one invitee the third row is hidden, and entries past the second are never shown.
            userIv2.setImage(inviteUser[0].portrait)
            userNameTv2.text = inviteUser[0].name
            userTypeTv2.text = inviteUser[0].one_sentence_introduction
            if (inviteUser.size > 1) {
                userCl3.visibility = View.VISIBLE
                val userIv3 = view.findViewById<UserImageView>(R.id.user_iv3)
                val userNameTv3 = view.findViewById<TextView>(R.id.user_name_tv3)
                val userTypeTv3 = view.findViewById<TextView>(R.id.user_type_tv3)
                userIv3.setImage(inviteUser[1].portrait)
                userNameTv3.text = inviteUser[1].name
                userTypeTv3.text = inviteUser[1].one_sentence_introduction
            } else {
                userCl3.visibility = View.GONE
            }
        }
    }

    // Runs only after every field and visibility has been set, so the view it receives is
    // complete.
    ShareImgManager.setLubanImages(context, view, dialog, listener)
}
