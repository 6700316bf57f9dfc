/*
 * Manages one app-wide floating window, found by a fixed tag, that shows the chat room's head
 * image, an animated GIF and an unread count. startFloatWindow needs the float permission and
 * either builds the window or shows it again. replaceFloatWindowHead and setFloatWindowSubscript
 * change the live view looked up by the tag, and destroyFloatWindowHead dismisses it. headUrl is
 * the state these methods share, tracking which image the window holds.
 */
package com.sylelio.ruzuo.chat

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.base.library.BaseApplication
import com.base.library.service.FloatPermissionManager
import com.base.library.util.ChatingManager
import com.base.library.util.dp2px
import com.base.library.util.show
import com.base.library.util.toast
import com.base.library.util.glide.EasyGlide.loadRoundCornerImage
import com.base.library.view.UserImageView
import com.bumptech.glide.Glide
import com.flyco.tablayout.widget.MsgView
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.utils.DisplayUtils
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.utils.isAudioPermission
import com.zhihu.matisse.internal.utils.UIUtils
import java.io.Serializable
import kotlin.LazyThreadSafetyMode

class FloatWindowManager private constructor() {
    companion object {
        /**
         * Created on first access; SYNCHRONIZED makes concurrent first accesses get the same
         * instance.
         */
        val INSTANCE: FloatWindowManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FloatWindowManager()
        }
    }

    /**
     * Every EasyFloat call in this class uses this tag, so all methods act on the same window.
     */
    val rommFloatWindowTag = "RommWindow"
    var headUrl = ""

    fun isShow(): Boolean {
        return EasyFloat.isShow(rommFloatWindowTag)
    }

    fun hide() {
        if (isShow()) {
            EasyFloat.hide(rommFloatWindowTag)
        }
    }


    /**
     * success runs only after the permission check passes, once the window was built or shown
     * again; without permission it is not called.
     */
    fun startFloatWindow(context: Context, url: String = "", success: () -> Unit = {}) {
        if (FloatPermissionManager.isRequestFloatPermission(context)) {
            // An existing view means the window was built before and only hidden, so it is shown
            // again without a rebuild and url is not applied.
            if (EasyFloat.getFloatView(rommFloatWindowTag) == null) {
                // Starts at 80% of screen width and 70% of height, e.g. 864 by 1680 on a 1080 by
                // 2400 screen.
                EasyFloat.with(BaseApplication.mApplication)
                    .setShowPattern(ShowPattern.FOREGROUND)
                    .setSidePattern(SidePattern.RESULT_SIDE)
                    .setTag(rommFloatWindowTag)
                    .setImmersionStatusBar(false)
                    .setLocation(
                        (UIUtils.getScreenWidth(BaseApplication.mApplication) * 0.8f).toInt(),
                        (UIUtils.getScreenHeight(BaseApplication.mApplication) * 0.7f).toInt()
                    )
                    .setLayout(R.layout.float_app) {
                        // A tap opens the chat room for the room id held in ChatingManager, but
                        // only while audio permission is granted.
                        it?.findViewById<RelativeLayout>(R.id.rlContent)?.setOnClickListener {
                            if (isAudioPermission(BaseApplication.mApplication)) {
                                val intent = Intent(BaseApplication.mApplication, ChatRoomActivity::class.java)
                                intent.putExtra(ChatRoomActivity.ROOM_ID_KEY,
                                    ChatingManager.INSTANCE.info?.room_info?.id as Serializable?)
                                PendingIntent.getActivity(BaseApplication.mApplication, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE).send()
                            } else {
                                toast("权限被关闭，请开启音频权限后操作")
                            }
                        }
                        it?.findViewById<UserImageView>(R.id.head_iv)?.imageView?.apply {
                            loadRoundCornerImage(BaseApplication.mApplication, url, dp2px(21))
                        }
                        // Recording url lets replaceFloatWindowHead skip reloading the same image.
                        headUrl = url
                        it?.findViewById<ImageView>(R.id.chat_gif)?.let { gif ->
                            Glide.with(BaseApplication.mApplication).asGif().load(R.drawable.kuai).into(gif)
                        }
                    }
                    .setDisplayHeight { ctx ->
                        DisplayUtils.rejectedNavHeight(ctx)
                    }
                    .show()
            } else {
                EasyFloat.show(rommFloatWindowTag)
            }
            success()
        } else {
            // Only requests the permission; nothing is built here, so the window appears only on a
            // later call made with permission.
            FloatPermissionManager.requestFloatPermission(context)
        }
    }


    fun replaceFloatWindowHead(url: String) {
        // headUrl holds the head the current window shows (set on start, cleared on destroy), so a
        // call with the same url is skipped.
        if (headUrl == url)
            return
        // Null when no window exists, and then no image is loaded.
        val toIv = EasyFloat.getFloatView(rommFloatWindowTag)?.findViewById<UserImageView>(R.id.head_iv)?.imageView
        headUrl = url
        toIv?.loadRoundCornerImage(BaseApplication.mApplication, url, dp2px(21))
    }

    fun destroyFloatWindowHead(tag: String = rommFloatWindowTag) {
        if (EasyFloat.getFloatView(rommFloatWindowTag) != null) {
            EasyFloat.dismiss(rommFloatWindowTag)
        }
        // The next window starts without a head, so the next replace must load it again.
        headUrl = ""
    }

    fun setFloatWindowSubscript(sun: Int) {
        val subscriptTv = EasyFloat.getFloatView(rommFloatWindowTag)?.findViewById<MsgView>(R.id.subscript_sum_tv)
        val chatGif = EasyFloat.getFloatView(rommFloatWindowTag)?.findViewById<View>(R.id.chat_gif)
        // Zero or less hides the count and shows the GIF; a positive count hides the GIF and shows
        // at most 9, so 12 is shown as 9.
        if (sun <= 0) {
            subscriptTv?.visibility = View.GONE
            chatGif?.visibility = View.VISIBLE
        } else {
            chatGif?.visibility = View.GONE
            subscriptTv.show(if (sun > 9) 9 else sun)
        }
    }

}
