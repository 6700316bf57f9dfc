/*
 * Handles clicks and cleanup for mixed-push notifications. A click whose payload has a session id
 * and a numeric session type starts MixPushActivity with the payload as extras. With no data URI
 * set there, parseIntent reads them from the extras. Cleanup cancels the app's notifications.
 */
package com.sylelio.ruzuo.mixpush

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.base.library.BaseApplication
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler

class NimMixPushMessageHandler : MixPushMessageHandler {
    companion object{
        const val PAYLOAD_SESSION_ID = "sessionID"
        const val PAYLOAD_SESSION_TYPE = "sessionType"
    }

    override fun onNotificationClicked(context: Context, payload: Map<String, String>): Boolean {
        val sessionID:String? = payload[PAYLOAD_SESSION_ID]
        val sessionType:String? = payload[PAYLOAD_SESSION_TYPE]

        // Handled only when both keys are present and sessionType is all digits; an empty
        // sessionType also passes isDigitsOnly. A handled click opens the push entry with the
        // payload as extras.
        return if (sessionID == null || sessionType == null || !TextUtils.isDigitsOnly(sessionType)){
            false
        }else{
            // FLAG_ACTIVITY_NEW_TASK is needed because the given context need not be an Activity,
            // and Android requires a new task when starting from such a context.
            val intent = Intent().setComponent(initLaunchComponent(context))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            payload.forEach { (key, value) -> intent.putExtra(key, value) }
            context.startActivity(intent)
            true
        }
    }

    private fun initLaunchComponent(context: Context): ComponentName {
        val launcherActivity = MixPushActivity::class.java //推送入口，转到主页面
        return ComponentName(context, launcherActivity)
    }

    /**
     * Cancels every notification the app has posted, whatever pushType is, and always reports
     * success.
     */
    override fun cleanMixPushNotifications(pushType: Int): Boolean {
        val service: NotificationManager = BaseApplication.mApplication.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        service.cancelAll()
        return true
    }
}
