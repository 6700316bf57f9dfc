/*
 * Extension helpers for views, lists, toasts and JSON: unit conversion, keyboard show and hide,
 * text styling presets, list copy and range edits, a lambda-based TextWatcher and compound
 * drawable setup. The functions share no state. The toast helpers forward to ToastExt.showShort,
 * and the keyboard helpers go through InputMethodManager.
 */
@file:JvmName("ExtendUtilsKt")

package com.base.library.util

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.base.library.BaseApplication
import com.base.library.R

import org.json.JSONException
import org.json.JSONObject

/**
 * dp转px
 * dimen = dp valu
 */
fun Context.dipToPx(dimen: Int): Int {
    // The value is scaled by display density and truncated, e.g. 10 at density 2.75 gives 27.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        dimen.toFloat(),
        resources.displayMetrics).toInt()
}

/**
 * px转dp
 * dimen = px Value
 */
fun Context.pxToDip(dimen: Int): Int {
    // The quotient is truncated toward zero, e.g. 100 at density 3 gives 33.
    return (dimen / resources.displayMetrics.density).toInt()
}

/**
 * toast  字符串
 */
fun toast(resId: String?) {
    ToastExt.showShort(resId)
}

/** `"…".toast()`: the same as [toast] ("…"). */
@JvmName("toastExt")
fun String?.toast() {
    toast(this)
}

fun String?.showShort() {
    ToastExt.showShort(this)
}

fun Int.showShort() {
    ToastExt.showShort(this)
}

/**
 * toast  id 可能是id  也可能是 -1
 */
fun toast(resId: Int = -1) {
    ToastExt.showShort(resId)
}

/**
 * 可以比较大小,取max
 */
inline fun max(array: IntArray): Int {
    // Holds the largest value seen so far. An empty array returns Int.MIN_VALUE. Example: [3, 9,
    // 2] gives 9.
    var maxIndex: Int = Int.MIN_VALUE
    array.forEach {
        if (it > maxIndex) {
            maxIndex = it
        }
    }
    return maxIndex
}


/**
 * 获取当前数据所在的位置
 */
inline fun <T> List<T>.getPosition(data: T): Int {
    // A missing item returns -1.
    return indexOf(data)
}

/**
 * 获取position所在的数据
 */
inline fun <T> List<T>.getPositionData(position: Int): T? {
    // Scans the indices instead of calling get, so a position outside the list returns null rather
    // than throwing. A stored null element also returns null.
    return withIndex().find {
        it.index == position
    }?.value
}

/**
 * 隐藏软件盘
 */
fun View.hideKeyBoardExt() {
    // The service is taken from the application instance. If the cast fails, the call does
    // nothing.
    val imm = BaseApplication.mApplication
        .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * 显示键盘
 */
fun View.showKeyBoardExt() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // This toggles the keyboard rather than forcing it open, so calling it while the keyboard is
    // up may hide it.
    imm?.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 *  顶部原型筛选样式
 */
fun TextView.setCircleFilterContentUI() {
    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    setTextColor(ContextCompat.getColor(context, R.color.font_black333))
    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_circle_filter_seltected, 0)
}

/**
 * Undoes the styling set by setCircleFilterContentUI and clears every compound drawable.
 */
fun TextView.setCircleFilterDefault() {
    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    setTextColor(ContextCompat.getColor(context, R.color.font_black999))
    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
}

fun TextView.setChangeStyle(isClick: Boolean, context: Context) {

    var color: Int
    var resId: Drawable?
    if (isClick) {
        color = ContextCompat.getColor(context, R.color.square_title_bg_green)
        resId = ContextCompat.getDrawable(context, R.drawable.im_chat_arrow_up_button)

    } else {
        color = ContextCompat.getColor(context, R.color.font_black333)
        resId = ContextCompat.getDrawable(context, R.drawable.im_chat_arrow_down_button)

    }
    setTextColor(color)
    setCompoundDrawablesWithIntrinsicBounds(null, null, resId, null)

}

inline fun Map<String, String>.getAdvertisingJson(): JSONObject {
    val jsonContent = JSONObject()
    try {
        val iterator: Iterator<Map.Entry<String?, String?>> =
            entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // A JSONException stops the copy and is printed. The entries put before it stay in the
            // returned object.
            jsonContent.put(entry.key, entry.value)
        }
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    return jsonContent

}

fun <T> MutableList<T>.setList(list: Collection<out T>?) {
    // When list is this same instance, it is copied first, since clear would otherwise empty the
    // source before addAll. Null or empty input leaves this list empty.
    if (list !== this) {
        clear()
        if (!list.isNullOrEmpty()) {
            addAll(list)
        }
    } else if (!list.isNullOrEmpty()) {
        val tmp = ArrayList(list)
        clear()
        addAll(tmp)
    } else {
        clear()
    }
}

fun <T> MutableList<T>.addRangeData(range: Int, list: List<out T>?) {
    if (list == null) return
    // Appends the first range items of list. range must be in 0..list.size, or nothing is added.
    // Example: range 2 with [a, b, c] appends a and b.
    if (range < 0 || range > list.size) return
    for (index in 0 until range) {
        add(list[index])
    }
}

fun <T> MutableList<T>.removeRangeData(range: Int, list: List<out T>?) {
    if (list == null) return
    // Removes the first range items of list from this list. A range outside 0..list.size removes
    // nothing.
    if (range < 0 || range > list.size) return
    for (index in 0 until range) {
        // Each call drops only the first equal element. Items not present are skipped.
        remove(list[index])
    }
}

fun EditText.addTextChangedListener(
    beforeTextChanged: ((CharSequence?, start: Int, count: Int, after: Int) -> Unit)? = null,
    onTextChanged: ((CharSequence?, start: Int, before: Int, count: Int) -> Unit)? = null,
    afterTextChanged: ((Editable?) -> Unit)? = null,
) {
    // A null lambda makes that callback do nothing, so callers pass by name only the ones they
    // need.
    val beforeAction = beforeTextChanged
    val onTextAction = onTextChanged
    val afterAction = afterTextChanged
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            beforeAction?.invoke(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onTextAction?.invoke(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable?) {
            afterAction?.invoke(s)
        }
    })
}

fun TextView.setCompoundDrawablesExt(drw: Int, index: Int, padding: Int = 0) {
    // An index of -1 clears all drawables and resets the padding. Any other index outside 0..3
    // still sets the padding but places no drawable.
    if (index != -1) {
        val drawable = resources.getDrawable(drw, null)
        // setCompoundDrawables draws nothing without bounds, so the intrinsic size is applied
        // first.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        compoundDrawablePadding = padding
        // index: 0 left, 1 top, 2 right, 3 bottom
        setCompoundDrawables(
            if (index == 0) drawable else null,
            if (index == 1) drawable else null,
            if (index == 2) drawable else null,
            if (index == 3) drawable else null
        )
    } else {
        compoundDrawablePadding = 0
        setCompoundDrawables(null, null, null, null)
    }
}
