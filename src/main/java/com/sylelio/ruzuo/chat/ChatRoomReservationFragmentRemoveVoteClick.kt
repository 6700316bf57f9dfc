/*
 * Click handler for removing the vote. The removal itself is always done by the fragment's
 * voteText, called either directly or through a publicDialog whose confirm action is
 * ChatRoomReservationFragmentRemoveVoteConfirm.
 */
package com.sylelio.ruzuo.chat

import android.text.TextUtils
import android.view.View
import com.base.library.util.publicDialog
import com.bytedance.applog.tracker.Tracker

class ChatRoomReservationFragmentRemoveVoteClick(val outer: ChatRoomReservationFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)
        // A vote whose first option has an id needs confirmation, since removal clears its votes.
        // Otherwise voteText runs at once.
        if (outer.voteOptions1 != null && !TextUtils.isEmpty(outer.voteOptions1?.id)) {
            outer.requireContext().publicDialog(
                "确认移除投票吗", "移除后，投票项连同投票数将一起被清除",
                ChatRoomReservationFragmentRemoveVoteConfirm(this),
                "确认",
                "取消"
            )
        } else {
            outer.voteText()
        }
    }
}
