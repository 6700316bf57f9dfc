/*
 * Provides a reusable ObservableTransformer that moves an Observable's subscription work onto the
 * IO scheduler and its emissions onto the Android main thread. Applied through compose, it keeps
 * that threading in one place for every chain.
 */
package com.base.library.util

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxUtil {

    /**
     * Subscribes on the IO scheduler and delivers on the main thread: `.compose(RxUtil.schedule())`.
     */
    @JvmStatic
    fun <T> schedule(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
