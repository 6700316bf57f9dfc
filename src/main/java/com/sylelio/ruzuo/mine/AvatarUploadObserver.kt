/*
 * Reacts to an avatar upload result. On failure it hides the progress dialog and shows the error
 * as a toast. Otherwise it sends the new path to changeUserInfo, whose callback runs
 * AvatarUploadDone.
 */
package com.sylelio.ruzuo.mine

import androidx.lifecycle.Observer
import com.base.library.base.LiveData
import com.base.library.base.entity.UpLoadAvatarEntity

internal class AvatarUploadObserver(internal val fragment: MineFragment) : Observer<LiveData<UpLoadAvatarEntity>> {
    override fun onChanged(data: LiveData<UpLoadAvatarEntity>) {
        if (!data.isSuccess) {
            fragment.hideProgressDialog()
            fragment.showToast(data.message)
            return
        }
        // A successful response with no body counts as a failed upload.
        if (data.data == null) {
            fragment.hideProgressDialog()
            fragment.showToast("头像上传失败")
            return
        }
        // Only the avatar and the completion callback are passed; everything else keeps its default
        fragment.viewModel.changeUserInfo(
            portrait = data.data!!.src
        ) {
            AvatarUploadDone(this, data).invoke()
        }
    }
}
