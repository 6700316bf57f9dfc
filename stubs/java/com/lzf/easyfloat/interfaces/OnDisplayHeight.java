// Stand-in for EasyFloat's OnDisplayHeight (com.lzf.easyfloat.interfaces.OnDisplayHeight): the usable display height.
package com.lzf.easyfloat.interfaces;

import android.content.Context;

public interface OnDisplayHeight {
    int getDisplayRealHeight(Context context);
}
