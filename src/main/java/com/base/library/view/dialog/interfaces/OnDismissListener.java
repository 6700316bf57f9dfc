package com.base.library.view.dialog.interfaces;

/**
 * 对话框关闭回调，无论以何种方式关闭都会调用一次。
 */
public interface OnDismissListener {
    void onDismiss();
}
