/*
 * Wraps FragmentManager transactions as one-call extensions. The FragmentActivity versions use
 * supportFragmentManager, and the Fragment versions use childFragmentManager. Each builds one
 * transaction and ends it with commitAllowingStateLoss, so it runs asynchronously and may be lost
 * if issued after state is saved. Optional bundle pairs become the fragment's arguments before the
 * transaction. post and postDelay run work through a new LifecycleHandler on each call.
 */
@file:JvmName("FragmentExtKt")

package com.base.library.util

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

/**
 * fragment
 */

fun FragmentActivity.fragmentManager(action: FragmentTransaction.() -> Unit) {
    val supportFragmentManager = this.supportFragmentManager
    val beginTransaction = supportFragmentManager.beginTransaction()
    // The block should only configure the transaction. Committing it inside the block as well
    // would make this second commit throw.
    action.invoke(beginTransaction)
    beginTransaction.commitAllowingStateLoss()
}

fun FragmentActivity.replace(
    @IdRes layoutId: Int,
    f: Fragment,
    bundle: Array<Pair<String, Any?>>? = null,
) {
    this.apply {
        // Arguments are replaced only when a bundle is passed. A null bundle keeps whatever
        // arguments the fragment already had.
        bundle?.let {
            f.arguments = it.toBundle()
        }

        supportFragmentManager
            .beginTransaction()
            .replace(layoutId,f)
            .commitAllowingStateLoss()
    }
}

fun FragmentActivity.add(
    @IdRes layoutId: Int,
    f: Fragment,
    bundle: Array<Pair<String, Any?>>? = null,
) {
    this.apply {
        bundle?.let {
            f.arguments = it.toBundle()
        }

        supportFragmentManager
            .beginTransaction()
            .add(layoutId,f)
            .commitAllowingStateLoss()
    }
}

/**
 * hide and show keep the fragment added and change only its visibility.
 */
fun FragmentActivity.hide(f: Fragment){
    this.apply {
        supportFragmentManager
            .beginTransaction()
            .hide(f)
            .commitAllowingStateLoss()
    }
}


fun FragmentActivity.show(f: Fragment){
    this.apply {
        supportFragmentManager
            .beginTransaction()
            .show(f)
            .commitAllowingStateLoss()
    }
}


fun FragmentActivity.remove(f: Fragment){
    this.apply {
        supportFragmentManager
            .beginTransaction()
            .remove(f)
            .commitAllowingStateLoss()
    }
}


fun Fragment.replace(
    @IdRes layoutId: Int,
    f: Fragment,
    bundle: Array<Pair<String, Any?>>? = null,) {
    // Child transactions place f inside this fragment's own views, so layoutId must be a container
    // in that hierarchy.
    this.run {
        bundle?.let {
            f.arguments = it.toBundle()
        }

        childFragmentManager
            .beginTransaction()
            .replace(layoutId, f)
            .commitAllowingStateLoss()
    }
}

fun Fragment.add(
    @IdRes layoutId: Int,
    f: Fragment,
    bundle: Array<Pair<String, Any?>>? = null,
) {
    this.run {
        bundle?.let {
            f.arguments = it.toBundle()
        }

        childFragmentManager
            .beginTransaction()
            .add(layoutId, f)
            .commitAllowingStateLoss()
    }
}


fun Fragment.hide(f: Fragment) {
    this.run {
        childFragmentManager.beginTransaction()
            .hide(f)
            .commitAllowingStateLoss()
    }
}

fun Fragment.show(f: Fragment) {
    this.run {
        childFragmentManager.beginTransaction()
            .show(f)
            .commitAllowingStateLoss()
    }
}

fun Fragment.remove(f: Fragment) {
    this.run {
        childFragmentManager.beginTransaction()
            .remove(f)
            .commitAllowingStateLoss()
    }
}



fun Fragment.post(action: () -> Unit) {
    // Each call creates a new LifecycleHandler bound to this fragment.
    LifecycleHandler(this).post {
        action.invoke()
    }
}

fun Fragment.postDelay(delay: Long = 0L, action: () -> Unit) {
    LifecycleHandler(this).postDelayed({
        action.invoke()
    }, delay)
}
