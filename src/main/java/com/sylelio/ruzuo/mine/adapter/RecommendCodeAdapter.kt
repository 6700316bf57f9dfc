/*
 * Lists recommendation codes. Each row is coloured by whether isUseCode() holds, and its copy
 * button is enabled only then. Tapping an enabled copy button puts the code on the clipboard,
 * relabels the button and shows a toast.
 */
package com.sylelio.ruzuo.mine.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.base.library.base.bean.RecommendCodeBean
import com.base.library.util.toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R

class RecommendCodeAdapter :
    BaseQuickAdapter<RecommendCodeBean,
            BaseViewHolder>(R.layout.main_mine_legalize_code_item) {

    init {
        addChildClickViewIds(R.id.copyButton)

        setOnItemChildClickListener { adapter, view, position ->
            if (!view.isEnabled) return@setOnItemChildClickListener

            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

            // The guard above means the view was enabled, so this disables it. Further taps are
            // ignored until convert binds the row again and resets isEnabled from the bean.
            view.isEnabled = !view.isEnabled

            // The clip label carries the prefixed text, while the clip content is the bare code.
            val clipData =
                ClipData.newPlainText("保送码：${data[position].code}", data[position].code)

            clipboardManager?.setPrimaryClip(clipData)

            (view as? TextView)?.text = "已复制"

            "已复制到剪切板".toast()
        }
    }

    /**
     * Both branches show the same text; only the colour and the button state depend on
     * isUseCode().
     */
    override fun convert(holder: BaseViewHolder, item: RecommendCodeBean) {
        val codeContent = holder.getView<TextView>(R.id.itemCode)

        val copyButton = holder.getView<TextView>(R.id.copyButton)

        if (item.isUseCode()) {
            codeContent.text = "保送码：${item.code}"

            codeContent.setTextColor(Color.parseColor("#3A8867"))

            copyButton.isEnabled = true
        } else {
            codeContent.text = "保送码：${item.code}"

            codeContent.setTextColor(Color.parseColor("#999898"))

            copyButton.isEnabled = false
        }
    }
}
