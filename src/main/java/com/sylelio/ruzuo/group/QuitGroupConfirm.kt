/*
 * Asks the fragment to quit the current group through a bound reference to quitGroup. The first
 * lambda may notify the room, then closes the fragment, and QuitToastIdText takes the other
 * callback.
 */
package com.sylelio.ruzuo.group

import android.text.TextUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class QuitGroupConfirm(private val menu: GroupDetailMenuItemClickListener): Function0<Unit> {
    override fun invoke() {
        val repState = menu.fragment::quitGroup
        val requestAction = repState(
            "${menu.fragment.viewModel.groupDataDetail?.value?.group_id}",
            {
                // TextUtils.isEmpty is true for both null and "", so the RETURN_ROOM event is
                // posted only when source has text, and always before close.
                if (!TextUtils.isEmpty(menu.fragment.source)) {
                    LiveEventBus.get<String>("RETURN_ROOM").post("吧返回")
                }
                menu.fragment.close()
            },
            QuitToastIdText
        )
    }
}
