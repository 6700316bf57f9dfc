/*
 * Compound view that shows either a web-link preview with a delete icon or an "add" placeholder,
 * depending on the entity it is given. The layout is inflated and bound once in init, so binding
 * is set before any public method runs. setView switches which children are visible. The delete
 * listener and startActivity are forwarded to the inner views.
 */
package com.base.library.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.library.R
import com.base.library.base.entity.WebLinkEntity
import com.base.library.databinding.ViewAddweblinkBinding

class AddWebLinkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private var binding: ViewAddweblinkBinding? = null

    init {
        init()
    }

    private fun init() {
        ConstraintLayout.inflate(context, R.layout.view_addweblink, this)
        binding = ViewAddweblinkBinding.bind(this)
    }

    fun setView(data: WebLinkEntity?) {
        if (binding == null) return
        // A missing entity, or one with a null or empty url, hides the preview and delete icon and
        // shows the add placeholder.
        if (data == null || data.url.isNullOrEmpty()) {
            binding!!.viewAddweblink.visibility = View.GONE
            binding!!.viewAddweblinkIv.visibility = View.GONE
            binding!!.viewAddCl.visibility = View.VISIBLE
        } else {
            binding!!.viewAddweblink.visibility = View.VISIBLE
            binding!!.viewAddweblinkIv.visibility = View.VISIBLE
            binding!!.viewAddCl.visibility = View.GONE

            // The entity is passed to the inner link view, which renders the preview itself.
            binding!!.viewAddweblink.setView(data)

        }
    }

    fun setDeleteOnClickListener(l: OnClickListener) {
        if (binding != null && binding!!.viewAddweblinkIv != null) {
            binding!!.viewAddweblinkIv.setOnClickListener(l)
        }
    }

    fun startActivity(context: Context) {
        if (binding != null && binding!!.viewAddweblink != null) {
            // Opening the link is delegated to the inner link view, using the caller's context.
            binding!!.viewAddweblink.startActivity(context)
        }
    }
}
