package com.base.library.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.base.library.R;
import com.base.library.view.dialog.interfaces.OnDialogButtonClickListener;
import com.base.library.view.dialog.interfaces.OnDismissListener;
import com.base.library.view.dialog.util.BaseDialog;

import java.lang.ref.WeakReference;

/**
 * 消息框（dialog_tip 布局）：标题、内容和一个确定按钮。确定按钮的回调返回 false 时关闭对话框。
 */
public class MessageDialog extends BaseDialog {

    private int titleRes;
    private int messageRes;
    private int okTextRes;
    private OnDialogButtonClickListener onOkButtonClickListener;

    /**
     * @param cancelable true 时可用返回键或点外部关闭
     */
    public static MessageDialog show(AppCompatActivity context, @StringRes int title, @StringRes int message,
                                     @StringRes int okText, boolean cancelable) {
        MessageDialog messageDialog = new MessageDialog();
        messageDialog.context = new WeakReference<>(context);
        messageDialog.titleRes = title;
        messageDialog.messageRes = message;
        messageDialog.okTextRes = okText;
        messageDialog.cancelable = cancelable;
        messageDialog.build(messageDialog, R.layout.dialog_tip);
        messageDialog.show();
        return messageDialog;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        this.onOkButtonClickListener = listener;
        return this;
    }

    public MessageDialog setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    @Override
    public void bindView(View rootView) {
        ((TextView) rootView.findViewById(R.id.title)).setText(titleRes);
        ((TextView) rootView.findViewById(R.id.content)).setText(messageRes);
        rootView.findViewById(R.id.exitCancel).setVisibility(View.GONE);
        TextView ok = rootView.findViewById(R.id.joinNewRoom);
        ok.setText(okTextRes);
        ok.setOnClickListener(v -> {
            if (onOkButtonClickListener == null || !onOkButtonClickListener.onClick(this, v)) doDismiss();
        });
    }

    @Override
    public void refreshView() {
    }
}
