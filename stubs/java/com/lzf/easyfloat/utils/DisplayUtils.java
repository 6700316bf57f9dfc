// Stand-in for EasyFloat's DisplayUtils (com.lzf.easyfloat.utils.DisplayUtils): display height without the
// navigation bar (what the display metrics report).
package com.lzf.easyfloat.utils;

import android.content.Context;

public class DisplayUtils {
    public static int rejectedNavHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
