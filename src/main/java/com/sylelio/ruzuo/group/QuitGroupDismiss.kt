/*
 * Sends the same quit request as QuitGroupConfirm, but its first lambda only closes the fragment
 * and posts no RETURN_ROOM event.
 */
package com.sylelio.ruzuo.group

class QuitGroupDismiss(private val menu: GroupDetailMenuItemClickListener): Function0<Unit> {
    override fun invoke() {
        val repState = menu.fragment::quitGroup
        val requestAction = repState(
            "${menu.fragment.viewModel.groupDataDetail?.value?.group_id}",
            {
                menu.fragment.close()
            },
            QuitToastIdTextAlt
        )
    }
}
