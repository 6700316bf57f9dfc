/*
 * Measures text in half-units for input limits: a char with a code of 255 or less counts 0.5, and
 * any other char counts 1. filter applies this to an EditText by totalling the existing text, then
 * adding the incoming text and cutting it once the total passes maxLen. calculateLength reports
 * the same measure rounded to an int. emojiLength cuts a string to a number of units, keeping
 * pairs of irregular chars together.
 */
package com.base.library.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 编辑输入框字符串长度过滤类；
 * 可限制EditText输入内容的最大长度（注意：编码不超过255的字符算半个字符，其他字符如中文算一个字符）
 * <p>
 * 使用方法：
 * InputFilter[] filters = {new CharLengthFilter(5)};
 * idcard_et.setFilters(filters);
 */

public class CharLengthFilter implements InputFilter {
    /**
     * The limit is in full units, so 5 allows ten chars of code 255 or less, or five other chars.
     */
    int maxLen = 0;

    public CharLengthFilter(int maxLen) {
        this.maxLen = maxLen;
    }


    /**
     * @param source 即将输入的字符
     * @param start  开始位置
     * @param end    结束位置   用来取得即将输入的字符串  source.subSequence(start, end).toString()
     * @param dest   代表原来的内容
     * @param dstart 代表即将输入的位置  光标的位置
     * @param dend   结束位置
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        //计算原有内容的长度
        float count = 0;
        int i;
        // The loop exits as soon as count passes maxLen, leaving i one past the char that crossed
        // the limit.
        for (i = 0; count <= maxLen && i < dest.length(); i++) {
            char c = dest.charAt(i);
            if (c <= 255)
                count += .5;
            else count += 1;
        }

        //已经大于了   无需判断新输入的内容了
        if (count > maxLen)
            return dest.subSequence(0, i - 1);

        //在原有长度上累加新输入内容的长度
        int j;
        // Example: with maxLen 5, dest "abcd" (2.0) and a source of four chars above 255, count
        // goes 3, 4, 5, 6. The loop exits with j = 4, and the first three chars are returned, for
        // a total of exactly 5.
        for (j = 0; count <= maxLen && j < source.length(); j++) {
            char c = source.charAt(j);
            if (c <= 255)
                count += .5;
            else count += 1;
        }
        if (count > maxLen)
            return source.subSequence(0, j - 1);

        // Returning null tells the framework to accept source unchanged.
        return null;
    }


    public static int calculateLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            if (tmp > 255) {
                len += 1;
            } else {
                len += 0.5;
            }
        }
        // Math.round rounds halves up, so "a" gives 1 and "ab" followed by one char above 255
        // gives 2.
        return (int) Math.round(len);
    }

    // 不属于常规字符范围的字符（如代理对）视为emoji的组成部分
    private static boolean isEmojiCharacter(char codePoint) {
        // For a char, true covers the surrogate range 0xD800 to 0xDFFF, control codes below 0x20
        // other than 0x0, tab, line feed and carriage return, and 0xFFFE to 0xFFFF.
        return !((codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD)
                || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }


    /**
     * Example: length 3 on "ab", then a surrogate pair, then "c" returns "ab" plus the pair and
     * stops before "c".
     */
    public static String emojiLength(String str, int length) {
        char[] a = str.toCharArray();
        int count = 0;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < a.length; i++) {
            // count holds the units already kept, with each plain char or each kept pair counting
            // as one.
            if (count > length - 1) {
                break;
            }
            // A flagged char is kept only together with a flagged next char; a lone flagged char
            // is dropped, and continue skips counting it.
            if (isEmojiCharacter(a[i])) {
                if (i + 1 < a.length) {
                    if (isEmojiCharacter(a[i + 1])) {
                        //emoji表情
                        sb.append(a[i]).append(a[i + 1]);
                        i++;
                        count++;
                    }
                }
                continue;
            }
            count++;
            sb.append(a[i]);
        }
        return sb.toString();
    }

}
