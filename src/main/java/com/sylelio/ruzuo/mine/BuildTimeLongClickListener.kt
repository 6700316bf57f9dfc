package com.sylelio.ruzuo.mine

import android.view.View
import com.base.library.util.toast

object BuildTimeLongClickListener : View.OnLongClickListener {
    /**
     * Returning true consumes the long press, so no normal click follows it.
     */
    override fun onLongClick(v: View?): Boolean {
        toast("打包时间：06291758")
        return true
    }
}
