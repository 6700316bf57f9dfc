/*
 * A RelativeLayout whose shorter constructors pass null attributes and style 0 down to the
 * three-argument one, which keeps the context in a field; measuring is left entirely to
 * RelativeLayout.
 */
package com.base.library.view.dialog.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MenuLayout extends RelativeLayout {

    private Context context;

    public MenuLayout(Context context) {
        this(context, null);
    }

    public MenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
