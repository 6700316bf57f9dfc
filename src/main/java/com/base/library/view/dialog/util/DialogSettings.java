package com.base.library.view.dialog.util;

/**
 * 对话框的样式与明暗主题。
 */
public class DialogSettings {

    public enum STYLE {
        STYLE_NORMAL,
        STYLE_IOS
    }

    public enum THEME {
        LIGHT,
        DARK
    }
}
