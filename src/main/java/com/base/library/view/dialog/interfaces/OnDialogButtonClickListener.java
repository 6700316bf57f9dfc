package com.base.library.view.dialog.interfaces;

import android.view.View;

import com.base.library.view.dialog.util.BaseDialog;

/**
 * 对话框按钮点击回调。返回 true 时对话框保持显示，返回 false 时点击后关闭。
 */
public interface OnDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v);
}
