package com.base.library.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.base.library.view.dialog.util.BaseDialog;

import java.lang.ref.WeakReference;

/**
 * 自定义布局对话框：build 给出布局和 OnBindView，show 时加载布局并交给 OnBindView 填充。
 */
public class CustomDialog extends BaseDialog {

    public enum ALIGN {
        DEFAULT,
        BOTTOM
    }

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private OnBindView onBindView;
    private ALIGN align = ALIGN.DEFAULT;
    private boolean fullScreen;
    private boolean flags = true;
    private int dialogHeight;

    public static CustomDialog build(AppCompatActivity context, @LayoutRes int layoutId, OnBindView onBindView) {
        return build((Context) context, layoutId, onBindView);
    }

    public static CustomDialog build(Fragment fragment, @LayoutRes int layoutId, OnBindView onBindView) {
        return build(fragment.requireActivity(), layoutId, onBindView);
    }

    private static CustomDialog build(Context context, int layoutId, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog();
        customDialog.context = new WeakReference<>(context);
        customDialog.onBindView = onBindView;
        customDialog.build(customDialog, layoutId);
        return customDialog;
    }

    @Override
    public void bindView(View rootView) {
        if (onBindView != null) onBindView.onBind(this, rootView);
    }

    @Override
    public void refreshView() {
    }

    @Override
    protected void setupWindow(Window window) {
        if (window == null) return;
        int width = fullScreen || align == ALIGN.BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (dialogHeight > 0) height = dialogHeight;
        window.setLayout(width, height);
        window.setGravity(align == ALIGN.BOTTOM ? Gravity.BOTTOM : Gravity.CENTER);
        // false：键盘弹出时窗口让出键盘的位置（布局里有输入框的底部弹窗这样用）。
        if (!flags) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public CustomDialog setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    public CustomDialog setAlign(ALIGN align) {
        this.align = align;
        return this;
    }

    public CustomDialog setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public CustomDialog setFlags(boolean flags) {
        this.flags = flags;
        return this;
    }

    public CustomDialog setDialogHeight(int dialogHeight) {
        this.dialogHeight = dialogHeight;
        return this;
    }
}
