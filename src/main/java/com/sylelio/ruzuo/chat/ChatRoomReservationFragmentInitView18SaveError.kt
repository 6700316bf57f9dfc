package com.sylelio.ruzuo.chat

class ChatRoomReservationFragmentInitView18SaveError(val outer: ChatRoomReservationFragmentInitView18) :
    (Int?, String?) -> Unit {
    /**
     * The error code is ignored; only the message is shown.
     */
    override fun invoke(code: Int?, msg: String?) {
        outer.outer.hideProgressDialog()
        outer.outer.showToast(msg)
    }
}
