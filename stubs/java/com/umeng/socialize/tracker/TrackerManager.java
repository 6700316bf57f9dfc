// Stand-in for the Umeng share SDK's link tracker (outside service, not served here). The device id is
// a fixed value and the tracking code is made locally from the url and user (no request is sent); the
// answer comes on the main looper.
package com.umeng.socialize.tracker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class TrackerManager {
    public static String getUMID(Context context) {
        return "standin-umid";
    }

    /**
     * codeGenerateFailed is never called by this stub, whereas the SDK reports a failed request
     * through it.
     */
    public static void requestTrackerCode(Context context, String appKey, String umid, String url, String userId,
                                          Map<String, String> extra, final TrackerResultHandler handler) {
        if (handler == null) {
            return;
        }
        final String code = Integer.toHexString((url + "|" + userId).hashCode());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.codeGenerateSuccess(code);
            }
        });
    }
}
