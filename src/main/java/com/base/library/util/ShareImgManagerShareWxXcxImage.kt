/*
 * Fills one inflated share layout with either a booked room (HomeRoomEntity) or a live room
 * (RommInf), then passes the view, dialog and listener to ShareImgManager.setLubanImages. Each
 * branch sets its own background, title, count text, avatar slots and corner image. If both
 * arguments are non-null, the roomInfo branch runs second and overwrites the shared fields. Avatar
 * slots made visible by the first branch stay visible. With both null, the view is passed on as
 * inflated.
 */
package com.base.library.util

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.base.library.R
import com.base.library.base.entity.HomeRoomEntity
import com.base.library.base.entity.ManageVoice
import com.base.library.base.entity.RommInf
import com.base.library.base.entity.SpeakMember
import com.base.library.view.UserImageView
import com.base.library.view.dialog.TipDialog

internal suspend fun shareWxXcxImage(
    context: FragmentActivity,
    roomEntity: HomeRoomEntity?,
    roomInfo: RommInf?,
    dialog: TipDialog?,
    listener: ShareImgManager.ShareImgListener
) {
    val wxShareView: View = View.inflate(context, R.layout.share_wx_img2, null)
    // 绑定控件
    val userTitleTv = wxShareView.findViewById<TextView>(R.id.homelist_usertitle_tv)
    val userIv1 = wxShareView.findViewById<UserImageView>(R.id.user_iv1)
    val userIv2 = wxShareView.findViewById<UserImageView>(R.id.user_iv2)
    val userIv3 = wxShareView.findViewById<UserImageView>(R.id.user_iv3)
    val userIv4 = wxShareView.findViewById<UserImageView>(R.id.user_iv4)
    val userIv5 = wxShareView.findViewById<UserImageView>(R.id.user_iv5)
    val userIv6 = wxShareView.findViewById<UserImageView>(R.id.user_iv6)
    // The six slots are dereferenced with !! below, so the layout must contain all six ids.
    val userViews = arrayOf(userIv1, userIv2, userIv3, userIv4, userIv5, userIv6)
    val listViews: MutableList<UserImageView?> = ArrayList()
    listViews.addAll(userViews.toList())
    val imgIv = wxShareView.findViewById<ImageView>(R.id.img_iv)
    val numTv = wxShareView.findViewById<TextView>(R.id.homelist_num_tv)


    if (roomEntity != null) {
        wxShareView.setBackgroundColor(Color.parseColor("#BE7B5D"))
        userTitleTv.text = roomEntity.name
        // 头像设置
        val speakMembers = ArrayList<SpeakMember>()
        // manageSize counts the host and the invited users but not the want_user list, whose size
        // is covered by want_num instead. For example, a host, 2 invited users and want_num 3 give
        // 6人已预约. A lone host gives total 1, which shows the waiting text.
        var manageSize = 0
        if (roomEntity.user != null) {
            manageSize++
            speakMembers.add(roomEntity.user!!)
        }
        if (!roomEntity.invite_user.isNullOrEmpty()) {
            manageSize += roomEntity.invite_user!!.size
            speakMembers.addAll(roomEntity.invite_user!!)
        }
        if (!roomEntity.want_user.isNullOrEmpty()) {
            speakMembers.addAll(roomEntity.want_user!!)
        }
        // 人数设置
        var total = manageSize + roomEntity.want_num
        if (total > 1) {
            numTv.text = total.toString() + "人已预约"
        } else {
            numTv.text = "等待你的加入"
        }
        numTv.setTextColor(Color.parseColor("#FFDF9E"))
        // Avatars fill the slots in the order host, invited, wanting. Members past the sixth are
        // skipped, and unused slots keep the layout's own visibility.
        for (i in speakMembers.indices) {
            if (i < listViews.size) {
                listViews[i]!!.visibility = View.VISIBLE
                listViews[i]!!.setImage(speakMembers[i].portrait)
            }
        }
        imgIv.setImageResource(R.drawable.ic_sharexcx_yy)
    }

    if (roomInfo != null) {
        wxShareView.setBackgroundColor(Color.parseColor("#189453"))
        userTitleTv.text = roomInfo.room_info.name
        val speakMembers = ArrayList<ManageVoice?>()
        // The list order manage_voice, follow, audience decides which members reach the six slots.
        if (roomInfo.member_list?.manage_voice != null && !roomInfo.member_list!!.manage_voice
                .isNullOrEmpty()
        ) {
            speakMembers.addAll(roomInfo.member_list!!.manage_voice!!)
        }
        if (roomInfo.member_list?.follow != null && !roomInfo.member_list!!.follow
                .isNullOrEmpty()
        ) {
            speakMembers.addAll(roomInfo.member_list!!.follow!!)
        }
        if (roomInfo.member_list?.audience != null && !roomInfo.member_list!!.audience
                .isNullOrEmpty()
        ) {
            speakMembers.addAll(roomInfo.member_list!!.audience!!)
        }
        // 人数设置
        var total =
            (roomInfo.member_list?.count?.manage_voice ?: 0) + (roomInfo.member_list?.count?.audience ?: 0) +
                (roomInfo.member_list?.count?.follow ?: 0)
        // The total comes from the count fields rather than the list sizes, with each missing
        // count treated as 0. For example, 2+0+5 gives 7人正在热聊, while 0 or 1 shows the waiting
        // text.
        if (total > 1) {
            numTv.text = total.toString() + "人正在热聊"
        } else {
            numTv.text = "等待你的加入"
        }
        numTv.setTextColor(Color.parseColor("#FFDF9E"))

        for (i in speakMembers.indices) {
            if (i < listViews.size) {
                listViews[i]!!.visibility = View.VISIBLE
                // A member without user_info passes a null portrait on to setImage.
                listViews[i]!!.setImage(speakMembers[i]!!.user_info?.portrait)
            }
        }
        imgIv.setImageResource(R.drawable.ic_sharexcx_fj)
    }

    // This is called after both branches, so whichever branch ran last decides the content that is
    // handed on.
    ShareImgManager.setLubanImages(context, wxShareView, dialog, listener)
}
