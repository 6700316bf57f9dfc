/*
 * Click handler that shows the room's menu, anchored to the tapped view. Closing the dialog is
 * left to a callback that is passed into showMenu.
 */
package com.sylelio.ruzuo.home.utils

import android.view.View
import com.base.library.view.dialog.CustomDialog
import com.bytedance.applog.tracker.Tracker

class RoomMenuClickListener(
    private val dialogContext: RoomInfoDialogContext,
    private val view: View, // 视图
    private val dialog: CustomDialog? // 弹窗
) : View.OnClickListener {

    /**
     * The view parameter shadows the constructor field, so the clicked view is what reaches
     * showMenu.
     */
    override fun onClick(view: View) {
        Tracker.onClick(view)
        // The dialog stays open here; it closes only when showMenu invokes the lambda below.
        dialogContext.manager.showMenu(
            view,
            dialogContext.homeRoomEntity,
            {
                // 回调时关闭弹窗
                dialog?.doDismiss()
            },
            dialogContext.activity,
            dialogContext.listAdapter
        )
    }
}
