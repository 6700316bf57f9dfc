/*
 * Implements the fragment stack on one FragmentManager. Every add commits a back stack entry named
 * by the fragment's scene id, which is also its tag, so stack positions are resolved by matching
 * entry names to tags. Adds and dismissals execute their transactions immediately, so callers see
 * the new top as soon as the call returns. The navigation lookups accept only added
 * NavigationFragments and return null otherwise.
 */
package com.base.library.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.List;

/**
 * The fragment-stack operations of {@link NavigationActivity}. Each presented fragment is one back
 * stack entry whose name is the fragment's tag (its scene id).
 */
public class FragmentHelper {

    /**
     * Only static helpers; never instantiated.
     */
    private FragmentHelper() {
    }

    /** The fragment's arguments, created if it has none yet. */
    @NonNull
    public static Bundle getArguments(@NonNull Fragment fragment) {
        // Values kept in the arguments survive fragment recreation, which is why the scene id and
        // request code are stored there.
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        return args;
    }

    /**
     * Runs the pending transactions now. While the manager is already executing (a stack change
     * asked for from a fragment's lifecycle callback) they run right after that instead.
     */
    public static void executePendingTransactionsSafe(@NonNull FragmentManager fragmentManager) {
        try {
            // A commit made before this call is already queued, so a failure here only postpones
            // its execution.
            fragmentManager.executePendingTransactions();
        } catch (IllegalStateException ignored) {
            // already executing: the committed transactions follow
        }
    }

    /** The fragment of the first back stack entry, or null. */
    @Nullable
    public static Fragment getRootFragment(@NonNull FragmentManager fragmentManager) {
        if (fragmentManager.getBackStackEntryCount() == 0) {
            return null;
        }
        // The root is found by tag through the entry's name. It is null if that fragment was
        // removed without its entry.
        return fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(0).getName());
    }

    /**
     * Adds the fragment on top of the container, as a new back stack entry: the fragment shown so
     * far is hidden and held at STARTED (paused) until it is on top again. The fragment comes in
     * with its own animation if it has one, else with the given one, and without any if its
     * showAnimation() says no.
     */
    public static void addFragmentToBackStack(@NonNull FragmentManager fragmentManager, int containerId,
                                              @NonNull NavigationFragment fragment, @NonNull PresentAnimation animation) {
        // On a destroyed manager nothing happens, not even storing the animation.
        if (fragmentManager.isDestroyed()) {
            return;
        }
        // For example, a fragment without its own animation takes the given one and keeps it. If
        // showAnimation() returns false, None is used for this transaction although the animation
        // stays stored.
        if (fragment.getAnimation() == null) {
            fragment.setAnimation(animation);
        }
        PresentAnimation used = fragment.showAnimation() ? fragment.getAnimation() : PresentAnimation.None;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Lets the manager collapse redundant operations within one batch of transactions.
        transaction.setReorderingAllowed(true);
        // Only the incoming fragment animates: on enter when added, on popExit when its entry is
        // popped. The covered fragment gets no exit or pop-enter animation.
        transaction.setCustomAnimations(used.enter, 0, 0, used.popExit);
        NavigationFragment top = getTopFragment(fragmentManager);
        // Only a top fragment in the same container is paused and hidden. A top in another
        // container stays as it is.
        if (top != null && top.isAdded() && top.getId() == containerId) {
            // Popping this entry reverses the operation, restoring the covered fragment's earlier
            // maximum state and visibility.
            transaction.setMaxLifecycle(top, Lifecycle.State.STARTED);
            transaction.hide(top);
        }
        // Tag and entry name must match, because indexOf, fragmentAt and getRootFragment look
        // fragments up by entry name.
        transaction.add(containerId, fragment, fragment.getSceneId());
        transaction.addToBackStack(fragment.getSceneId());
        transaction.commit();
        // Executed at once, so getTopFragment returns the new fragment right after this call.
        executePendingTransactionsSafe(fragmentManager);
    }

    /**
     * Removes presented and everything above it, then hands the result of top (the fragment that
     * was on top if null) to target.
     */
    public static void handleDismissFragment(@NonNull NavigationFragment target, @NonNull NavigationFragment presented,
                                             @Nullable NavigationFragment top) {
        FragmentManager fragmentManager = presented.getParentFragmentManager();
        // Captured before the pop, because afterwards the top fragment is no longer in the
        // manager. For example, with stack A, B, C, dismissing B with top null takes C's result,
        // pops B and C, and hands C's result to A.
        NavigationFragment result = top != null ? top : getTopFragment(fragmentManager);
        // Pops the named entry and every entry above it. If no entry has that name, nothing is
        // popped.
        fragmentManager.popBackStack(presented.getSceneId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        executePendingTransactionsSafe(fragmentManager);
        // The result is dropped when the target is no longer added.
        if (result != null && target.isAdded()) {
            target.onFragmentResult(result.getRequestCode(), result.getResultCode(), result.getResultData());
        }
    }

    /** The fragment of the back stack entry right after the fragment's, or null. */
    @Nullable
    public static NavigationFragment getLatterFragment(@NonNull FragmentManager fragmentManager, @NonNull NavigationFragment fragment) {
        // For example, with entries A, B, C, B gives C, and C gives null through fragmentAt's
        // bounds check.
        int index = indexOf(fragmentManager, fragment);
        return index >= 0 ? fragmentAt(fragmentManager, index + 1) : null;
    }

    /** The fragment of the back stack entry right before the fragment's, or null. */
    @Nullable
    public static NavigationFragment getAheadFragment(@NonNull FragmentManager fragmentManager, @NonNull NavigationFragment fragment) {
        int index = indexOf(fragmentManager, fragment);
        // Index 0 has nothing before it, and an unknown fragment (-1) also gives null.
        return index > 0 ? fragmentAt(fragmentManager, index - 1) : null;
    }

    /**
     * The fragment of the last back stack entry; without entries, the last shown navigation fragment
     * the manager holds (e.g. the current tab of a tab host), or null.
     */
    @Nullable
    public static NavigationFragment getTopFragment(@NonNull FragmentManager fragmentManager) {
        int count = fragmentManager.getBackStackEntryCount();
        if (count > 0) {
            return fragmentAt(fragmentManager, count - 1);
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        // Searches from the end of the manager's fragment list, so the most recently listed
        // visible navigation fragment wins.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof NavigationFragment && fragment.isAdded() && !fragment.isHidden()) {
                return (NavigationFragment) fragment;
            }
        }
        return null;
    }

    private static int indexOf(FragmentManager fragmentManager, NavigationFragment fragment) {
        String tag = fragment.getTag();
        // Linear search: a null tag never matches, and with duplicate names the lowest index is
        // returned.
        for (int i = 0, count = fragmentManager.getBackStackEntryCount(); i < count; i++) {
            if (tag != null && tag.equals(fragmentManager.getBackStackEntryAt(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    @Nullable
    private static NavigationFragment fragmentAt(FragmentManager fragmentManager, int index) {
        if (index < 0 || index >= fragmentManager.getBackStackEntryCount()) {
            return null;
        }
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(index).getName());
        // An entry whose fragment is missing, not added, or not a NavigationFragment gives null.
        return fragment instanceof NavigationFragment && fragment.isAdded() ? (NavigationFragment) fragment : null;
    }
}
