package com.sylelio.ruzuo.chat

class ChatRoomReservationFragmentInitView8Vote(val outer: ChatRoomReservationFragmentInitView8): () -> Unit {
    /**
     * Passed as the removal dialog's callback, it calls voteText on the fragment.
     */
    override fun invoke() {
        outer.outer.voteText()
    }
}
