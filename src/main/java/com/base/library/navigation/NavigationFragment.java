/*
 * Each screen defers its stack requests through a LifecycleDelegate on its own lifecycle, so a
 * request made while the screen is stopped waits until it is started again. The scene id and
 * request code live in the fragment's arguments and survive recreation, while the result and the
 * opening-animation flags are plain fields. Opening is reported once, either from the enter
 * animation's end or, without one, from a post made in onResume. Top-level screens apply their
 * status bar settings on every resume.
 */
package com.base.library.navigation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;

import java.util.UUID;

/**
 * A screen of the fragment stack its activity ({@link PresentableActivity}) keeps: present() puts
 * another screen on top, pop() takes this one away and hands its result (setResult) to the screen
 * below through onFragmentResult. The back key reaches the top screen first (onKeyDown,
 * onBackPressed). Each screen also tells the status bar colour and font it wants.
 */
public class NavigationFragment extends Fragment {

    private static final String ARGS_SCENE_ID = "nav_scene_id";
    private static final String ARGS_REQUEST_CODE = "nav_request_code";

    /**
     * A plain field, so it is null in a recreated instance until addFragmentToBackStack fills it.
     */
    private PresentAnimation animation;
    /**
     * Stay 0 and null until setResult is called, and that is what the screen below receives.
     */
    private int resultCode;
    private Bundle resultData;
    /**
     * The running flag is set while the enter animation plays. The ended flag makes the opening
     * report happen once and keeps later enter animations from being tracked.
     */
    private boolean openAnimationRunning;
    private boolean openAnimationEnded;
    /**
     * Created on first use, with this fragment as its owner.
     */
    private LifecycleDelegate lifecycleDelegate;

    /** The top navigation fragment of the manager (see FragmentHelper.getTopFragment), or null. */
    @Nullable
    public static NavigationFragment getTopFragment(@NonNull FragmentManager fragmentManager) {
        return FragmentHelper.getTopFragment(fragmentManager);
    }

    /** A unique id of this screen; it is the fragment's tag and back stack entry name. */
    @NonNull
    public String getSceneId() {
        Bundle args = FragmentHelper.getArguments(this);
        String sceneId = args.getString(ARGS_SCENE_ID);
        // The first call creates a random id and stores it, so later calls return the same value.
        // It must be called before the fragment is added, because the add uses it as the tag.
        if (sceneId == null) {
            sceneId = UUID.randomUUID().toString();
            args.putString(ARGS_SCENE_ID, sceneId);
        }
        return sceneId;
    }

    /** The id of the container view this screen is shown in. */
    public int getContainerId() {
        // The container id of an added fragment; 0 before it is added.
        return getId();
    }

    public PresentAnimation getAnimation() {
        return animation;
    }

    public void setAnimation(PresentAnimation animation) {
        this.animation = animation;
    }

    /** Whether this screen comes in and goes out animated. */
    public boolean showAnimation() {
        return true;
    }

    // ---- the stack ----

    private PresentableActivity presentableActivity() {
        // requireActivity throws when the fragment is detached, and a host that is not a
        // PresentableActivity causes a ClassCastException.
        return (PresentableActivity) requireActivity();
    }

    private void scheduleTaskAtStarted(Runnable task) {
        if (lifecycleDelegate == null) {
            lifecycleDelegate = new LifecycleDelegate(this);
        }
        lifecycleDelegate.scheduleTaskAtStarted(task);
    }

    public void present(@NonNull NavigationFragment fragment) {
        // Waits for this screen to be started and runs at once if it already is.
        scheduleTaskAtStarted(() -> presentableActivity().present(fragment));
    }

    /** Presents the fragment; its result comes back to onFragmentResult with this request code. */
    public void present(@NonNull NavigationFragment fragment, int requestCode) {
        // Written into the presented fragment's arguments before it is presented. A plain present
        // leaves the default 0.
        FragmentHelper.getArguments(fragment).putInt(ARGS_REQUEST_CODE, requestCode);
        present(fragment);
    }

    public void pop() {
        // Passes this screen as the one to pop when the deferred task runs.
        scheduleTaskAtStarted(() -> presentableActivity().pop(this));
    }

    public void popToRoot(boolean wholeStack) {
        scheduleTaskAtStarted(() -> presentableActivity().popToRoot(wholeStack));
    }

    public void popAll() {
        scheduleTaskAtStarted(() -> presentableActivity().popAll());
    }

    public void setActivityRootFragment(String sceneId, int layoutId) {
        // Not deferred: this call reaches the activity immediately, whatever the lifecycle state.
        presentableActivity().setActivityRootFragment(sceneId, layoutId);
    }

    // ---- results ----

    public int getRequestCode() {
        // 0 when the screen was presented without a request code.
        return FragmentHelper.getArguments(this).getInt(ARGS_REQUEST_CODE, 0);
    }

    public int getResultCode() {
        return resultCode;
    }

    @Nullable
    public Bundle getResultData() {
        return resultData;
    }

    /** The result the screen below receives when this one is popped. */
    public void setResult(int resultCode, @Nullable Bundle data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }

    /** The result of a screen presented from this one, after it was popped. */
    public void onFragmentResult(int requestCode, int resultCode, @Nullable Bundle data) {
    }

    // ---- keys ----

    /** A key pressed while this screen is on top; true if handled. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /** The back key; true if handled here, false to let the activity pop this screen. */
    public boolean dispatchBackPressed() {
        // Subclasses change the back behaviour by overriding onBackPressed.
        return onBackPressed();
    }

    protected boolean onBackPressed() {
        return false;
    }

    // ---- opening animation ----

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only an entering screen with an animation resource that has not yet reported opening
        // gets the listener. Later enter animations go to the default handling without it.
        if (enter && nextAnim != 0 && !openAnimationEnded) {
            Animation opening = AnimationUtils.loadAnimation(requireContext(), nextAnim);
            // Set before the animation is returned, so the check posted from onResume sees it and
            // leaves the report to the listener.
            openAnimationRunning = true;
            opening.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    openAnimationRunning = false;
                    notifyOpenAnimationEnd();
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
            return opening;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only screens without a parent fragment set the status bar, so child fragments leave
        // their host's settings alone.
        if (getParentFragment() == null) {
            updateStatusBar();
        }
        // Without an opening animation the screen counts as opened once it is resumed (checked after
        // the transaction, which is when an animation would have been set up).
        new Handler(Looper.getMainLooper()).post(() -> {
            // The post may run after the screen was removed; isAdded skips the report then.
            // openAnimationRunning skips it when the listener will report instead.
            if (!openAnimationRunning && isAdded()) {
                notifyOpenAnimationEnd();
            }
        });
    }

    private void notifyOpenAnimationEnd() {
        // Reports the opening once, whichever path reaches this method first.
        if (!openAnimationEnded) {
            openAnimationEnded = true;
            onOpenAnimationEnd();
        }
    }

    /** Called once, when this screen has fully come in. */
    @CallSuper
    protected void onOpenAnimationEnd() {
    }

    // ---- status bar ----

    /** Applies this screen's status bar settings. */
    public void updateStatusBar() {
        if (isAdded()) {
            // Applied only while attached, and with the colour returned by getStatusBarColor,
            // which subclasses override.
            setStatusBarColor(getStatusBarColor());
        }
    }

    @ColorRes
    public int getStatusBarColor() {
        // White by default.
        return android.R.color.white;
    }

    public boolean getStatusBarDarkFont() {
        // Dark status bar text by default, suited to the white default.
        return true;
    }

    public void setStatusBarColor(@ColorRes int color) {
        // The settings are collected on the builder and applied by init(). keyboardEnable passes
        // the mode from setSoftInputMode.
        ImmersionBar.with(this)
                .statusBarColor(color)
                .statusBarDarkFont(getStatusBarDarkFont())
                .keyboardEnable(true, setSoftInputMode())
                .init();
    }

    /** The soft input mode the screen wants while it is shown. */
    public int setSoftInputMode() {
        // Resize by default, so the layout shrinks above the keyboard.
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }
}
