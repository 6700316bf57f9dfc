/*
 * Asks the fragment to dissolve the current group; on success it shows a fixed toast and then
 * closes the fragment.
 */
package com.sylelio.ruzuo.group

import com.base.library.util.toast

class DissolveGroupConfirm(private val menu: GroupDetailMenuItemClickListener): Function0<Unit> {
    override fun invoke() {
        // 解散
        menu.fragment.dissolveGroup(
            "${menu.fragment.viewModel.groupDataDetail.value?.group_id}",
            success = {
                "已成功解散吧".toast()
                menu.fragment.close()
            }
        )
    }
}
