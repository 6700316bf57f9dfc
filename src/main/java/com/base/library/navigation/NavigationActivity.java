/*
 * Keeps a stack of NavigationFragment screens on the support FragmentManager back stack, where
 * each entry's name is also its fragment's tag, so the top and root screens are found by looking
 * up the last and first entry names. present adds screens into one container id, which is taken
 * from the root fragment when setActivityRootFragment has not set it. pop, popToRoot and popAll
 * remove screens, and popToRoot passes results back to the root. Back presses and key events go to
 * the top fragment first, then to handleBackPressed, and finally finish the Activity. The
 * mStateSaved flag blocks back and key handling while state may already be saved.
 */
package com.base.library.navigation;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

/**
 * 路由栈Activity
 */
@SuppressWarnings("unused")
public abstract class NavigationActivity extends AppCompatActivity
        implements PresentableActivity {
    public static final String TAG = "Navigation";

    /**
     * Container view id for presented fragments; any value of 0 or less counts as unset, and
     * presentInternal then takes it from the root fragment.
     */
    private int layoutId = -1;
    private String sceneId;

    /**
     * True from onCreate until onStart or onResume, and again after onSaveInstanceState or onStop;
     * while true, back and key events are swallowed so no fragment transaction starts after state
     * is saved.
     */
    private boolean mStateSaved;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts out true, so input that arrives before onStart is ignored.
        mStateSaved = true;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        mStateSaved = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mStateSaved = false;
    }

    @Override
    protected void onStop() {
        super.onStop();

        mStateSaved = true;
    }

    @Override
    protected void onStart() {
        super.onStart();

        mStateSaved = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, final KeyEvent event) {
        // Returns true to consume the key without touching any fragment while state may be saved.
        if (mStateSaved) {
            return true;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        int backStackCount = fragmentManager.getBackStackEntryCount();
        boolean handled = false;

        if (backStackCount > 0) {
            // Entry names double as fragment tags, so the top entry's name finds the top fragment;
            // the cast requires that fragment to be a NavigationFragment.
            String name = fragmentManager.getBackStackEntryAt(backStackCount - 1).getName();
            NavigationFragment fragment = (NavigationFragment) fragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                handled = fragment.onKeyDown(keyCode, event);
            }
        }

        // The Activity's default handling runs only when no top fragment was found or it did not
        // consume the key.
        return handled || super.onKeyDown(keyCode, event);
    }

    /**
     * 设置根视图Fragment信息
     */
    @Override
    public void setActivityRootFragment(String sceneId, int layoutId) {
        // Calls made while the Activity is finishing are ignored, so it keeps its previous scene
        // and container.
        if (isFinishing()) {
            return;
        }

        this.sceneId = sceneId;
        this.layoutId = layoutId;
    }

    /**
     * 跳转到根
     */
    @MainThread
    @Override
    public void popToRoot(boolean wholeStack) {
        popToRootInternal(wholeStack);

        FragmentManager fragmentManager = getSupportFragmentManager();

        // Runs the queued pop at once, so the stack is already at the root when this returns.
        FragmentHelper.executePendingTransactionsSafe(fragmentManager);
    }

    protected void popToRootInternal(boolean wholeStack) {
        // 查找栈顶
        FragmentManager fragmentManager = getSupportFragmentManager();
        int backStackCount = fragmentManager.getBackStackEntryCount();
        if (backStackCount <= 0) {
            return;
        }

        // Entry 0 is the root; with a single entry the top and the root are the same fragment, and
        // nothing is popped.
        String name = fragmentManager.getBackStackEntryAt(0).getName();
        String topName = fragmentManager.getBackStackEntryAt(backStackCount - 1).getName();

        NavigationFragment topFragment = (NavigationFragment) fragmentManager.findFragmentByTag(topName);
        NavigationFragment rootFragment = (NavigationFragment) fragmentManager.findFragmentByTag(name);

        if (topFragment == rootFragment) {
            return;
        }

        // The top fragment is capped at STARTED before the pop is queued, so it leaves the resumed
        // state at once.
        if (topFragment != null) {
            // 立即变更最大状态
            topFragment.setAnimation(PresentAnimation.Modal);
            fragmentManager.beginTransaction()
                    .setMaxLifecycle(topFragment, Lifecycle.State.STARTED)
                    .commitAllowingStateLoss();
        }

        if (rootFragment != null) {
            rootFragment.setAnimation(PresentAnimation.Modal);

            // wholeStack also pops the root entry; otherwise everything above the root goes and
            // the root stays. Example: with stack A,B,C, false leaves A and true leaves nothing.
            if (wholeStack) {
                fragmentManager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                fragmentManager.popBackStack(name, 0);
            }

            // 转交结果
            if (topFragment != null) {
                rootFragment.onFragmentResult(
                        topFragment.getRequestCode(),
                        topFragment.getResultCode(),
                        topFragment.getResultData()
                );
            } else {
                rootFragment.onFragmentResult(0, 0, null);
            }
        }
    }

    @Override
    public void popAll() {
        popAllInternal();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentHelper.executePendingTransactionsSafe(fragmentManager);
    }

    protected void popAllInternal() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.getBackStackEntryCount();

        // The subclass gets the first chance to handle this; only when it declines does the
        // Activity finish, running any exit transition.
        if (!handleBackPressed()) {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    @MainThread
    @Override
    public void present(NavigationFragment fragment) {
        presentInternal(fragment);
    }

    private void presentInternal(NavigationFragment fragment) {
        int ctLayoutId = 0;

        // Resolves the container lazily: when it is unset, the scene id and container id are
        // copied from the FragmentManager's root fragment.
        if (layoutId <= 0) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment ctFragment = FragmentHelper.getRootFragment(fragmentManager);
            if (ctFragment instanceof NavigationFragment) {
                sceneId = ((NavigationFragment) ctFragment).getSceneId();
                ctLayoutId = ((NavigationFragment) ctFragment).getContainerId();

                layoutId = ctLayoutId;
            }
        }

        // A value that is still unset means there is no root NavigationFragment with a positive
        // container, so the fragment cannot be added.
        if (layoutId <= 0) {
            throw new IllegalArgumentException("layout id is not set error");
        }

        FragmentHelper.addFragmentToBackStack(getSupportFragmentManager(),
                layoutId, fragment, PresentAnimation.Modal);
    }

    @MainThread
    @Override
    public void pop(NavigationFragment fragment) {
        popInternal(fragment);
    }

    protected void popInternal(NavigationFragment fragment) {
        // Checked in order: a fragment presented on top of this one is dismissed first; otherwise,
        // if this one was presented by another, it is dismissed back to that one; otherwise it is
        // treated as a plain stack entry.
        final NavigationFragment latterFragment = getPresentedFragment(fragment);

        if (latterFragment != null) {
            FragmentHelper.handleDismissFragment(fragment, latterFragment, null);
            return;
        }

        NavigationFragment presentingFragment = getPresentingFragment(fragment);
        if (presentingFragment != null) {
            FragmentHelper.handleDismissFragment(presentingFragment, fragment, fragment);
            return;
        }

        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        int backStackCount = fragmentManager.getBackStackEntryCount();

        // With one entry or none left, the subclass may handle the pop through handleBackPressed;
        // otherwise the Activity finishes.
        if (backStackCount <= 1) {
            if (!handleBackPressed()) {
                ActivityCompat.finishAfterTransition(this);
            }
        } else {
            fragment.setAnimation(PresentAnimation.Modal);
            // Removes only the top back-stack entry, then runs the pop immediately instead of
            // waiting for the queue.
            fragmentManager.popBackStack(null, 0);
            FragmentHelper.executePendingTransactionsSafe(fragmentManager);
        }
    }

    @Override
    public NavigationFragment getPresentedFragment(@NonNull NavigationFragment fragment) {
        return FragmentHelper.getLatterFragment(getSupportFragmentManager(), fragment);
    }

    @Nullable
    public NavigationFragment getTopFragment() {
        return FragmentHelper.getTopFragment(getSupportFragmentManager());
    }

    @Override
    public NavigationFragment getPresentingFragment(@NonNull NavigationFragment fragment) {
        return FragmentHelper.getAheadFragment(getSupportFragmentManager(), fragment);
    }

    @Override
    public void onBackPressed() {
        // Ignored while state may be saved, so no transaction starts after onSaveInstanceState.
        if (mStateSaved) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        int backStackCount = fragmentManager.getBackStackEntryCount();

        if (backStackCount > 0) {
            String name = fragmentManager.getBackStackEntryAt(backStackCount - 1).getName();
            NavigationFragment fragment = (NavigationFragment) fragmentManager.findFragmentByTag(name);

            // Only an added top fragment is asked. If its dispatchBackPressed returns false, a
            // single entry leads to handleBackPressed or finishing, and a deeper stack pops that
            // fragment. A missing or detached top fragment makes the press do nothing.
            if (fragment != null
                    && fragment.isAdded()) {
                if (!fragment.dispatchBackPressed()) {
                    if (backStackCount == 1) {
                        if (!handleBackPressed()) {
                            ActivityCompat.finishAfterTransition(this);
                        }
                    } else {
                        pop(fragment);
                    }
                }
            }

        } else {
            // With an empty back stack the default Activity handling applies.
            super.onBackPressed();
        }
    }

    // 业务层拦截&处理后退事件，返回true则拦截
    protected boolean handleBackPressed() {
        // The default declines, so a back press at the last entry finishes the Activity;
        // subclasses return true to keep it open.
        return false;
    }
}
