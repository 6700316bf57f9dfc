/*
 * Builds a share image from the share_wx_img layout for a scheduled room (HomeRoomEntity), a live
 * room (RommInf), or both. Each branch sets the title background and name, a count text and its
 * color, and fills up to six avatar slots in member order. The branches are independent ifs, so
 * when both arguments are non-null the live-room branch runs second and overwrites what it
 * reaches. Afterwards img is loaded into imgIv and the view is passed to setLubanImages.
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

internal suspend fun ShareImgManager.shareWxCircleImage(context: FragmentActivity, roomEntity: HomeRoomEntity?, roomInfo: RommInf?, img: String?, dialog: TipDialog?, listener: ShareImgManager.ShareImgListener){
    val view = View.inflate(
        context,
        R.layout.share_wx_img,
        null)

    //背景
    val titleIv: ImageView = view.findViewById(R.id.homelist_usertitle_iv)
    val titleTv: TextView = view.findViewById(R.id.homelist_usertitle_tv)
    val iv1: UserImageView = view.findViewById(R.id.user_iv1)
    val iv2: UserImageView = view.findViewById(R.id.user_iv2)
    val iv3: UserImageView = view.findViewById(R.id.user_iv3)
    val iv4: UserImageView = view.findViewById(R.id.user_iv4)
    val iv5: UserImageView = view.findViewById(R.id.user_iv5)
    val iv6: UserImageView = view.findViewById(R.id.user_iv6)
    // The member at index i goes to slot i, and members past index 5 are skipped by the index <
    // list.size check.
    val list: ArrayList<UserImageView> = arrayListOf(iv1, iv2, iv3, iv4, iv5, iv6)
    val imgIv: ImageView = view.findViewById(R.id.img_iv)
    val numTv: TextView = view.findViewById(R.id.homelist_num_tv)
    if (roomEntity!=null){
        titleIv.setBackgroundResource(R.drawable.ic_share_begin_img)
        titleTv.text = roomEntity.name

        // The order is host, then invited users, then wanting users, and this order decides which
        // six get avatar slots.
        val memberList = arrayListOf<SpeakMember>()
        roomEntity.user?.let { memberList.add(it) }
        if (!roomEntity.invite_user.isNullOrEmpty()){
            memberList.addAll(roomEntity.invite_user!!)
        }
        // host and invited users count, the wanting users are counted by want_num
        var count = memberList.size
        if(!roomEntity.want_user.isNullOrEmpty()){
            memberList.addAll(roomEntity.want_user!!)
        }
        // For example, a host plus 2 invited users gives 3, and with want_num 4 the total is 7, so
        // the text reads 7人已预约; a total of 1 or less shows the waiting text instead.
        count += roomEntity.want_num
        if (count > 1){
            numTv.text = "${count}人已预约"
        }else{
            numTv.text = "等待你的加入"
        }
        numTv.setTextColor(Color.parseColor("#FFC652"))

        for ((index, entity) in memberList.withIndex()){
            if (index < list.size){
                list[index].visibility = View.VISIBLE
                list[index].setImage(entity.portrait)
            }
        }
    }

    // When both arguments are non-null, this replaces the title, count text and color, and any
    // avatar slots it does not reach keep the first branch's images.
    if (roomInfo!=null){
        titleIv.setBackgroundResource(R.drawable.ic_share_begin_img2)
        titleTv.text = roomInfo.room_info.name

        val memberList = arrayListOf<ManageVoice>()
        // Members are added in the order manage_voice, follow, audience, which decides who fills
        // the six slots.
        roomInfo.member_list?.manage_voice?.let { memberList.addAll(it) }
        roomInfo.member_list?.follow?.let { memberList.addAll(it) }
        roomInfo.member_list?.audience?.let { memberList.addAll(it) }

        // When member_list or its count is missing, the total is 0.
        // The total comes from these counters, not from the list sizes.
        val count = roomInfo.member_list?.count?.let { it.manage_voice + it.audience + it.follow } ?: 0
        if (count > 1){
            // For example, counters of 2, 5 and 3 give 10, so the text reads 10人正在热聊.
            numTv.text = "${count}人正在热聊"
        }else{
            numTv.text = "等待你的加入"
        }
        numTv.setTextColor(Color.parseColor("#2CF89C"))

        for ((index, entity) in memberList.withIndex()){
            if (index < list.size){
                list[index].visibility = View.VISIBLE
                list[index].setImage(entity.user_info?.portrait)
            }
        }
    }


    // This runs in every case, even when both room arguments are null, and img goes through
    // imgSize before loading.
    imgIv.setImageUrl(context, img.imgSize())

    setLubanImages(context, view, dialog, listener)
}
