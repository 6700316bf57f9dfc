/*
 * Handles taps on a room's popup menu by row position. Every tap first runs doDismiss. Rows 0 to 3
 * then share the room, open the report page, open the reservation editor, or ask to confirm
 * deletion. Deletion calls cancelReserveRoom. On success it removes the entity from the adapter
 * and posts EVENT_HOME_LIST so the home list refreshes; on failure it toasts the message. After
 * any row, including unmatched positions, the popup is dismissed if it is still showing.
 */
package com.sylelio.ruzuo.home.utils

import android.app.Activity
import android.view.View
import com.base.library.base.entity.HomeRoomEntity
import com.base.library.navigation.NavigationFragment
import com.base.library.util.ShareManager2
import com.base.library.util.ToastExt
import com.base.library.util.publicDialog
import com.base.library.view.PopupMenuView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.chat.ChatRoomReservationFragment
import com.sylelio.ruzuo.home.WebFragment

class RoomMenuItemClickListener (
    private val manager: ListRoomDialogManager,
    private val doDismiss: () -> Unit,
    private val activity: Activity,
    private val roomEntity: HomeRoomEntity,
    private val listAdapter: BaseQuickAdapter<HomeRoomEntity, *>?,
    private val popupWindow: PopupMenuView?) : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            doDismiss()
            // Positions outside 0 to 3 do nothing beyond the dismissals.
            when (position) {
                0 -> {
                    //分享
                    ShareManager2.getInstance().showShare(activity, ShareManager2.ROOMSUB_MODULE,
                            "${roomEntity.room_id}", null, null, roomEntity, null, null, null, "预约")
                }
                1 -> {
                    //举报
                    val roomJubaoFragment: NavigationFragment = WebFragment.newInstanceReport("${roomEntity.user_id}", "${roomEntity.room_id}", 3)
                    // The report page is built with the room's user_id, room_id and the fixed type
                    // 3 before the manager navigates to it.
                    manager.activityToBase(activity,roomJubaoFragment)
                }
                2 -> {
                    //编辑
                    val roomreservationFragment: NavigationFragment = ChatRoomReservationFragment.newInstance("${roomEntity.room_id}")
                    manager.activityToBase(activity,roomreservationFragment)
                }
                3 -> {
                    // The delete request runs only after the user confirms in this dialog.
                    activity.publicDialog("删除", "确认删除预约吗？", {
                        //删除预约
                        manager.cancelReserveRoom("" + roomEntity.room_id, "2", "4", "", {
                            // The adapter is optional, so with no adapter only the refresh event
                            // is posted.
                            if (listAdapter != null) {
                                listAdapter.remove(roomEntity)
                            }
                            //去刷新列表
                            LiveEventBus.get<Any>("EVENT_HOME_LIST").post("")
                        }, { _, msg -> ToastExt.showShort(msg) },activity)
                    })
                }
            }
            // Runs after every branch, so the popup closes even when a branch only opens a dialog.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss()
            }
        }
}
