/*
 * Handles a click on a room's join button by starting the room, withdrawing interest or
 * registering interest, chosen by the entity's start_but and want_status flags. Starting requires
 * isCreRoom(true) and audio permission. It then shows a progress dialog, calls the manager's
 * cancelReserveRoom, and dismisses the dialog. Withdrawing or registering goes through
 * dialogRoomWant. On success it flips the entity's want state, then asks the manager to redraw the
 * member list, the button style and the list row. Before registering, the user may first be sent
 * to the notification-permission prompt instead.
 */
package com.sylelio.ruzuo.home.utils

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.library.base.entity.HomeRoomEntity
import com.base.library.util.MMKVUtils
import com.base.library.util.NotificationUtil
import com.base.library.util.ToastExt
import com.base.library.util.UMTranceManager
import com.base.library.util.publicDialog
import com.base.library.view.dialog.CustomDialog
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelio.ruzuo.utils.isCreRoom
import com.sylelio.ruzuo.utils.setAudioPermission

class RoomClickListener (
    private val manager: ListRoomDialogManager,
    private val homeRoomEntity: HomeRoomEntity,
    private val activity: Activity,
    private val dialog: CustomDialog?,
    private val memberNum: TextView,
    private val homelistMemberHsv: RecyclerView,
    private val joinBtn: TextView,
    private val listAdapter: BaseQuickAdapter<HomeRoomEntity,*>?
    ): View.OnClickListener {

    override fun onClick(view: View?) {
        Tracker.onClick(view)
        // start_but == 1 takes priority over want_status, so a startable room is never toggled
        // here.
        if (homeRoomEntity.start_but == 1) {//开始按钮
            if (isCreRoom(true)) {
                setAudioPermission(activity, {
                    // Only the failure callback hides the progress dialog and toasts; the success
                    // callback passed is null, and the dialog is dismissed right after the call is
                    // made, not when it returns.
                    manager.showProgressDialog(activity)
                    //开始房间
                    manager.cancelReserveRoom("${homeRoomEntity.room_id}", "2", "3"
                            ,"${homeRoomEntity.auth}", null, { _, msg ->
                        manager.hideProgressDialog()
                        ToastExt.showShort(msg)
                    },activity)
                    dialog?.doDismiss()
                })
            }
        }else{
            // want_status 1 means the user already joined, so the request sends 2; otherwise it
            // sends 1.
            if (homeRoomEntity.want_status == 1) {
                //取消预约 取消想要参加
                manager.dialogRoomWant("${homeRoomEntity.room_id}", 2, {
                    //更改dialog按钮状态
                    homeRoomEntity.toggleWant()
                    // These run after toggleWant so they read the updated want state, and the
                    // three calls mirror the ones in the join branch below.
                    manager.setJoinBtnMember(memberNum,homelistMemberHsv, homeRoomEntity)
                    manager.setDialogBtnStyle(joinBtn,homeRoomEntity)
                    manager.notifyJoinBtnData(homeRoomEntity,listAdapter)
                })
            } else {
                // Analytics events are sent only for these two umType values; any other value
                // sends nothing.
                if (manager.umType == "room_bio_upcoming") {
                    //预约列表-房间预约card信息--参与
                    UMTranceManager.getInstance().getMobAgent("room_bio_upcoming_join")
                }
                if (manager.umType == "bio_upcoming") {
                    //预约列表-参与
                    UMTranceManager.getInstance().getMobAgent("bio_upcoming_join")
                }
                // The NOTIFICATIONSETTING flag defaults to true and is written false before the
                // prompt, so the prompt appears at most once. On that click no join request is
                // made, and the user must tap again to join.
                if (!NotificationUtil.isNotifyEnabled(activity) && MMKVUtils.get().decodeBoolean("NOTIFICATIONSETTING",true)) {
                    MMKVUtils.get().encode("NOTIFICATIONSETTING", false)
                    //去开通知
                    activity.publicDialog("建议开启通知权限","用于发起人创建房间后，可以收到提醒通知\n" +
                            "避免错过精彩讨论",{
                        NotificationUtil.startNotificationSetting(activity)
                    },"去开启", "暂不")
                } else {
                    //参与
                    manager.dialogRoomWant("${homeRoomEntity.room_id}", 1, {
                        homeRoomEntity.toggleWant()
                        manager.setJoinBtnMember(memberNum,homelistMemberHsv, homeRoomEntity)
                        manager.setDialogBtnStyle(joinBtn,homeRoomEntity)
                        manager.notifyJoinBtnData(homeRoomEntity,listAdapter)
                    })
                }
            }
        }
    }

}
