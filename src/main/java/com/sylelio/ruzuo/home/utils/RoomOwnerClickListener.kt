/*
 * Opens the profile page of the user who owns the room, taken from homeRoomEntity.user_id, from
 * the room info dialog. The dialog is closed first.
 */
package com.sylelio.ruzuo.home.utils

import android.view.View
import com.base.library.view.dialog.CustomDialog
import com.bytedance.applog.tracker.Tracker
import com.sylelio.ruzuo.mine.MineFragment

class RoomOwnerClickListener(
    private val dialogContext: RoomInfoDialogContext,
    private val view: View, // 视图
    private val dialog: CustomDialog? // 弹窗
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Dismissing before navigating means the dialog is gone even if opening the page fails.
        Tracker.onClick(v)
        // 跳转到该房间用户的主页
        dialog?.doDismiss()
        // homeRoomEntity is read without a null check, so the context must hold an entity by the
        // time of the click.
        dialogContext.manager.activityToBase(
            dialogContext.activity,
            MineFragment.newInstance(dialogContext.homeRoomEntity.user_id.toString())
        )
    }

}
