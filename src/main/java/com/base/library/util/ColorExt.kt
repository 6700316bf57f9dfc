/*
 * Resolves colour resource ids to ARGB ints from a context, a fragment or a view. The fragment and
 * view forms both end in the Context form, which hands the id to ContextCompat.getColor.
 */
package com.base.library.util

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.base.library.BaseApplication

/**
 * Colour of a resource id, e.g. `color(R.color.white)` inside a fragment or a view.
 */
fun Context.color(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * A detached fragment has no context, so the application's is used then.
 */
fun Fragment.color(@ColorRes id: Int): Int = (context ?: BaseApplication.mApplication).color(id)

/**
 * A view always has a context, so it needs no fallback to the application context.
 */
fun View.color(@ColorRes id: Int): Int = context.color(id)
