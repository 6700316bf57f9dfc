/*
 * Holds, for each way a fragment can be presented, the animation resource played as it enters and
 * the one played as it is popped; None carries zero for both.
 */
package com.base.library.navigation;

import androidx.annotation.AnimRes;

import com.base.library.R;

/**
 * How a presented fragment comes in and goes out: Modal slides up from the bottom and back down,
 * None shows and removes it at once. The fragment it covers is hidden without animation.
 */
public enum PresentAnimation {
    Modal(R.anim.slide_in_bottom, R.anim.slide_out_bottom),
    None(0, 0);

    @AnimRes
    final int enter;
    @AnimRes
    final int popExit;

    PresentAnimation(int enter, int popExit) {
        this.enter = enter;
        this.popExit = popExit;
    }
}
