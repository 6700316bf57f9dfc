/*
 * Handles taps on rows of the want list in the room info dialog. It dismisses the dialog first and
 * then picks one of three outcomes: open the tapped user's profile, fall back to the room's want
 * page, or show a toast when neither id is usable.
 */
package com.sylelio.ruzuo.home.utils

import android.view.View
import com.base.library.util.toast
import com.base.library.view.dialog.CustomDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sylelio.ruzuo.home.WantFragment
import com.sylelio.ruzuo.home.adapter.WantAdapter
import com.sylelio.ruzuo.mine.MineFragment

class RoomWantItemClickListener(
    private val wantAdapter: WantAdapter, // 想要列表适配器
    private val dialogContext: RoomInfoDialogContext,
    private val view: View, // 视图
    private val dialog: CustomDialog? // 弹窗
) : OnItemClickListener {

    /**
     * The row is looked up through the constructor's wantAdapter by position, not through the
     * adapter argument.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        dialog?.doDismiss()
        // A row qualifies only with a non-null item and a positive user_id. For example, user_id 0
        // falls through to the room_id check, and a room_id of 0 then ends at the toast.
        if (wantAdapter.getItem(position) != null && wantAdapter.getItem(position).user_id > 0) {
            dialogContext.manager.activityToBase(
                dialogContext.activity,
                MineFragment.newInstance(wantAdapter.getItem(position).user_id.toString())
            )
        } else if (dialogContext.homeRoomEntity.room_id > 0) {
            // 条目没有有效用户时，跳转到想要列表页面
            dialogContext.manager.activityToBase(
                dialogContext.activity,
                WantFragment.newInstance(dialogContext.homeRoomEntity.room_id.toString())
            )
        } else {
            "房间ID不存在".toast()
        }
    }
}
