/*
 * Builds HTML strings with coloured font tags, to be rendered by Html.fromHtml. stringMatching
 * wraps each case-insensitive match through setFontColorRED, so both use one tag format.
 */
package com.base.library.util

/**
 * Html snippets for `Html.fromHtml`.
 */
object FontUtils {

    /**
     * The text wrapped in a `<font>` tag of the given colour, e.g. ("吧", "#3A8867") gives
     * `<font color="#3A8867">吧</font>`. Null text gives an empty tag.
     */
    fun setFontColorRED(text: String?, color: String): String = "<font color=\"$color\">${text ?: ""}</font>"

    /**
     * Every occurrence of key in text (ignoring case) wrapped in a `<font>` tag of the colour, keeping
     * the text's own spelling: ("Abc ab", "ab", "#3A8867") gives
     * `<font color="#3A8867">Ab</font>c <font color="#3A8867">ab</font>`. Null text gives "", and an
     * empty key leaves the text as it is.
     */
    fun stringMatching(text: String?, key: String?, color: String): String {
        if (text.isNullOrEmpty()) return ""
        if (key.isNullOrEmpty()) return text
        // Regex.escape makes the key match literally, so "a.b" or "(" is not read as a pattern.
        // The lambda wraps it.value, so each match keeps the text's own case.
        return Regex(Regex.escape(key), RegexOption.IGNORE_CASE).replace(text) { setFontColorRED(it.value, color) }
    }

    /**
     * Full-width characters to half-width ([String.ToDBC]).
     */
    fun ToDBC(input: String): String = input.ToDBC()
}
