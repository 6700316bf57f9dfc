// Stand-in for the ByteDance AppLog analytics SDK (outside service, not served here): events are not
// sent anywhere. Arguments may be null.
package com.bytedance.applog;

import org.json.JSONObject;

public class AppLog {
    public static void onEventV3(String event) {
    }

    public static void onEventV3(String event, JSONObject params) {
    }
}
