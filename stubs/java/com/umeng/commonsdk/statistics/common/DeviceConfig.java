// Stand-in for the Umeng common SDK (outside service, not served here): device info.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;

public class DeviceConfig {
    /** Apps cannot read the real MAC on current Android; this is the address the system gives them. */
    public static String getMac(Context context) {
        return "02:00:00:00:00:00";
    }
}
