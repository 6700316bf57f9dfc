package com.base.library.view.dialog.util;

import android.graphics.Color;

/**
 * 对话框内文字的样式。
 */
public class TextInfo {

    private int fontColor = Color.parseColor("#333333");

    public int getFontColor() {
        return fontColor;
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }
}
