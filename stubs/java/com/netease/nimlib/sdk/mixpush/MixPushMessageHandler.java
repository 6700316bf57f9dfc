// Stand-in for the NetEase NIM push SDK (outside service, not served here): the handler interface the
// app implements for clicked and cleared push notifications.
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

public interface MixPushMessageHandler {
    boolean onNotificationClicked(Context context, Map<String, String> payload);

    boolean cleanMixPushNotifications(int pushType);
}
