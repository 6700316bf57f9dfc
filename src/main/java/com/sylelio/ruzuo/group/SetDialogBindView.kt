/*
 * Fills the invitation-guide dialog layout after CustomDialog hands over its view. It wires the
 * close icon to dismiss the dialog, then takes the title and HTML body from entity.group, choosing
 * the fields by the parent's typt.
 */
package com.sylelio.ruzuo.group

import android.text.Html
import android.view.View

import com.base.library.base.entity.InitLaunchEntity
import com.base.library.view.dialog.CustomDialog
import com.bytedance.applog.tracker.Tracker
import com.sylelio.ruzuo.databinding.DialogGroupInvitationGuideBinding

class SetDialogBindView(
    private val parent: SetDialogLambda,
    private val entity: InitLaunchEntity
) : CustomDialog.OnBindView {
    override fun onBind(dialog: CustomDialog, v: View?) {
        // With no view there is nothing to bind, so the close handler and texts are left unset.
        if (v == null) {
            return
        }
        val binding = DialogGroupInvitationGuideBinding.bind(v) ?: return
        // Each tap is reported to Tracker first and then dismisses the dialog.
        binding.dialogCloeIv.setOnClickListener {
            Tracker.onClick(it)
            dialog.doDismiss()
        }
        // type 1 shows the invitation text, anything else the explanation text
        if (parent.typt == 1) {
            // A null title falls back to an empty string, while the body is parsed as HTML so its
            // markup is rendered as styled text.
            binding.dialogTitleTv.text = entity.group.inviteTitle ?: ""
            binding.dialogContentTv.text = Html.fromHtml(entity.group.inviteDoc)
        } else {
            binding.dialogTitleTv.text = entity.group.explainTitle ?: ""
            binding.dialogContentTv.text = Html.fromHtml(entity.group.explainDoc)
        }
    }

}
