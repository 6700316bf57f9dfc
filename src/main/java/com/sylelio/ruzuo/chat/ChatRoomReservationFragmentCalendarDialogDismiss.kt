/*
 * Attached by ChatRoomReservationFragmentCalendarPermissionResult to the calendar-access dialog
 * when permission is refused. Its chain outer.outer.outer.outer walks from that observer through
 * the release success callback and the release click handler to the fragment, which it pops after
 * posting the navigation event.
 */
package com.sylelio.ruzuo.chat

import com.base.library.view.dialog.interfaces.OnDismissListener
import com.jeremyliao.liveeventbus.LiveEventBus

class ChatRoomReservationFragmentCalendarDialogDismiss(val outer:ChatRoomReservationFragmentCalendarPermissionResult<*>) :
    OnDismissListener {
    /**
     * Runs however the permission dialog closes. It switches the home group to its second fragment
     * and leaves this screen.
     */
    override fun onDismiss() {
        LiveEventBus.get<Any>("NAVIGATION_MAIN_HOME_FRAGMENT_GROUP")
            .post("NAVIGATION_BEGIN_FRAGMENT_TWO")
        outer.outer.outer.outer.pop()
    }
}
