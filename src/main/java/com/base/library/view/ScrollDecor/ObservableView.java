package com.base.library.view.ScrollDecor;

/**
 * Lets a container ask whether scrollable content is at either end.
 */
public interface ObservableView {
    /**
     * Checks whether an observable view is at its bottom.
     * @return true if view is at it bottom, otherwise false.
     */
    boolean isBottom();

    /**
     * Checks whether an observable view is at its top.
     * @return true if view is at top, otherwise false.
     */
    boolean isTop();

}
