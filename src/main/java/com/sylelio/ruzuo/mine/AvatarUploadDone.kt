/*
 * Copies the uploaded avatar path onto the fragment's loaded user once the profile update
 * finishes.
 */
package com.sylelio.ruzuo.mine

import com.base.library.base.LiveData
import com.base.library.base.entity.UpLoadAvatarEntity

internal class AvatarUploadDone(
    private val observer: AvatarUploadObserver,
    private val data: LiveData<UpLoadAvatarEntity>
) : Function0<Unit> {
    override fun invoke() {
        updateAvatar()
    }

    private fun updateAvatar() {
        // An empty or null src leaves the current portrait untouched.
        if (!data.data!!.src.isNullOrEmpty()) {
            observer.fragment.mUserEntity?.portrait = data.data?.src
        }
    }
}
