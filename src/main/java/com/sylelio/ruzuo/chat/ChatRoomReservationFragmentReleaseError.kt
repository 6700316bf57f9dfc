/*
 * Error callback for saveReservationRoom. It closes the progress dialog that
 * ChatRoomReservationFragmentReleaseClick opened before the request.
 */
package com.sylelio.ruzuo.chat

class ChatRoomReservationFragmentReleaseError(val outer: ChatRoomReservationFragmentReleaseClick) :
    (Int?, String?) -> Unit {
    /**
     * The error code is ignored; only the message is shown.
     */
    override fun invoke(code: Int?, msg: String?) {
        outer.outer.hideProgressDialog()
        outer.outer.showToast(msg)
    }
}
