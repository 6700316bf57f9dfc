// Stand-in for the Umeng crash SDK (outside service, not served here): custom logs go to logcat only.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {
    public static void generateCustomLog(String log, String type) {
        Log.i("UMCrash", type + ": " + log);
    }
}
