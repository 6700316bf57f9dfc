/*
 * Handles the room list result once a room is selected. It always hides the progress dialog first,
 * and does nothing more when the data is null or empty. Only the first entry is examined. For
 * status 2 it offers to enter the room when room_begin_id is positive, and otherwise toasts that
 * the reservation is closed. Any other status opens the room info dialog for that entry.
 */
package com.sylelio.ruzuo.home.utils

import android.app.Activity
import com.base.library.base.entity.BaseListEntity
import com.base.library.base.entity.HomeRoomEntity
import com.base.library.util.publicDialog
import com.base.library.util.toast
import com.sylelio.ruzuo.utils.startChating

class SetInvitationCallback(
    private val manager: ListRoomDialogManager,
    private val activity: Activity,
    private val roomid: String) : Function1<BaseListEntity<HomeRoomEntity>?, Unit> {
    override fun invoke(entity: BaseListEntity<HomeRoomEntity>?) {
        manager.hideProgressDialog()
        if (!entity?.data.isNullOrEmpty()) {
            //返回状态是2  房间已开始
            if (entity?.data?.get(0)?.status == 2) {
                val rebeginid: Int? = entity?.data?.get(0)?.room_begin_id
                //进入房间
                if (rebeginid!! > 0) {
                    // Entering the room uses the roomid this callback was built with, parsed as an
                    // Int, not a field of the returned entry.
                    activity.publicDialog("是否进入房间", "这个预约已经开始，正在讨论中",
                            {
                                //去房间
                                startChating(activity, roomid.toInt(), null, "房间列表")
                            }, "进入房间", "暂不")
                } else {
                    "预约已关闭".toast()
                }

            } else {
                manager.showRoomInfoDialog(activity, entity?.data!![0], null)
            }
        }
    }
}
