/*
 * Builds and configures a snackbar shown at the top of an activity. make finds a parent view in
 * the window, inflates a SnackbarContentLayout, records the status bar height and passes the
 * content to the base transient bar. The setters then reach that content as mView's first child to
 * change the text, background, action buttons and a tappable user image. Action clicks and a tap
 * on the user content dismiss the bar. SnackBarLayout pads its content below the status bar and
 * stretches full-width children to its inner width.
 */
package com.base.library.sanckbar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.base.library.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 1.标准的 TopSnackbar 支持显示，隐藏，及其它相关属性设置..
 */
@SuppressWarnings("unused")
public final class TopSnackBar extends BaseTransientBottomBar<TopSnackBar> {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    /**
     * Static and shared by all bars: make writes it before constructing the bar, and
     * SnackBarLayout reads it as top padding, so the most recent make call decides the value.
     */
    private static int mStatusBarHeight;

    private BaseCallback<TopSnackBar> mCallback;

    /**
     * SnackBar 的构造函数默认是私有的，必须提供一个内容的子视图。
     *
     * @param parent  父视图
     * @param content 内容需要的参数
     */

    private TopSnackBar(ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
        super(parent, content, contentViewCallback);
    }

    /**
     * activity 创建
     */
    @SuppressLint({"WrongConstant", "CheckResult"})
    public static TopSnackBar make(Activity view, CharSequence text, int duration) {
        // A null result means no CoordinatorLayout or FrameLayout was found, and make fails with
        // IllegalArgumentException.
        final ViewGroup parent = findSuitableParent(view.getWindow().getDecorView());
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        // Inflated without attaching; the same view is passed to the constructor as both the
        // content and its ContentViewCallback.
        final SnackbarContentLayout content = (SnackbarContentLayout) LayoutInflater.from(parent.getContext()).
                inflate(R.layout.design_layout_top_snackbar_include, parent, false);

        mStatusBarHeight = ImmersionBar.getStatusBarHeight(view);

        TopSnackBar customSnackbar = new TopSnackBar(parent, content, content);
        customSnackbar.setText(text).setDuration(duration);
        return customSnackbar;
    }

    public static TopSnackBar make(Activity view, int text, int duration) {
        return make(view, view.getResources().getText(text), duration);
    }

    /**
     * 查看控件的父视图
     */
    private static ViewGroup findSuitableParent(View view) {
        // Walks up the parents: a CoordinatorLayout, or the FrameLayout with id
        // android.R.id.content, is returned at once. Any other FrameLayout is kept as the
        // fallback, and the outermost one seen wins.
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                } else {
                    fallback = (ViewGroup) view;
                }
            }

            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // If we reach here then we didn't find a CoW nor a suitable content view so we'll fallback
        return fallback;
    }

    /**
     * setText  设置文本
     *
     * @param text CharSequence
     */
    public TopSnackBar setText(@NonNull CharSequence text) {
        // The content view is expected as mView's first child; the cast fails if another view is
        // there.
        SnackbarContentLayout containerLayout = (SnackbarContentLayout) (mView.getChildAt(0));
        TextView textView = containerLayout.getMessageView();
        textView.setText(text);

        return this;
    }

    public void setBackgroundResource(@DrawableRes int background_resource) {
        // 0 means no drawable resource, so the current background is kept.
        if (background_resource == 0) {
            return;
        }
        mView.getChildAt(0).setBackgroundResource(background_resource);
    }

    /**
     * setText  设置文本
     *
     * @param resId 使用 StringRes
     */
    public TopSnackBar setText(@StringRes int resId) {
        return setText(getContext().getText(resId));
    }

    /**
     * 设置一个按钮
     *
     * @param textId 按钮的文字
     */
    public TopSnackBar setAction(int textId, int textId1, View.OnClickListener listener, final View.OnClickListener listener1) {
        return setAction(getContext().getText(textId), getContext().getText(textId1), listener, listener1);
    }


    /**
     * 设置用户头像
     */
    public TopSnackBar setUser(String imageUrl,final View.OnClickListener listener) {
        // Shows the user image and passes the URL to UserImageView.setImage; a tap handler is
        // installed only when listener is non-null.
        SnackbarContentLayout containerLayout = (SnackbarContentLayout) (mView.getChildAt(0));

        containerLayout.getUserImage().setVisibility(View.VISIBLE);
        containerLayout.getUserImage().setImage(imageUrl);

        if (listener != null) {
            containerLayout.setOnTouchListener((v, event) -> {
                // Separates taps from swipes by vertical movement: a down at raw Y 500 and an up
                // at 506 differ by 6, which is under 10, so the listener runs and the bar is
                // dismissed as an action. An up at 530 is forwarded to the content as a swipe.
                // Other actions, such as moves, are consumed without forwarding.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        y = event.getRawY();//按下才存点的Y坐标
                        mView.getChildAt(0).onTouchEvent(event);//按下才回传事件，防止接管
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        //判断Y轴坐标是否有变化，有变化判定为滑动操作
                        if (Math.abs(event.getRawY() - y) < 10) {
                            listener.onClick(v);
                            dispatchDismiss(Callback.DISMISS_EVENT_ACTION);
                            return true;
                        }
                        mView.getChildAt(0).onTouchEvent(event);//滑动交由子类处理，消失自动交给系统处理
                        return false;
                }
                return true;
            });
        }
        return this;
    }

    /**
     * Raw Y of the last down event, kept between the down and the up of one gesture in setUser's
     * touch handler.
     */
    float y = 0;

    /**
     * 动态添加带响应的按钮
     *
     * @param action    按钮text
     * @param listener1 OnClickListener
     */
    public TopSnackBar setAction(CharSequence action, CharSequence action2, final View.OnClickListener listener, final View.OnClickListener listener1) {
        SnackbarContentLayout containerLayout = (SnackbarContentLayout) (mView.getChildAt(0));

        TextView actionView1 = containerLayout.getActionView1();
        TextView actionView2 = containerLayout.getActionView2();
        // An action is shown only when it has both non-empty text and a listener; otherwise it is
        // hidden and its click handler cleared. A click runs the listener, then dismisses the bar
        // if it is still shown.
        if (TextUtils.isEmpty(action) || listener == null) {
            actionView1.setVisibility(View.GONE);
            actionView1.setOnClickListener(null);
        } else {
            actionView1.setVisibility(View.VISIBLE);
            actionView1.setText(action);
            actionView1.setOnClickListener(v -> {
                listener.onClick(v);
                if (isShown()) {
                    dismiss();
                }
            });
        }
        if (TextUtils.isEmpty(action2) || listener1 == null) {
            actionView2.setVisibility(View.GONE);
            actionView2.setOnClickListener(null);
        } else {
            actionView2.setVisibility(View.VISIBLE);
            actionView2.setText(action2);
            actionView2.setOnClickListener(v -> {
                listener1.onClick(v);
                if (isShown()) {
                    dismiss();
                }
            });
        }
        return this;
    }

    /**
     * Changes only the labels and visibility; click listeners set by setAction stay attached, even
     * on buttons hidden here.
     */
    public void setActionText(CharSequence actionText, CharSequence actionText1) {
        SnackbarContentLayout containerLayout = (SnackbarContentLayout) (mView.getChildAt(0));

        TextView actionView1 = containerLayout.getActionView1();
        TextView actionView2 = containerLayout.getActionView2();

        if (TextUtils.isEmpty(actionText)) {
            actionView1.setVisibility(View.GONE);
        } else {
            actionView1.setVisibility(View.VISIBLE);
            actionView1.setText(actionText);
        }

        if (TextUtils.isEmpty(actionText1)) {
            actionView2.setVisibility(View.GONE);
        } else {
            actionView2.setVisibility(View.VISIBLE);
            actionView2.setText(actionText1);
        }
    }

    /**
     * 设置异步操作回调
     */
    @Deprecated
    public TopSnackBar setCallback(Callback callback) {
        // Replaces the callback registered by an earlier call rather than adding a second one;
        // passing null just removes it.
        if (mCallback != null) {
            removeCallback(mCallback);
        }
        if (callback != null) {
            addCallback(callback);
        }
        mCallback = callback;
        return this;
    }

    /**
     * SnackBar 的 View 视图
     */
    @SuppressWarnings("ViewConstructor")
    public static final class SnackBarLayout extends SnackbarBaseLayout {

        public SnackBarLayout(Context context) {
            super(context);
        }

        public SnackBarLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            // 12 dp on each side and the status bar height on top keep the content clear of the
            // status bar; at density 3 the sides become 36 px.
            int p = dp2px(context, 12f);
            setPadding(p, mStatusBarHeight, p, 0);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // After the normal pass, children whose width is MATCH_PARENT are measured again at
            // exactly the width inside the padding, keeping their measured height; for example,
            // 1080 wide with 36 px of padding on each side gives 1008.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            final int childCount = getChildCount();
            final int availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                final View child = getChildAt(i);
                if (child.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    child.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
                }

            }
        }
    }

    /**
     * Callback with empty onShown and onDismissed, so subclasses override only what they need;
     * setUser dismisses with DISMISS_EVENT_ACTION.
     */
    public static class Callback extends BaseCallback<TopSnackBar> {
        /**
         * Indicates that the Snackbar was dismissed via a swipe.
         */
        public static final int DISMISS_EVENT_SWIPE = 0;
        /**
         * Indicates that the Snackbar was dismissed via an action click.
         */
        public static final int DISMISS_EVENT_ACTION = 1;
        /**
         * Indicates that the Snackbar was dismissed via a timeout.
         */
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        /**
         * Indicates that the Snackbar was dismissed via a call to {@link TopSnackBar#dismiss()}.
         */
        public static final int DISMISS_EVENT_MANUAL = 3;
        /**
         * Indicates that the Snackbar was dismissed from a new Snackbar being shown.
         */
        public static final int DISMISS_EVENT_CONSECUTIVE = 4;

        @Override
        public void onShown(TopSnackBar sb) {
            // empty
        }

        @Override
        public void onDismissed(TopSnackBar transientBottomBar, int event) {

        }
    }

    private static int dp2px(Context context, Float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 12 dp at
        // density 2.625 is 31.5 + 0.5 = 32.
        return (int) (dpValue * scale + 0.5f);
    }

}
