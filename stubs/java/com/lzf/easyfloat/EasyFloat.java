// Stand-in for EasyFloat (com.lzf.easyfloat.EasyFloat, a floating-window library): show() inflates the
// layout, passes it to OnInvokeView and keeps it by tag; the view is laid over the content of whichever
// activity of the app is in the foreground. isShow/hide/show/dismiss/getFloatView work on that registry.
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnDisplayHeight;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EasyFloat {
    private static final String DEFAULT_TAG = "default";
    private static final Map<String, View> FLOATS = new LinkedHashMap<>();
    private static Activity foreground;
    private static boolean tracking;

    private EasyFloat() {
    }

    public static Builder with(Context context) {
        track(context);
        return new Builder(context);
    }

    public static boolean isShow(String tag) {
        View view = FLOATS.get(key(tag));
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static void hide(String tag) {
        View view = FLOATS.get(key(tag));
        if (view != null) view.setVisibility(View.GONE);
    }

    public static void show(String tag) {
        View view = FLOATS.get(key(tag));
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public static void dismiss(String tag) {
        View view = FLOATS.remove(key(tag));
        if (view != null) detach(view);
    }

    public static View getFloatView(String tag) {
        return FLOATS.get(key(tag));
    }

    private static String key(String tag) {
        return tag == null ? DEFAULT_TAG : tag;
    }

    /** Follows the foreground activity so the float views can sit over its content. */
    private static void track(Context context) {
        if (context instanceof Activity) foreground = (Activity) context;
        if (tracking) return;
        Context app = context.getApplicationContext();
        if (!(app instanceof Application)) return;
        tracking = true;
        ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) {
                foreground = activity;
                for (View view : FLOATS.values()) attach(activity, view);
            }

            @Override public void onActivityPaused(Activity activity) {
                if (foreground == activity) foreground = null;
                for (View view : FLOATS.values()) detach(view);
            }

            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    private static void attach(Activity activity, View view) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || view.getParent() == content) return;
        detach(view);
        content.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public static final class Builder {
        private final Context context;
        private ShowPattern showPattern;
        private SidePattern sidePattern;
        private String tag;
        private boolean immersionStatusBar;
        private int x;
        private int y;
        private int layoutId;
        private OnInvokeView invokeView;
        private OnDisplayHeight displayHeight;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setImmersionStatusBar(boolean immersionStatusBar) {
            this.immersionStatusBar = immersionStatusBar;
            return this;
        }

        public Builder setLocation(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setDisplayHeight(OnDisplayHeight displayHeight) {
            this.displayHeight = displayHeight;
            return this;
        }

        /**
         * Only layout, tag, location and invokeView are used; the show pattern, side pattern,
         * immersion and display-height settings are stored but never read, so the view cannot be
         * dragged or snap to a side as EasyFloat's float does.
         */
        public void show() {
            View view = LayoutInflater.from(context).inflate(layoutId, null);
            // Offsets are relative to the foreground activity's content view here, not the screen
            // position EasyFloat gives its own window.
            view.setX(x);
            view.setY(y);
            if (invokeView != null) invokeView.invoke(view);
            // A float with the same tag is replaced here, whereas EasyFloat refuses a repeated tag
            // and keeps the existing float.
            dismiss(tag);
            FLOATS.put(key(tag), view);
            if (foreground != null) attach(foreground, view);
        }
    }
}
