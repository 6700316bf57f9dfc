package com.base.library.view.dialog.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 对话框中使用的纵向滚动容器，关闭了边缘的拉伸效果。
 */
public class IOSScrollView extends ScrollView {

    public IOSScrollView(Context context) {
        this(context, null);
    }

    public IOSScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
}
