// Stand-in for the NetEase push client (com.netease.nimlib.sdk.NIMPushClient, not served here): keeps the
// app's push-click handler; clickNotification(...) is what the push SDK does when a person taps one of its
// notifications.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

import java.util.Map;

public final class NIMPushClient {

    private static MixPushMessageHandler handler;

    private NIMPushClient() {
    }

    public static void registerMixPushMessageHandler(MixPushMessageHandler messageHandler) {
        handler = messageHandler;
    }

    /** Hands a clicked notification's payload to the registered handler; false when none handles it. */
    public static boolean clickNotification(Context context, Map<String, String> payload) {
        return handler != null && handler.onNotificationClicked(context, payload);
    }
}
