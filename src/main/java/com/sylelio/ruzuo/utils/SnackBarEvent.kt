/*
 * Tracks the app's open activities and turns chat room socket events into top snack bars on a
 * suitable screen. Each activity registers through init and must unregister through onDestroy, so
 * the shared list stays in opening order. Every SockRommInf event from the bus is first forwarded
 * to the caller's observer. It then matches the event against the current user and room, and may
 * show a snack bar whose buttons call room management APIs.
 */
package com.sylelio.ruzuo.utils

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.base.library.base.BaseActivity
import com.base.library.base.entity.SockRommInf
import com.base.library.net.ApiServiceManager
import com.base.library.net.utils.CacheUtil
import com.base.library.sanckbar.TopSnackBar
import com.base.library.util.ChatingManager
import com.base.library.util.onRequest
import com.base.library.util.toast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.MainActivity
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.mine.FansFragment
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Keeps track of open activities and shows top snack bars for chat room socket events.
 */
object SnackBarEvent {

    /**
     * Passed as the display duration for most snack bars. The voice_ready case computes its own
     * duration with the same argument.
     */
    const val Seconds = 5000
    /**
     * Holds registered activities in registration order, so the last entry is the most recently
     * opened screen. Entries are removed only by onDestroy.
     */
    internal var list = arrayListOf<AppCompatActivity>()

    /**
     * Registers the activity even when no observer is given. Finishing activities are ignored so
     * they never enter the list.
     */
    fun init(activity: AppCompatActivity?, observer: Observer<Any>? = null) {
        if (activity == null || activity.isFinishing) return

        list.add(activity)

        // Without an observer the activity is only tracked and does not subscribe to snack bar
        // events.
        observer ?: return
        // Observing with the activity as lifecycle owner ties this subscription to that activity's
        // lifecycle.
        LiveEventBus.get<Any>("EVENT_SNACKBAR").observe(activity, Observer {
            val nowActivity = getActivity()
            // Events of other types, and events arriving when no unfinished activity is
            // registered, are dropped.
            if (it == null || it !is SockRommInf || nowActivity == null) return@Observer
            if (!ChatingManager.INSTANCE.isJoinChannel()) return@Observer
            // The caller's observer receives every qualifying event, whether or not a snack bar
            // follows.
            observer.onChanged(it)
            var snack: TopSnackBar? = null
            // Only the first matching branch runs. An event with a equal to 60 never reaches the
            // action checks, even if its inner condition fails.
            when {
                it.a == 60 -> {
                    // The non-null assertion on CacheUtil.user throws when no user is cached.
                    // Several branches below depend on this too.
                    if (it.user?.user_id == CacheUtil.user!!.user_id && !it.params?.current_user_message.isNullOrEmpty() && it.type == 4) {
                        // Uses mainActivity rather than the top screen, as do the black_join and
                        // dissolve_party branches.
                        snack = TopSnackBar.make(mainActivity(), it.params?.current_user_message
                                ?: "", Seconds)
                        snack.setBackgroundResource(R.drawable.shape_item_table_gray_12_round)
                        snack.show()
                    }
                }
                it.action == "voice_invite" -> {
                    snack = TopSnackBar.make(nowActivity, "管理员邀请你成为发言者", -2)
                    snack.setBackgroundResource(R.drawable.shape_item_table_green_12_round)
                    // The accept action refuses while ChatingManager reports the user disabled.
                    // Otherwise it calls roomManage for the event's user. The decline action
                    // passes the inviting user's id instead.
                    snack.setAction("同意", "婉拒", { view ->
                        if (ChatingManager.INSTANCE.isDisable()) {
                            toast("你已被禁言，期间无法发言")
                            return@setAction
                        }
                        ApiServiceManager.getClient().roomManage(it.room_id, it.user?.user_id!!, "voice", "join").onRequest(error = {toast(it.msg)})
                    }, { view ->
                        ApiServiceManager.getClient().roomManage(it.room_id, it.from?.user_id!!, "voiceDeny", "leave").onRequest(error = {toast(it.msg)})
                    })
                    snack.show()
                }
                it.action == "voice_deny" && it.room_id == ChatingManager.INSTANCE.roomId && it.user?.user_id == CacheUtil.user?.user_id -> {
                    snack = TopSnackBar.make(nowActivity, "\"${it.from?.name}\"拒绝了你的邀请", Seconds)
                    snack.setBackgroundResource(R.drawable.shape_item_table_gray_12_round)
                    snack.show()
                }
                it.action == "voice_n_manage_switch_leave" && it.user?.user_id == CacheUtil.user?.user_id -> {
                    snack = TopSnackBar.make(nowActivity, "由于你的环境较为嘈杂，管理员刚刚帮你闭麦", Seconds)
                    snack.setBackgroundResource(R.drawable.shape_item_table_green_12_round)
                    snack.show()
                }
                // Matches only when someone other than the joined user and the current user
                // performed the join, and the joined user is the current user.
                it.action == "voice_join" && it.from?.user_id != it.user?.user_id && it.from?.user_id != CacheUtil.user!!.user_id && it.user?.user_id == CacheUtil.user!!.user_id -> {
                    snack = TopSnackBar.make(nowActivity, "管理员同意了你的申请，现在可以发言了", Seconds)
                    snack.setBackgroundResource(R.drawable.shape_item_table_green_12_round)
                    snack.show()
                }
                it.action == "voice_ready" && it.pattern2_info?.user_id == CacheUtil.user?.user_id -> {
                    // The message falls back to 3 when pattern_value is null. The duration is (ttl
                    // - 1) * 1000, so ttl 10 gives 9000; a null ttl also gives 9000.
                    snack = TopSnackBar.make(nowActivity, "现在轮到你发言了，发言时长${it.pattern2_info?.pattern_value
                            ?: 3}分钟", ((it.pattern2_info?.ttl
                            ?: 10) - 1) * 1000)
                    snack.setBackgroundResource(R.drawable.shape_item_table_green_12_round)
                    snack.setAction("开始发言", "跳过发言", { view ->
                        if (ChatingManager.INSTANCE.isDisable()) {
                            toast("你已被禁言，期间无法发言")
                            return@setAction
                        }
                        // Disabling the button stops a repeated tap from sending a second request.
                        view.isEnabled = false
                        ApiServiceManager.getClient().roomManage(it.room_id, CacheUtil.user?.user_id!!, "voiceSwitch", "join").onRequest(error = {toast(it.msg)})
                    }, { view ->
                        view.isEnabled = false
                        ApiServiceManager.getClient().roomVoiceskip(it.room_id, 1).onRequest({}, {toast(it.msg)})
                    })
                    // Emits t = 0 up to ttl - 1, one value per second, starting immediately. With
                    // ttl 10 the label counts from 10s down to 1s. A null ttl gives a count of 0,
                    // so nothing is emitted.
                    Flowable.intervalRange(0, ((it.pattern2_info?.ttl ?: 0)).toLong(), 0, 1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext({ t ->
                                if (snack?.isShown == true) {
                                    // The countdown label is updated only while the current user
                                    // is the one ChatingManager reports as speaking.
                                    if (ChatingManager.INSTANCE.info?.voiceIngId() == CacheUtil.user?.user_id)
                                        snack?.setActionText("开始发言(${(it.pattern2_info?.ttl ?: 0) - t}s)", "跳过发言")
                                    // Once the queue state shows someone else speaking, the prompt
                                    // is dismissed early.
                                    if (ChatingManager.INSTANCE.isQueue() && ChatingManager.INSTANCE.info?.voiceIngId() != CacheUtil.user?.user_id) {
                                        snack?.dismiss()
                                    }
                                }
                            })
                            .subscribe()
                    snack.show()
                }
                it.action == "black_join" && it.user?.user_id == CacheUtil.user!!.user_id -> {
                    snack = TopSnackBar.make(mainActivity(), "你已被踢出了房间", Seconds)
                    snack.setBackgroundResource(R.drawable.shape_item_table_gray_12_round)
                    snack.show()
                }
                it.action == "be_focus_on" && it.user?.user_id == CacheUtil.user?.user_id && it.from != null -> {
                    snack = TopSnackBar.make(nowActivity, "${it.from?.name} 刚刚关注了你", Seconds)
                    // The cast requires the top activity to be a BaseActivity and throws
                    // otherwise. isFastClick drops rapid repeat taps before FansFragment opens.
                    snack.setUser(it.from?.portrait) {
                        if ((nowActivity as BaseActivity<*, *>).isFastClick()) return@setUser
                        nowActivity.present(FansFragment(1))
                    }
                    snack.setBackgroundResource(R.drawable.shape_item_table_green_12_round)
                    snack.show()
                }

                it.action == "manage_join" && it.user?.user_id == CacheUtil.user!!.user_id -> {
                    snack = TopSnackBar.make(nowActivity, "你已经被设为管理员，拥有关闭房间，踢人，请下麦等权限", Seconds)
                    snack.setBackgroundResource(R.drawable.shape_item_table_green_12_round)
                    snack.show()
                }
                it.action == "manage_leave" && it.user?.user_id == CacheUtil.user?.user_id -> {
                    snack = TopSnackBar.make(nowActivity, "你已经被取消管理员身份，但是仍然可以发言", Seconds)
                    snack.setBackgroundResource(R.drawable.shape_item_table_green_12_round)
                    snack.show()
                }
                it.action == "voice_leave" && it.from?.user_id != CacheUtil.user!!.user_id && it.user?.user_id == CacheUtil.user!!.user_id -> {
                    snack = TopSnackBar.make(nowActivity, "已被管理员转为听众", Seconds)
                    snack.setBackgroundResource(R.drawable.shape_item_table_gray_12_round)
                    snack.show()
                }
                // Shown to everyone except the user who made the change.
                it.action == "room_change_auth" && it.user?.user_id != CacheUtil.user?.user_id -> {
                    snack = TopSnackBar.make(nowActivity, "此房间已改为公开房间，对所有用户可见", Seconds)
                    snack.setBackgroundResource(R.drawable.shape_item_table_green_12_round)
                    snack.show()
                }
                // Only for the room currently joined, and only when someone other than the current
                // user dissolved it.
                it.action == "dissolve_party" && ChatingManager.INSTANCE.roomId == it.room_id && it.from?.user_id != CacheUtil.user?.user_id -> {
                    snack = TopSnackBar.make(mainActivity(), "房间已被关闭", Seconds)
                    snack.setBackgroundResource(R.drawable.shape_item_table_gray_12_round)
                    snack.show()
                }
            }
        })
    }


    /**
     * Must pair with init for each registered activity. Otherwise finished activities stay in the
     * list, and getActivity skips them only while isFinishing is true.
     */
    fun onDestroy(activity: Activity?) {
        if (activity == null) return
        list.remove(activity)
    }


    /**
     * Prefers the first registered MainActivity. Otherwise it returns the last entry, and it
     * throws IndexOutOfBoundsException when the list is empty.
     */
    fun mainActivity(): Activity {
        val mainActivity = list.firstOrNull { it is MainActivity }
        return mainActivity ?: list[list.lastIndex]
    }


    /**
     * Walks backward from the newest entry. An empty list starts at index -1 and returns null at
     * once.
     */
    fun getActivity(index: Int = list.lastIndex): Activity? {
        if (index < 0) return null
        val activity = list[index]
        // Recurses to the previous entry, so with [Main, Detail(finishing)] it returns Main.
        if (activity.isFinishing) return getActivity(index - 1)
        return activity
    }


}
