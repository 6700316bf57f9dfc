/*
 * Builds an off-screen share poster for a group and hands it to ShareImgManager.setLubanImages
 * with a tip dialog and the listener. run inflates the layout, loads the QR image from qrFile, and
 * fills in the avatar, name, follow and member counts, introduction and first creator or manager.
 * Only loadShareGroupColors runs on the IO dispatcher. withContext then returns to the caller's
 * context for the remaining view updates, so setLubanImages receives a fully populated view.
 */
package com.base.library.util

import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.base.library.BaseApplication
import com.base.library.R
import com.base.library.base.entity.GroupEntity
import com.base.library.base.entity.UserEntity
import com.base.library.view.UserImageView
import com.base.library.view.dialog.TipDialog
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShareGroupImageTask(
        private val dialog: TipDialog?,
        private val context: FragmentActivity,
        private val qrFile: File,
        private val groupEntity: GroupEntity?,
        private val listener: ShareImgManager.ShareImgListener) {
    suspend fun run() {
        // Reuses the caller's dialog when one is given; otherwise one comes from showTips, so a
        // dialog is shown even when none was passed.
        val tipDialog = dialog
                ?: showTips(context)
        val shareView = View.inflate(context, R.layout.share_group_img_view, null)
        val rootView = shareView.findViewById<ConstraintLayout>(R.id.shareGroupImgRootView)
        val userAvatar = shareView.findViewById<UserImageView>(R.id.user_iv)
        val nameView = shareView.findViewById<TextView>(R.id.name)
        val followView = shareView.findViewById<TextView>(R.id.followMember)
        val descriptionView = shareView.findViewById<TextView>(R.id.description)
        val createNameView = shareView.findViewById<TextView>(R.id.createName)
        val qrCodeImg = shareView.findViewById<ImageView>(R.id.qrCodeImg)
        val createDescriptionView = shareView.findViewById<TextView>(R.id.createDescription)
        val createAvatarView = shareView.findViewById<UserImageView>(R.id.createAvatar)
        val posterBottom = shareView.findViewById<ImageView>(R.id.posterBottom)

        val uri = Uri.fromFile(qrFile)
        try {
            // The bitmap is decoded through the application's content resolver; on IOException the
            // QR image stays empty and the poster is still built.
            qrCodeImg.setImageBitmap(MediaStore.Images.Media.getBitmap(BaseApplication.mApplication.contentResolver, uri))
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Background and poster layers are prepared off the main thread
        withContext(Dispatchers.IO) { loadShareGroupColors(context, groupEntity, rootView, posterBottom) }

        userAvatar?.setImage(groupEntity?.portrait)
        nameView.text = groupEntity?.name + "吧"


        val buffer = StringBuffer()

        // Each count is added only when positive, and the gap follows the follow count: follow 12
        // and total_member 5 give "关注: 12   成员: 5", while follow 0 gives just "成员: 5".
        if (groupEntity != null) {
            if (groupEntity.follow > 0) {
                buffer.append("关注: " + groupEntity.follow)
                buffer.append("   ")
            }
            // A null total_member counts as 0, so the member label is omitted.
            if ((groupEntity.total_member ?: 0) > 0)
                buffer.append("成员: " + groupEntity.total_member)
        }

        followView.text = buffer.toString()
        descriptionView.text = groupEntity?.introduce

        // Creators are added before managers, so first() picks the first creator and falls back to
        // the first manager only when there are no creators.
        val list = ArrayList<UserEntity>()
        groupEntity?.member?.creator?.let { list.addAll(it) }
        groupEntity?.member?.manage?.let { list.addAll(it) }
        // With no creator or manager, the three creator views are hidden instead of showing empty
        // values.
        if (list.isEmpty()) {
            createNameView.visibility = View.GONE
            createDescriptionView.visibility = View.GONE
            createAvatarView.visibility = View.GONE
        } else {
            createNameView.text = list.first().name
            createDescriptionView.text = list.first().one_sentence_introduction
            createAvatarView.setImage(list.first().portrait)
        }

        // Called last so that the view handed over already holds every field set above.
        ShareImgManager.setLubanImages(context, shareView, tipDialog, listener)
    }
}
