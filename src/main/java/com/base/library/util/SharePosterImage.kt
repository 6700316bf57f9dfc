/*
 * Builds a shareable poster for a room that has a start time, using a HomeRoomEntity. It inflates
 * a poster layout, puts the QR image read from qrFile into it, and fills the title, notice, start
 * time and host details from the entity. It then shows up to eight invited users in a two-column
 * grid. The filled view, a dialog and the listener are passed to ShareImgManager.setLubanImages.
 * If roomEntity is null, the text fields get null and the grid stays empty.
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
import com.base.library.base.entity.HomeRoomEntity
import com.base.library.base.entity.SpeakMember
import com.base.library.util.ShareImgManager.ShareImgListener
import com.base.library.view.UserImageView
import com.base.library.view.dialog.TipDialog

import java.io.File
import java.io.IOException

/**
 * Fills the long poster of a started room and hands the view to [ShareImgManager.setLubanImages].
 */
internal suspend fun sharePosterImage(d: TipDialog?, context: FragmentActivity, qrFile: File, roomEntity: HomeRoomEntity?, listener: ShareImgListener) {
    // Uses d when it is non-null; otherwise context.showTips() supplies the dialog that is handed
    // on at the end.
    val dialog = d ?: context.showTips()
    val view = View.inflate(context, R.layout.share_start_long_poster_img, null)
    val roomTitle = view.findViewById<TextView>(R.id.roomTitle)
    val roomContent = view.findViewById<TextView>(R.id.roomDescription)
    val timeContent = view.findViewById<TextView>(R.id.timeContent)
    val userAvatarImg = view.findViewById<UserImageView>(R.id.userAvatar)
    val userNameContent = view.findViewById<TextView>(R.id.userName)
    val userSignContent = view.findViewById<TextView>(R.id.userDescription)
    val friendListContent = view.findViewById<RecyclerView>(R.id.friendList)
    val qrCodeImgContent = view.findViewById<ImageView>(R.id.qrCodeImg)

    val uri = Uri.fromFile(qrFile)
    // If reading the QR file throws IOException, the error is only printed and the poster is built
    // without a QR image.
    try {
        val imageBitmap =
            MediaStore.Images.Media.getBitmap(BaseApplication.mApplication.contentResolver, uri)
        qrCodeImgContent.setImageBitmap(imageBitmap)
    } catch (e: IOException) {
        e.printStackTrace()
    }
    roomTitle.text = roomEntity?.name
    // More invitees leave less room for the notice. Seven or more invitees gives 5 lines, five or
    // six gives 8, and four or fewer keeps the layout's own maxLines. For example, 6 invitees
    // gives 8 lines.
    if ((roomEntity?.invite_user?.size ?: 0) > 6) {
        roomContent.maxLines = 5
    } else if ((roomEntity?.invite_user?.size ?: 0) > 4) {
        roomContent.maxLines = 8
    }
    roomContent.text = roomEntity?.notice
    timeContent.text = roomEntity?.start_at
    userAvatarImg.setImage(roomEntity?.user?.portrait)
    userNameContent.text = roomEntity?.user?.name
    userSignContent.text = roomEntity?.user?.one_sentence_introduction

    val members = arrayListOf<SpeakMember>()//邀请用户
    if (!roomEntity?.invite_user.isNullOrEmpty()) {
        // At most the first eight invitees are taken. With 12 invitees, indices 0 to 7 are copied;
        // with 5, all five are added.
        if ((roomEntity?.invite_user?.size ?: 0) > 8) {
            for (i in 0 until 8) {
                members.add(roomEntity!!.invite_user?.get(i)!!)
            }
        } else {
            members.addAll(roomEntity?.invite_user!!)
        }
    }


    //set data
    friendListContent.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
    friendListContent.adapter = SharePosterAdapter(members, context, members, R.layout.adapter_share_start_poster_view)

    // The handoff comes last so that every field is already set when setLubanImages gets the view.
    ShareImgManager.setLubanImages(context, view, dialog, listener)
}
