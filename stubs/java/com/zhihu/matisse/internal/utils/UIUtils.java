// Stand-in for Matisse's UIUtils (com.zhihu.matisse.internal.utils.UIUtils): screen size in pixels.
package com.zhihu.matisse.internal.utils;

import android.content.Context;

public class UIUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
