/*
 * Given an InitLaunchEntity, shows a cancelable, bottom-aligned, non-full-screen guide dialog in
 * the fragment's activity, with SetDialogBindView filling it from that entity.
 */
package com.sylelio.ruzuo.group

import androidx.appcompat.app.AppCompatActivity

import com.base.library.base.entity.InitLaunchEntity
import com.base.library.view.dialog.CustomDialog
import com.sylelio.ruzuo.R

class SetDialogLambda(
    val fragment: GroupDetailFragment,
    val typt:
    Int
) : (@ParameterName(name = "it") InitLaunchEntity) -> Unit {

    override fun invoke(it: InitLaunchEntity) {
        // The cast needs the fragment's activity to be an AppCompatActivity, or it throws
        // ClassCastException.
        CustomDialog.build(
            fragment.requireActivity() as AppCompatActivity,
            R.layout.dialog_group_invitation_guide,
            SetDialogBindView(this, it)
        )
            .setCancelable(true)
            .setFullScreen(false)
            .setAlign(CustomDialog.ALIGN.BOTTOM)
            .show()
    }
}
