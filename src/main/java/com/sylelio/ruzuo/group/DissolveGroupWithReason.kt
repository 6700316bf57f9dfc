/*
 * Passes the current group id and the given reason string to dissolveGroup, with SubmittedToast as
 * the last callback.
 */
package com.sylelio.ruzuo.group

class DissolveGroupWithReason(private val menu: GroupDetailMenuItemClickListener): Function1<String, Unit> {
    override fun invoke(it: String) {
        menu.fragment.dissolveGroup(
            "${menu.fragment.viewModel.groupDataDetail.value?.group_id}",
            it,
            SubmittedToast
        )
    }
}
