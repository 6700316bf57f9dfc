/*
 * Singleton that runs the room dialogs on the home screen. It loads invitation data behind a
 * progress tip and shows a bottom room-info dialog. It also sets up the want and join buttons, the
 * avatar row, the "more" popup menu and the requests that cancel a reservation or start a room.
 * Each callback and listener object gets this manager, so they all share the single `dialog` tip
 * and the last `umType`. showProgressDialog should come before a request and hideProgressDialog
 * runs from its callbacks, which clears the tip for the next request.
 */
package com.sylelio.ruzuo.home.utils

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.RecyclerView
import com.base.library.BaseApplication
import com.base.library.base.BaseActivity
import com.base.library.base.entity.HomeRoomEntity
import com.base.library.base.entity.SpeakMember
import com.base.library.navigation.NavigationFragment
import com.base.library.net.ApiServiceManager
import com.base.library.util.ToastExt
import com.base.library.util.UMTranceManager
import com.base.library.util.dp2px
import com.base.library.util.getScreenHeight
import com.base.library.util.onRequest
import com.base.library.util.publicDialog
import com.base.library.util.showTips
import com.base.library.util.toast
import com.base.library.util.width
import com.base.library.view.PopupMenuView
import com.base.library.view.dialog.CustomDialog
import com.base.library.view.dialog.TipDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.home.adapter.WantAdapter
import com.sylelio.ruzuo.utils.realStartChating

class ListRoomDialogManager private constructor() {

    companion object {
        /**
         * Double-checked locking: once set, the volatile read skips the lock, and the second null
         * check inside synchronized stops two racing threads from each building an instance.
         */
        @Volatile
        private var instance: ListRoomDialogManager? = null

        @JvmStatic
        fun getInstance(): ListRoomDialogManager =
            instance ?: synchronized(this) {
                instance ?: buildObject().also {
                    instance = it
                }
            }

        private fun buildObject(): ListRoomDialogManager {
            return ListRoomDialogManager()
        }

    }

    /**
     * 统计事件类型
     */
    internal var umType: String = ""

    /**
     * 设置房间的邀请信息
     */
    fun setInvitation(activity: Activity, roomid: String = "", umType: String = "") {
        // Each call overwrites the value on the shared instance, so the last caller's type wins;
        // an empty type skips the statistics call.
        this.umType = umType
        if (umType.isNotEmpty()) {
            UMTranceManager.getInstance().getMobAgent(umType) //数据统计
        }
        // If a tip is already showing, no second one is created, so repeated taps don't stack
        // tips.
        showProgressDialog(activity)

        // Only roomid comes from the caller; the other arguments of roomList are fixed here.
        val subscribe = ApiServiceManager.getHomeClient().roomList(2, roomid, "", 1, "")
        onRequest(subscribe,
            SetInvitationCallback(
                this,
                activity,
                roomid),
            { error ->
                toast(error.msg)
                // Only the error path hides the progress dialog here. The success path goes to
                // SetInvitationCallback.
                hideProgressDialog()
            })

    }

    /**
     * The activity must be an AppCompatActivity; a null or other activity makes the unconditional
     * cast throw.
     */
    internal fun showProgressDialog(activity: Activity?) {
        if (dialog?.isShow == true) {
            return
        }
        dialog = (activity as AppCompatActivity).showTips()
    }

    internal fun activityToBase(
        activity: Activity,
        fragment: NavigationFragment
    ) {
        // The safe cast means a non-BaseActivity skips navigation without any toast; only
        // exceptions thrown while presenting show the toast and print the stack.
        try {
            (activity as? BaseActivity<*, *>)?.present(fragment)
        } catch (e: ClassCastException) {
            ToastExt.showShort("数据异常跳转失败")

            e.printStackTrace()
        } catch (e: Exception) {
            ToastExt.showShort("数据异常跳转失败")

            e.printStackTrace()
        }
    }

    /**
     * 显示房间信息弹窗
     */
    fun showRoomInfoDialog(
        activity: Activity,
        homeRoomEntity: HomeRoomEntity,
        listAdapter: BaseQuickAdapter<HomeRoomEntity, *>?
    ) {
        // The dialog is cancelable and bottom-aligned, and its height is the screen height divided
        // by 1.5, e.g. 1920 px gives 1280 px.
        CustomDialog.build(
            activity as AppCompatActivity,
            R.layout.dialog_room_info_layout,
            ShowRoomInfoHandler(
                this,
                homeRoomEntity,
                activity,
                listAdapter)
        ).setCancelable(true)
            .setFullScreen(false)
            .setAlign(CustomDialog.ALIGN.BOTTOM)
            .setDialogHeight((getScreenHeight(activity) / 1.5).toInt())
            .show()
    }

    /**
     * 设置房间按钮的点击事件
     */
    internal fun setOnClickListenerExt(
        view: View,
        homeRoomEntity: HomeRoomEntity,
        memberNum: TextView,
        joinBtn: TextView,
        homelistMemberHsv: RecyclerView,
        activity: Activity,
        listAdapter: BaseQuickAdapter<HomeRoomEntity, *>?,
        dialog: CustomDialog?
    ) {
        // The listener keeps the dialog, the count text, the avatar list, the button and the
        // adapter, so one click can update all of them.
        view.setOnClickListener(
            RoomClickListener(this@ListRoomDialogManager,
                homeRoomEntity,
                activity,
                dialog,
                memberNum,
                homelistMemberHsv,
                joinBtn,
                listAdapter))


    }

    /**
     * 房间想来
     */
    internal fun dialogRoomWant(
        room_id: String,
        act: Int,
        success: () -> Unit = DialogRoomWantNoop,
    ) {
        // The optional success lambda is wrapped in DialogRoomWantSuccess, and failures go to
        // DialogRoomWantToast.
        onRequest(
            ApiServiceManager.getHomeClient().roomWant(
                room_id,
                act
            ), DialogRoomWantSuccess(success), DialogRoomWantToast)
    }

    /**
     * 更换加入想来的状态
     */
    internal fun notifyJoinBtnData(
        homeRoomEntity: HomeRoomEntity,
        listAdapter: BaseQuickAdapter<HomeRoomEntity, *>?
    ) {
        // Only the first row with the same id is replaced and redrawn; an adapter with no match
        // changes nothing.
        listAdapter?.apply {
            val entity = data.firstOrNull { it.id == homeRoomEntity.id }
            if (entity != null) {
                val index = data.indexOf(entity)
                data[index] = homeRoomEntity
                notifyItemChanged(index)
            }

        } ?: LiveEventBus.get<Any>("EVENT_HOME_LIST").post("")
    }

    /**
     * 更改房间的按钮状态
     */
    internal fun setDialogBtnStyle(
        textView: TextView,
        homeRoomEntity: HomeRoomEntity
    ) = textView.run {
        // start_but == 1 wins over want_status, so a startable room always shows the start style
        // whatever its want state.
        if (homeRoomEntity.start_but == 1) {
            text = "开启"
            setBackgroundResource(R.drawable.shape_round_18_green_stroke_white_solid)
            setTextColor(getComAppColor(R.color.common_green_theme))
        } else {
            if (homeRoomEntity.want_status == 1) {
                text = "已想来"
                setBackgroundResource(R.drawable.shape_round_18_green_stroke_white_solid)
                setTextColor(getComAppColor(R.color.c3a8867))
            } else {
                text = "想来"
                setBackgroundResource(R.drawable.bg_c3a8867_r18)
                setTextColor(getComAppColor(R.color.white))
            }
        }
    }

    /**
     * 更换为 头像recyclerview 适配器
     */
    internal fun setJoinBtnMember(
        textView: TextView,
        view: RecyclerView,
        homeRoomEntity: HomeRoomEntity
    ) = textView.run {
        // The header shows whenever want_num > 0, but the avatar row is shown again only if
        // want_user is non-null.
        if (homeRoomEntity.want_num > 0) {
            visibility = View.VISIBLE
            view.visibility = View.GONE
            text = "想来的人（${homeRoomEntity.want_num}人）"
            //加载想来成员列表
            val member_data = homeRoomEntity.want_user
            member_data?.apply {
                view.visibility = View.VISIBLE
                //计算最大数量
                var member_num = ((width() - dp2px(48)) * 1F / (dp2px(35))).toInt()
                if (member_num < 1) {
                    member_num = 1
                }
                //判断是否超过最大数量
                val want_member = mutableListOf<SpeakMember>()
                // When members overflow, the first member_num − 1 are kept and an empty
                // SpeakMember is added as the "more" cell, so the row holds exactly member_num
                // items. E.g. 12 members with a limit of 8 give 7 + 1. With a limit of 1, only the
                // placeholder is shown.
                if (member_num < size) {
                    //超过最大数量时截取前面的成员
                    val subList = member_data.subList(0, (member_num - 1))
                    want_member.addAll(subList)
                    //超过最大数量时添加更多
                    want_member.add(SpeakMember())
                } else {
                    want_member.addAll(member_data)
                }
                (view.adapter as WantAdapter).setNewInstance(want_member)
            }
        } else {
            text = "想来的人"
            visibility = View.GONE
            view.visibility = View.GONE
        }

    }

    /**
     * 获取颜色
     */
    @ColorInt
    private fun getComAppColor(@ColorRes id: Int): Int {
        // Colors are resolved with the application context, so no activity is needed.
        return ContextCompat.getColor(BaseApplication.mApplication, id)
    }

    /**
     * 显示房间的更多按钮
     */
    internal fun showMenu(
        view: View,
        roomEntity: HomeRoomEntity,
        doDismiss: () -> Unit = MenuNoop,
        activity: Activity,
        listAdapter: BaseQuickAdapter<HomeRoomEntity, *>?
    ) {
        // Titles and icons come from two parallel arrays, and their indices must stay aligned for
        // setMenu.
        val titles = mutableListOf<String>()
        activity.resources?.getStringArray(R.array.home_begin_menu_tv)?.apply {
            titles.addAll(this.toList())
        }
        val icons = mutableListOf<Int>()
        activity.resources?.obtainTypedArray(R.array.home_begin_menu_ic)?.apply {
            val len: Int = this.length()


            // 遍历获取每个资源 id
            if (len >= 0) {
                for (i in 0 until len) {
                    val resourceId: Int = this.getResourceId(i, 0)
                    icons.add(resourceId)

                }
            }
            // The TypedArray is recycled only after all resource ids are copied out.
            this.recycle()
        }// TypedArray 用完需要回收
        val room_entity = roomEntity
        val popupMenuView = PopupMenuView(activity).apply {
            setOnItemClickListener(
                RoomMenuItemClickListener(
                    this@ListRoomDialogManager,
                    doDismiss,
                    activity,
                    roomEntity,
                    listAdapter,
                    this
                )
            )
        }
        // A room that can't be started loses menu entries 2 and 3. Index 3 goes first so that
        // removing 2 doesn't shift it. Both arrays need at least four entries, or removeAt throws.
        if (room_entity.start_but != 1) {
            titles.removeAt(3)
            titles.removeAt(2)
            icons.removeAt(3)
            icons.removeAt(2)
        }
        popupMenuView.setMenu(titles, icons)
        // The x offset is the anchor width + 17dp − the popup's measured width. This puts the
        // popup's right edge 17dp past the anchor's right edge. E.g. 60 + 51 − 300 = −189 px.
        PopupWindowCompat.showAsDropDown(
            popupMenuView,
            view,
            view.width + dp2px(17) - popupMenuView.contentView.measuredWidth,
            0,
            Gravity.START
        )

    }

    /**
     * 取消预约房间，operate 为 3 时开启房间
     */
    internal fun cancelReserveRoom(
        room_id: String,
        mode: String,
        operate: String,
        auth: String,
        success: (() -> Unit)? = null,
        error: (code: Int, msg: String) -> Unit = { _, _ -> },
        activity: Activity
    ) {
        // Operate "3" starts the room after a confirmation dialog, and the request is sent only on
        // confirm. Success hides the tip and opens the room by join_data.room_info.id. A null body
        // reports code 0 through error.
        if (operate == "3") {
            activity.publicDialog("确认现在开启房间吗", "邀请的人和想来的人会收到房间开启的通知",
                {
                    onRequest(
                        ApiServiceManager.getClient().cancelReserveRoom(room_id, mode, operate, auth),
                        {
                            hideProgressDialog()
                            if (it != null) {
                                realStartChating(activity, it.join_data.room_info.id)
                            } else {
                                error(0, "数据错误进入房间失败")
                            }
                        },
                        { activityError ->
                            error(activityError.code, activityError.msg ?: "")
                        }
                    )
                },
                "确认开启", "取消",
                {
                    // Choosing cancel in the confirmation dialog also hides any progress tip.
                    hideProgressDialog()
                }, false)
        } else {
            // Other operate values send the request without a confirmation dialog; the response
            // body is ignored, and only success is invoked.
            onRequest(
                ApiServiceManager.getClient().cancelReserveRoom(room_id, mode, operate, auth),
                { success?.invoke() },
                { activityError ->
                    error(activityError.code, activityError.msg ?: "")
                }
            )
        }
    }

    /**
     * The one progress tip shared by all methods; it is null when no tip is showing.
     */
    private var dialog: TipDialog? = null

    internal fun hideProgressDialog() {
        dialog?.doDismiss()
        // The reference is cleared so the next showProgressDialog builds a fresh tip instead of
        // returning early.
        dialog = null
    }
}
