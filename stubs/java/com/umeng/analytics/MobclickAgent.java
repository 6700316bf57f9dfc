// Stand-in for the Umeng analytics SDK (outside service, not served here): events and page views are
// not sent anywhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Every call here does nothing, whereas the Umeng agent records the events and page views and
 * uploads them.
 */
public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }

    public static void onPageStart(String viewName) {
    }

    public static void onPageEnd(String viewName) {
    }
}
