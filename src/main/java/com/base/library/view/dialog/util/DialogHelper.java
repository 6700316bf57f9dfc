package com.base.library.view.dialog.util;

import android.app.Dialog;

/**
 * 对话框辅助类型。
 */
public class DialogHelper {

    /**
     * 对话框显示后的回调。
     */
    public interface PreviewOnShowListener {
        void onShow(Dialog dialog);
    }
}
