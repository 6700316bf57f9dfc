package com.base.library.view.dialog;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

/**
 * 等待框：立即显示带提示文字的 TipDialog，由调用方在加载结束后 doDismiss。
 */
public class WaitDialog extends TipDialog {

    public static WaitDialog show(AppCompatActivity context, String message) {
        WaitDialog waitDialog = new WaitDialog();
        waitDialog.context = new WeakReference<>(context);
        waitDialog.message = message;
        waitDialog.show();
        return waitDialog;
    }
}
