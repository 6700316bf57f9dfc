/*
 * Same as DissolveGroupWithReason, except that SubmittedToastB is passed as the last callback.
 */
package com.sylelio.ruzuo.group

class DissolveGroupWithReasonAlt(private val menu: GroupDetailMenuItemClickListener): Function1<String, Unit> {
    override fun invoke(it: String) {
        menu.fragment.dissolveGroup(
            "${menu.fragment.viewModel.groupDataDetail.value?.group_id}",
            it,
            SubmittedToastB
        )
    }
}
