/*
 * Long-press listener that toasts BuildConfig's build time and consumes the event.
 */
package com.sylelio.ruzuo.mine

import android.view.View
import com.base.library.util.toast
import com.sylelio.ruzuo.BuildConfig

object BuildTimeLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        toast("打包时间：${BuildConfig.APP_TIME}")
        return true
    }
}
