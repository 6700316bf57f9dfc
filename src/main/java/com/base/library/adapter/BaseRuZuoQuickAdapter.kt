/*
 * Adds shared dialog, toast, colour and navigation helpers to list adapters built on
 * BaseQuickAdapter. A single TipDialog is shared by the show, lazy-show, update, hide and destroy
 * methods. The lazy variant schedules the dialog on the main thread after a 600 ms delay, and
 * hideProgressDialog or destroyDialog cancels that pending job. The dialog helpers cast the
 * adapter's context to AppCompatActivity, while present expects a BaseActivity.
 */
package com.base.library.adapter

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.base.library.BaseApplication
import com.base.library.base.BaseActivity
import com.base.library.navigation.NavigationFragment
import com.base.library.util.showShort
import com.base.library.util.showTips
import com.base.library.view.dialog.TipDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

/**
 * 带进度弹窗与提示功能的适配器基类
 */
abstract class BaseRuZuoQuickAdapter<T> constructor(resId: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(resId) {

    /**
     * One dialog is kept per adapter, and the isShow checks stop a second dialog from being
     * stacked over a visible one.
     */
    private var dialog: TipDialog? = null
    /**
     * Each lazy call replaces this handle, so cancelling it affects only the most recent pending
     * show.
     */
    private var lazyProgressJob: Deferred<Unit>? = null

    override fun convert(holder: BaseViewHolder, item: T) {
    }

    /**
     * 显示进度
     */
    protected fun showProgressDialog(tip: String = "正在努力加载中...") {
        if (dialog != null && dialog!!.isShow)
            return
        dialog = (context as AppCompatActivity).showTips(tip)
    }

    /**
     * 显示进度（不是立即显示，而是延时显示）
     *
     * @param tip 提示内容
     */
    protected fun showLazyStartProgressDialog(tip: String = "正在努力加载中...") {

        // If the job is cancelled within the 600 ms window, delay ends the coroutine, so a quick
        // load never shows the dialog at all.
        lazyProgressJob = GlobalScope.async(Dispatchers.Main) {
            delay(600)
            ensureActive()
            createLazyProgress(tip)
        }
    }

    private fun createLazyProgress(tip: String) {
        if (lazyProgressJob != null && lazyProgressJob!!.isCancelled)
            return
        if (dialog != null && dialog!!.isShow)
            return
        dialog = (context as AppCompatActivity).showTips(tip)
    }

    /**
     * 隐藏进度
     */
    fun hideProgressDialog() {
        // 取消尚未显示的延时进度
        lazyProgressJob?.cancel()
        dialog?.doDismiss()
    }

    /**
     * A message sent while no dialog is visible is dropped rather than stored.
     */
    protected fun updateProgressDialog(msg: String) {
        if (dialog != null && dialog!!.isShow)
            dialog!!.setMessage(msg)
    }

    fun destroyDialog() {
        dialog?.doDismiss()
        // Clearing both references drops the adapter's hold on the activity-bound dialog and the
        // pending job.
        dialog = null
        lazyProgressJob?.cancel()
        lazyProgressJob = null
    }

    /**
     * 获取颜色资源对应的颜色值
     */
    protected fun getComAppColor(res: Int): Int =
        ContextCompat.getColor(BaseApplication.mApplication, res)

    fun showToast(content: String?) {
        // Null or empty text is ignored, so no blank toast is shown.
        if (content.isNullOrEmpty())
            return
        content.showShort()
    }

    protected fun showToast(@StringRes resId: Int) {
        resId.showShort()
    }


    fun present(fragment: NavigationFragment) {
        // The safe cast turns a context of the wrong type into an error toast instead of a crash.
        val activity = context as? BaseActivity<*, *>
        if (activity != null) {
            activity.present(fragment)
        } else {
            showToast("出现错误稍后再试")
        }
    }


}
