/*
 * Confirm action of the remove-vote dialog. It reaches the fragment through the click handler as
 * outer.outer.
 */
package com.sylelio.ruzuo.chat

class ChatRoomReservationFragmentRemoveVoteConfirm(val outer: ChatRoomReservationFragmentRemoveVoteClick): () -> Unit {
    /**
     * Passed as the removal dialog's callback, it calls voteText on the fragment.
     */
    override fun invoke() {
        outer.outer.voteText()
    }
}
