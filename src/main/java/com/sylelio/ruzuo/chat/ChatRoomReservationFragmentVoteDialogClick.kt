/*
 * Click listener that records each tap with Tracker, then closes the dialog it was built with.
 */
package com.sylelio.ruzuo.chat

import android.view.View
import com.base.library.view.dialog.CustomDialog
import com.bytedance.applog.tracker.Tracker

class ChatRoomReservationFragmentVoteDialogClick(
    val outer: VoteDialogBindView,
    val dialog: CustomDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The view may be null and is passed on unchecked.
        Tracker.onClick(view)
        dialog.doDismiss()
    }
}
