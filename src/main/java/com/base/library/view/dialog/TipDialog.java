package com.base.library.view.dialog;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.library.R;
import com.base.library.view.dialog.util.BaseDialog;
import com.base.library.view.dialog.util.DialogSettings;

/**
 * 提示框（dialog_wait 布局）：显示一行提示文字，DARK 主题为深色底白字。
 */
public class TipDialog extends BaseDialog {

    protected String message;
    private View rootView;
    private TextView txtInfo;

    protected TipDialog() {
        build(this, R.layout.dialog_wait);
    }

    public TipDialog setMessage(String message) {
        this.message = message;
        refreshView();
        return this;
    }

    @Override
    public void bindView(View rootView) {
        this.rootView = rootView;
        txtInfo = rootView.findViewById(R.id.txt_info);
        refreshView();
    }

    @Override
    public void refreshView() {
        if (txtInfo == null) return;
        txtInfo.setText(message);
        txtInfo.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        boolean dark = theme == DialogSettings.THEME.DARK;
        rootView.setBackgroundColor(dark ? Color.parseColor("#CC000000") : Color.WHITE);
        txtInfo.setTextColor(dark ? Color.WHITE : Color.parseColor("#333333"));
    }

    @Override
    public TipDialog setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }
}
