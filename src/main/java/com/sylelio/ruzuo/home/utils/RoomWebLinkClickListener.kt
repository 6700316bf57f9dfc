/*
 * Opens the web link shown in the room info dialog as a WebFragment through
 * CoreActivity.newInstance. The URL is read at click time from the binding's homelistWeblink view,
 * and this handler never dismisses the dialog.
 */
package com.sylelio.ruzuo.home.utils

import android.view.View
import com.base.library.base.CoreActivity
import com.base.library.navigation.FragmentHelper
import com.base.library.util.toast
import com.base.library.view.dialog.CustomDialog
import com.bytedance.applog.tracker.Tracker
import com.sylelio.ruzuo.databinding.DialogRoomInfoLayoutBinding
import com.sylelio.ruzuo.home.WebFragment

class RoomWebLinkClickListener(
    private val binding: DialogRoomInfoLayoutBinding,
    private val dialogContext: RoomInfoDialogContext,
    private val view: View, // 视图
    private val dialog: CustomDialog? // 弹窗
) : View.OnClickListener {

    override fun onClick(v: View) {
        Tracker.onClick(v)
        val webLink = binding.homelistWeblink.getDataWeb()?.url
        // A missing data object, a null url or an empty url all end here with a toast and no
        // navigation.
        if (webLink.isNullOrEmpty()) {
            "该链接不支持跳转".toast()
            return
        }
        // The fragment is built only for its class and arguments, which are handed to
        // CoreActivity.newInstance along with the dialog's activity.
        val fs = WebFragment.newInstance(webLink)
        CoreActivity.newInstance(
            dialogContext.activity,
            fs.javaClass,
            FragmentHelper.getArguments(fs)
        )
    }
}
