/*
 * Observes the result of the WRITE_CALENDAR and READ_CALENDAR request that
 * ChatRoomReservationFragmentReleaseSuccess starts after a new reservation saves. A grant repeats
 * that class's already-granted steps: post the navigation event, add a calendar reminder from the
 * conversation text and Timedate, then pop the fragment. Any other result opens a MessageDialog
 * whose OK and dismiss listeners are given this observer, so they can reach the fragment through
 * the same outer chain. The type parameter T is not used in the body.
 */
package com.sylelio.ruzuo.chat

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.base.library.util.CalendarReminderUtils
import com.base.library.util.livepermissions.PermissionResult
import com.base.library.view.dialog.MessageDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R

class ChatRoomReservationFragmentCalendarPermissionResult <T> (val outer: ChatRoomReservationFragmentReleaseSuccess) :
    Observer<PermissionResult> {
    /**
     * Handles the calendar permission request made in ChatRoomReservationFragmentReleaseSuccess.
     * On a grant it does the same steps as the already-granted path there.
     */
    override fun onChanged(result: PermissionResult) {
        when (result) {
            is PermissionResult.Grant -> {
                // Here outer.outer.outer is the fragment, reached from the success callback
                // through the release click handler.
                LiveEventBus.get<Any>("NAVIGATION_MAIN_HOME_FRAGMENT_GROUP")
                    .post("NAVIGATION_BEGIN_FRAGMENT_TWO")
                // Timedate must be non-null here or this throws. The event text is the
                // conversation input.
                CalendarReminderUtils().addCalendarEvent(
                    outer.outer.outer.activity as Context?,
                    "你在盐吧有一个预约要开启房间",
                    outer.outer.outer.binding?.conversationEt?.text.toString(),
                    outer.outer.outer.Timedate!!.time,
                    10
                )
                outer.outer.outer.pop()
            }
            else -> {
                // Any result other than a grant shows a message about calendar access. OK opens
                // app settings; dismissing leaves the screen.
                MessageDialog.show(
                    outer.outer.outer.activity as AppCompatActivity,
                    R.string.perm_common,
                    R.string.perm_open_calendar_msg,
                    R.string.permissions_open, true
                )
                    .setOnOkButtonClickListener(ChatRoomReservationFragmentCalendarSettingsClick(this))
                    .setOnDismissListener(ChatRoomReservationFragmentCalendarDialogDismiss(this))
            }
        }
    }
}
