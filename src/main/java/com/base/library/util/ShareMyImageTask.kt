/*
 * Builds the personal share poster by inflating share_my_img and loading the QR code from qrFile.
 * It fills in the name and avatar from the cached user and the invite code from shareEntity, then
 * passes the view to ShareImgManager.setLubanImages. Unlike the group task, it never switches
 * dispatcher, so all work runs in the caller's coroutine context.
 */
package com.base.library.util

import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.base.library.BaseApplication
import com.base.library.R
import com.base.library.base.entity.ShareEntity
import com.base.library.net.utils.CacheUtil
import com.base.library.view.UserImageView
import com.base.library.view.dialog.TipDialog
import java.io.File
import java.io.IOException

internal class ShareMyImageTask(
        private val dialog: TipDialog?,
        private val context: FragmentActivity,
        private val qrFile: File,
        private val shareEntity: ShareEntity?,
        private val listener: ShareImgManager.ShareImgListener) {
    suspend fun run() {
        // Falls back to a dialog from showTips when the caller passes none.
        val tipDialog = dialog
                ?: showTips(context)
        val shareView = View.inflate(context, R.layout.share_my_img, null)
        val avatarView = shareView.findViewById<UserImageView>(R.id.user_iv)
        val nameView = shareView.findViewById<TextView>(R.id.name)
        val inviteView = shareView.findViewById<TextView>(R.id.invite)
        val qrCodeImg = shareView.findViewById<ImageView>(R.id.qrCodeImg)
        val uri = Uri.fromFile(qrFile)
        try {
            // A failed decode only logs the error; the poster is produced without the QR image.
            qrCodeImg.setImageBitmap(MediaStore.Images.Media.getBitmap(BaseApplication.mApplication.contentResolver, uri))
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Name and avatar come from the cached user, not from shareEntity; only the invite code is
        // taken from shareEntity.
        nameView.text = CacheUtil.getUser()?.name
        inviteView.text = shareEntity?.invite_code
        avatarView.setImage(CacheUtil.getUser()?.portrait)

        // Hands over the filled view together with the dialog and listener.
        ShareImgManager.setLubanImages(context, shareView, tipDialog, listener)
    }
}
