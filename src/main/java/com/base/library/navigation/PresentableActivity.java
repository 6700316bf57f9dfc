package com.base.library.navigation;

/**
 * An activity that hosts a stack of {@link NavigationFragment}s in one container.
 */
public interface PresentableActivity {

    /** The scene and the container view the stack lives in. */
    void setActivityRootFragment(String sceneId, int layoutId);

    /** Removes all fragments above the root one (with wholeStack, the root too). */
    void popToRoot(boolean wholeStack);

    /** Leaves the stack, that is closes the activity. */
    void popAll();

    /** Adds the fragment on top of the stack. */
    void present(NavigationFragment fragment);

    /** Removes the fragment from the stack (with what lies above it). */
    void pop(NavigationFragment fragment);

    /** The fragment right above the given one, or null. */
    NavigationFragment getPresentedFragment(NavigationFragment fragment);

    /** The fragment right below the given one, or null. */
    NavigationFragment getPresentingFragment(NavigationFragment fragment);
}
