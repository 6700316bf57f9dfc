package com.base.library.view.dialog.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import com.base.library.view.dialog.interfaces.OnDismissListener;

import java.lang.ref.WeakReference;

/**
 * 对话框基类：build 记下布局，show 时用它新建一个窗口，bindView 填充内容后显示。
 * 同一个对象关闭后可再次 show，每次都会重新填充。
 */
public abstract class BaseDialog {

    /** show 之后为 true，窗口关闭后为 false。 */
    public boolean isShow;

    public WeakReference<Context> context;

    public DialogSettings.STYLE style_2 = DialogSettings.STYLE.STYLE_NORMAL;

    protected DialogSettings.THEME theme = DialogSettings.THEME.LIGHT;

    protected boolean cancelable = true;

    protected int layoutId;

    protected AppCompatDialog dialog;

    protected OnDismissListener onDismissListener;

    public void log(Object obj) {
        Log.d("BaseDialog", String.valueOf(obj));
    }

    /**
     * 记下 show 时要加载的布局；再次调用会替换前一个。
     */
    public void build(BaseDialog baseDialog, int layoutId) {
        baseDialog.layoutId = layoutId;
    }

    public abstract void bindView(View rootView);

    public abstract void refreshView();

    /**
     * 新建窗口并显示。上下文已回收、Activity 已结束或对话框正在显示时什么也不做。
     */
    public void show() {
        Context ctx = context == null ? null : context.get();
        if (ctx == null || (ctx instanceof Activity && ((Activity) ctx).isFinishing())) return;
        if (isShow && dialog != null && dialog.isShowing()) return;
        dialog = new AppCompatDialog(ctx);
        View rootView = createView(ctx);
        dialog.setContentView(rootView);
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(d -> {
            isShow = false;
            if (onDismissListener != null) onDismissListener.onDismiss();
        });
        bindView(rootView);
        setupWindow(dialog.getWindow());
        dialog.show();
        isShow = true;
    }

    /**
     * 对话框内容，默认加载 build 记下的布局。
     */
    protected View createView(Context ctx) {
        return LayoutInflater.from(ctx).inflate(layoutId, null);
    }

    /**
     * 显示前调整窗口，子类按需覆盖。
     */
    protected void setupWindow(Window window) {
    }

    public void doDismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public BaseDialog setTheme(DialogSettings.THEME theme) {
        this.theme = theme;
        if (isShow) refreshView();
        return this;
    }

    public BaseDialog setStyle(DialogSettings.STYLE style) {
        this.style_2 = style;
        return this;
    }

    public BaseDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) dialog.setCancelable(cancelable);
        return this;
    }
}
