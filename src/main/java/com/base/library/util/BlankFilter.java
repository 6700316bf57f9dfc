/*
 * Strips whitespace from each edit before the text field takes it.
 */
package com.base.library.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入框空白字符过滤类：输入或粘贴的内容中的空格、换行等空白字符都被去掉。
 * <p>
 * 使用方法：
 * InputFilter[] filters = {new BlankFilter()};
 * nickname_et.setFilters(filters);
 */
public class BlankFilter implements InputFilter {

    /**
     * Returns null (keep the input as it is) when source has no whitespace, else the input without
     * it.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // isSpaceChar also catches the no-break space, which isWhitespace leaves out.
            if (Character.isWhitespace(c) || Character.isSpaceChar(c)) {
                if (kept == null) {
                    // The builder is made only at the first blank and holds the characters before
                    // it.
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(c);
            }
        }
        // Example: pasting "a b\n" inserts "ab"; pasting only blanks returns an empty builder, so
        // nothing is inserted.
        return kept;
    }
}
