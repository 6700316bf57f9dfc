/*
 * Helpers that check and route entry into a voice chat room and act on message link taps. A room
 * entry goes from startChating (room ID check, login check, microphone permission) into
 * realStartChating. realStartChating reads the shared ChatingManager.INSTANCE state and then does
 * one of four things: asks the user, switches channels through joinNewChannel, calls joinRoom on
 * the server, or opens ChatRoomActivity directly. Switching channels depends on a one-shot
 * listener on that shared manager, which must be set before the OUT_ROOM event is posted.
 * messageJump maps a jump type code to one of these room entries or to a presented fragment.
 */
package com.sylelio.ruzuo.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.base.library.base.entity.RommInf
import com.base.library.navigation.NavigationActivity
import com.base.library.net.ApiServiceManager
import com.base.library.util.ChatingManager
import com.base.library.util.Utils
import com.base.library.util.livepermissions.LivePermissions
import com.base.library.util.livepermissions.PermissionResult
import com.base.library.util.publicDialog
import com.base.library.util.showTips
import com.base.library.util.toast
import com.base.library.util.onRequest
import com.base.library.view.dialog.MessageDialog
import com.base.library.view.dialog.TipDialog
import com.base.library.view.dialog.interfaces.OnDialogButtonClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.chat.ChatRoomActivity
import com.sylelio.ruzuo.group.GroupApplyFragment
import com.sylelio.ruzuo.group.GroupDetailFragment
import com.sylelio.ruzuo.home.WebFragment
import com.sylelio.ruzuo.home.utils.ListRoomDialogManager
import com.sylelio.ruzuo.mine.MineFragment

/**
 * 是否开启录音权限
 */
fun isAudioPermission(ctx: Context): Boolean {
    // True only when RECORD_AUDIO is already granted; this function never asks the user for it.
    return PackageManager.PERMISSION_GRANTED ==
            ContextCompat.checkSelfPermission(ctx, Manifest.permission.RECORD_AUDIO)
}

/**
 * 开启录音权限
 */
@SuppressLint("NewApi")
fun setAudioPermission(ctx: Context, success: () -> Unit = {}) {
    // When permission is already granted, success runs at once and no request or observer is
    // created.
    if (isAudioPermission(ctx)) {
        success()
        return
    }
    // ctx must be an AppCompatActivity, because it is cast both for the request and as the
    // lifecycle owner of the observer. success runs only on a Grant result; any other result shows
    // a dialog whose OK button opens the app settings.
    LivePermissions(ctx as AppCompatActivity).request(Manifest.permission.RECORD_AUDIO)
        .observe(ctx as LifecycleOwner, Observer { result ->
            if (result == PermissionResult.Grant) {//接受录音权限
                success()
            } else {
                MessageDialog.show(
                    ctx, R.string.perm_common,
                    R.string.perm_open_audio_msg, R.string.permissions_open, true
                )
                    .setOnOkButtonClickListener(OnDialogButtonClickListener { baseDialog, v ->
                        Utils.openAppSetting(ctx)
                        baseDialog.doDismiss()
                        false
                    })
            }
        })
}

/**
 * 进入房间
 */
fun startChating(
    ctx: Activity,
    roomId: Int,
    params: String? = "",
    in_app: String? = null,
    out_app: String? = null,
    cms: String? = null,
    message: String? = null,
    dialog: TipDialog? = null
) {
    if (roomId <= 0) {
        "没有找到房间ID".toast()
        return
    }

    // If the user is not logged in, the call simply ends here without any message.
    if (!MainCacheUtil.isLogin(ctx)) {
        return
    }

    // room is passed as null, so realStartChating fetches room data through joinRoom unless roomId
    // is the current room.
    setAudioPermission(ctx) {
        realStartChating(ctx, roomId, null, dialog, params, in_app, out_app, cms, message)
    }
}

/**
 * 进入房间
 */
fun realStartChating(
    ctx: Activity,
    roomid: Int,
    room: RommInf? = null,
    dialog: TipDialog? = null,
    params: String? = "",
    in_app: String? = null,
    out_app: String? = null,
    cms: String? = null,
    message: String? = null
) {
    if (roomid <= 0) {
        "没有找到房间ID".toast()
        return
    }

    // Reached only when a channel is already joined and the target is a different room. Example:
    // in room 5, asking for 7 lands here; asking for 5 skips both this branch and the server
    // branch and reaches the final else.
    if (roomid != ChatingManager.INSTANCE.roomId && ChatingManager.INSTANCE.isJoinChannel) {
        dialog?.doDismiss()
        val title: String
        val positiveText: String
        val negativeText: String
        val message: String

        // Admins are never switched automatically; their positive action goes back to the current
        // room instead of the new one.
        if (ChatingManager.INSTANCE.isAdmini) {//管理 弹 回去
            title = "你是当前房间的管理员"
            positiveText = "回到房间"
            negativeText = "知道了"
            message = "请先从当前房间主动退出,才能进入其他房间"
        } else {
            // A non-admin who is not speaking is switched to the new room without being asked.
            if (!ChatingManager.INSTANCE.isSpeak) {
                joinNewChannel(ctx, roomid, room)
                return
            }
            title = "你当前正在发言"
            positiveText = "进入新房间"
            negativeText = "暂不"
            message = "是否退出当前房间,进入新房间"
        }

        publicDialog(
            ctx,
            title,
            message,
            {
                if (ChatingManager.INSTANCE.isAdmini) {
                    // Passing the current roomId and info reaches the final else branch, so the
                    // current room reopens without a server call.
                    realStartChating(
                        ctx, ChatingManager.INSTANCE.roomId, ChatingManager.INSTANCE.info
                    )
                } else if (ChatingManager.INSTANCE.isSpeak) {
                    joinNewChannel(ctx, roomid, room)
                }

            }, positiveText, negativeText
        )
    } else if (room == null && roomid != ChatingManager.INSTANCE.roomId) {
        var loadState: TipDialog? = null
        // A spinner is shown only when the caller's dialog is not already visible, so two loading
        // dialogs never stack; both are dismissed on every outcome below.
        if (dialog == null || !dialog.isShow) {
            loadState = showTips(ctx)
        }
        Log.e("realStartChating: ", "realStartChating1")
        // A null params value is sent as an empty string.
        onRequest(ApiServiceManager.client.joinRoom(roomid, params ?: ""), { inf ->
            dialog?.doDismiss()
            loadState?.doDismiss()
            Log.e("realStartChating: ", "realStartChating11")
            ChatRoomActivity.startChatRoomActivity(ctx, roomid, inf, in_app, out_app, cms, message)
        }, {
            if (it.code == 230013) {//被踢
                dialog?.doDismiss()
                loadState?.doDismiss()
                publicDialog(
                    ctx,
                    "你已被踢出了房间",
                    "半小时后才能进入这个房间",
                    {},
                    "知道了",
                    ""
                )
            } else if (it.code == 230000 && it.msg == "请先退出其他房间") { //正在说话的 走给后台给的
                // This error is matched on both its code and its exact message text. task() is
                // then asked which room the user is still in.
                onRequest(ApiServiceManager.client.task(), {
                    dialog?.doDismiss()
                    loadState?.doDismiss()
                    val idRoomId = it?.room?.room_id
                        ?: 0

                    // When the room id is above zero, the dialog offers two actions: one leaves
                    // that room and posts EVENT_HOME_LIST, the other re-enters it through
                    // realStartChating. A zero or missing id only shows a toast.
                    if (idRoomId > 0) {
                        publicDialog(ctx, "请先退出其他房间", "", {
                            val room_id = it?.room?.room_id ?: 0
                            onRequest(ApiServiceManager.client.leaveRoom(room_id), {
                                LiveEventBus.get<Any>("EVENT_HOME_LIST").post("")
                            }, {

                            })
                        }, "知道了", "回到房间", {
                            realStartChating(
                                ctx,
                                idRoomId
                            )
                        })
                    } else {
                        "进房间失败，请稍候重试".toast()
                    }
                }, {
                    dialog?.doDismiss()
                    loadState?.doDismiss()
                    // The server timeout text is replaced with a retry hint, other messages are
                    // shown unchanged, and a null msg stays null.
                    var toast: String? = it.msg?.replace("请求超时，服务器断开连接", "进房间失败，请稍候重试")
                    toast.toast()
                })
            } else {
                dialog?.doDismiss()
                loadState?.doDismiss()
                var toast: String? = it.msg?.replace("请求超时，服务器断开连接", "进房间失败，请稍候重试")
                toast.toast()
            }
        })
    } else {//普通进入的
        dialog?.doDismiss()
        // Reached when room was supplied by the caller or roomid is the current room, so no server
        // join is made.
        ChatRoomActivity.startChatRoomActivity(ctx, roomid, room, in_app, out_app, cms, message)
    }
}

/**
 * 退出当前房间后进入新房间
 */
fun joinNewChannel(ctx: Activity, roomid: Int, room: RommInf? = null) {
    if (roomid <= 0) {
        "没有找到房间ID".toast()
        return
    }

    if (ChatingManager.INSTANCE.isJoinChannel) {//切房间
        val dialog = showTips(ctx)
        // The listener is installed on the shared manager before OUT_ROOM is posted, so the leave
        // callback cannot be missed.
        ChatingManager.INSTANCE.listener = object : ChatingManager.ChatingListener {
            override fun leaveChannel() {
                // The listener is cleared first so that a later leave does not trigger this join
                // again. The spinner dialog is passed on so that realStartChating dismisses it.
                ChatingManager.INSTANCE.listener = null
                realStartChating(
                    ctx, roomid = roomid, room = room,
                    dialog = dialog,
                    in_app = null,
                    out_app = null,
                    cms = null,
                    message = null
                )
            }
        }
        LiveEventBus.get<Any>("OUT_ROOM").post("")
    } else {//直接进入
        realStartChating(
            ctx, roomid = roomid, room = room,
            dialog = null,
            in_app = null,
            out_app = null,
            cms = null,
            message = null
        )
    }

}

/**
 * 是否可以创建房间
 */
fun isCreRoom(isToast: Boolean = true): Boolean {
    // Creating a room is allowed only when no channel is joined. Otherwise the function returns
    // false and shows a toast unless isToast is false.
    if (!ChatingManager.INSTANCE.isJoinChannel) {
        return true
    }
    if (isToast) {
        "您已经有了房间, 请点击悬浮球进入".toast()
    }
    return false
}

/**
 * @param jump_type 1:房间邀请;2:房间;3:群须知;4:不跳转（默认）;5:活动连接;6:个人名片
 * @param jump_address 跳页地址
 */
fun messageJump(
    context: NavigationActivity,
    jump_type: Int = 4,
    private_id: String? = "",
    jump_address: String? = "",
    params: String? = "",
    in_app: String? = null,
    out_app: String? = null,
    cms: String? = null, message: String? = null
) {

    // Types not handled below, including the default 4, do nothing. Example: type 2 with
    // private_id "12" starts the room flow for room 12.
    when (jump_type) {
        // 房间邀请
        1 -> {
            if (!private_id.isNullOrEmpty()) {
                ListRoomDialogManager.getInstance().setInvitation(context, private_id)
            }
        }
        //房间
        2 -> {
            if (!private_id.isNullOrEmpty()) {
                // private_id must be an integer string here, because toInt throws on anything
                // else.
                startChating(
                    context, private_id.toInt(),
                    params, in_app, out_app, cms, message
                )
            }
        }
        //群须知
        3 -> {
            if (!private_id.isNullOrEmpty()) {
                context.present(GroupDetailFragment.newInstance(private_id))
            }
        }
        //活动连接
        5 -> {
            if (!jump_address.isNullOrEmpty()) {
                context.present(WebFragment.newInstance(jump_address))
            }
        }
        //个人名片
        6 -> {
            if (!private_id.isNullOrEmpty()) {
                context.present(MineFragment.newInstance(private_id))
            }
        }
        //入族
        8 -> {
            // Type 8 needs neither private_id nor jump_address.
            context.present(GroupApplyFragment())
        }
    }
}
