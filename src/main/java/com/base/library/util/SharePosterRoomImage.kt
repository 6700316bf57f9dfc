/*
 * Builds a shareable poster for a room that is currently live, using a RommInf. It inflates a
 * poster layout, sets its minimum width from width(), and loads the QR image from qrFile. It also
 * sets a labelled title, collects up to nine members and shows the total headcount. Members are
 * shown in a three-column grid, and the view, dialog and listener then go to
 * ShareImgManager.setLubanImages.
 */
package com.base.library.util

import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.library.BaseApplication
import com.base.library.R
import com.base.library.adapter.ShareRoomMemberAdapter
import com.base.library.base.entity.ManageVoice
import com.base.library.base.entity.RommInf
import com.base.library.util.ShareImgManager.ShareImgListener
import com.base.library.view.dialog.TipDialog

import java.io.File
import java.io.IOException

/**
 * Fills the long poster of a running room and hands the view to [ShareImgManager.setLubanImages].
 */
internal suspend fun sharePosterRoomImage(d: TipDialog?, context: FragmentActivity, qrFile: File, roomInf: RommInf?, listener: ShareImgListener) {
    val dialog = d ?: context.showTips()
    val view = View.inflate(context, R.layout.share_room_long_poster_img, null)
    // The poster's minimum width comes from width() rather than from the inflated layout.
    view?.minimumWidth = width()
    val title = view.findViewById<TextView>(R.id.roomTitle)
    val recyclerView = view.findViewById<RecyclerView>(R.id.friendList)
    val seeNumber = view.findViewById<TextView>(R.id.seeNumber)
    val leftCode = view.findViewById<ImageView>(R.id.qrCodeImg)
    var uri = Uri.fromFile(qrFile)
    // An IOException while reading the QR file is only printed, so the poster keeps no QR image.
    try {
        val imageBitmap =
            MediaStore.Images.Media.getBitmap(BaseApplication.mApplication.contentResolver, uri)
        leftCode.setImageBitmap(imageBitmap)
    } catch (e: IOException) {
        e.printStackTrace()
    }
    title.text = "正在热聊：${roomInf?.room_info?.name}"
    // 容器内数据
    var inviteSpeaker = arrayListOf<ManageVoice>() //邀请发言人
    // When roomInf is null, the grid gets an empty list and seeNumber keeps its layout text.
    if (roomInf != null) {
        // With more than nine managers, only the first nine managers are shown and audience and
        // followers are ignored. Otherwise managers, audience and followers are joined in that
        // order and cut to nine. For example, 4 managers, 3 audience and 5 followers give 12,
        // which become the 4 managers, 3 audience and the first 2 followers.
        if ((roomInf.member_list?.manage_voice?.size ?: 0) > 9) {
            for (i in 0 until 9) {
                inviteSpeaker.add(roomInf.member_list!!.manage_voice[i])
            }
        } else {
            //获取剩余的管理员
            roomInf.member_list?.manage_voice?.let { inviteSpeaker.addAll(it) }
            //获取剩余的普通用户
            roomInf.member_list?.audience?.let { inviteSpeaker.addAll(it) }
            //获取剩余的关注用户
            roomInf.member_list?.follow?.let { inviteSpeaker.addAll(it) }
            // 截取9位用户
            val sliceTemp = arrayListOf<ManageVoice>() //邀请发言人集合
            for (i in 0 until 9) {
                // The index check copies a list shorter than nine whole, without going out of
                // range.
                if (i < inviteSpeaker.size) {
                    sliceTemp.add(inviteSpeaker[i])
                }
            }
            // The list is refilled in place with the sliced members, so the adapter below receives
            // at most nine.
            inviteSpeaker.clear()
            inviteSpeaker.addAll(sliceTemp)
        }
        // 在线人数  房间人数 = 管理员 + 普通 + 关注
        val roomNumber = (roomInf.member_list?.count?.manage_voice ?: 0) + (roomInf.member_list?.count?.audience ?: 0) + (roomInf.member_list?.count?.follow ?: 0)
        seeNumber.text = "${roomNumber}人在聊"
    }
    // Three columns, so nine members fill three rows.
    recyclerView.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
    val shareRoomMemberAdapter = ShareRoomMemberAdapter()
    shareRoomMemberAdapter.setNewInstance(inviteSpeaker)
    recyclerView.adapter = shareRoomMemberAdapter

    ShareImgManager.setLubanImages(context, view, dialog, listener)
}
