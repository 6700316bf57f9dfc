/*
 * A RecyclerView whose default item animator has change animations switched off with zero
 * duration, so item updates rebind in place without a cross-fade; other animators are left
 * untouched.
 */
package com.base.library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class RecyclerViewExt extends RecyclerView {

    public RecyclerViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        ItemAnimator animator = getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) animator;
            simpleItemAnimator.setSupportsChangeAnimations(false);
            simpleItemAnimator.setChangeDuration(0);
        }

    }

}
