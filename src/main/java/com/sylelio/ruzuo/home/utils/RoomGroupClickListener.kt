/*
 * Opens the detail page of the room's group from the room info dialog. The shared
 * RoomInfoDialogContext supplies the manager, the activity and the room entity. The dialog is
 * dismissed after navigation is requested.
 */
package com.sylelio.ruzuo.home.utils

import android.view.View
import com.base.library.view.dialog.CustomDialog
import com.bytedance.applog.tracker.Tracker
import com.sylelio.ruzuo.group.GroupDetailFragment

class RoomGroupClickListener(
    private val dialogContext: RoomInfoDialogContext,
    private val view: View, // 视图
    private val dialog: CustomDialog? // 弹窗
) : View.OnClickListener {

    override fun onClick(v: View) {
        Tracker.onClick(v)
        dialogContext.manager.activityToBase(
            dialogContext.activity,
            GroupDetailFragment.newInstance(dialogContext.homeRoomEntity?.group?.group_id.toString())
        )
        // A null dialog skips dismissal, but the navigation above has already been requested.
        dialog?.doDismiss()
    }
}
