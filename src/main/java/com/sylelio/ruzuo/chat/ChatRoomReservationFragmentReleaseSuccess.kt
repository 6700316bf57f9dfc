/*
 * Success callback for saveReservationRoom, which reaches the fragment as outer.outer. It clears
 * the label selection, posts an empty string on EVENT_HOME_LIST and then branches on room_id. An
 * edit pops the fragment at once. A create adds a calendar reminder, either right away or after a
 * permission request whose result ChatRoomReservationFragmentCalendarPermissionResult handles;
 * that observer is given this instance so it can walk the same chain.
 */
package com.sylelio.ruzuo.chat

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.base.library.util.CalendarReminderUtils
import com.base.library.util.livepermissions.LivePermissions
import com.jeremyliao.liveeventbus.LiveEventBus

class ChatRoomReservationFragmentReleaseSuccess(val outer: ChatRoomReservationFragmentReleaseClick) :
    () -> Unit {
    /**
     * Runs when the reservation saves. The progress dialog is hidden before anything else.
     */
    override fun invoke() {
        outer.outer.hideProgressDialog()
        // Empty the label list and detach its listener before mcf is set to null.
        if (outer.outer.mcf != null) {
            if (outer.outer.mcf?.entityList != null) outer.outer.mcf!!.entityList!!.clear()
            if (outer.outer.mcf != null) outer.outer.mcf!!.setmOnClickListener(null)
        }
        LiveEventBus.get<Any>("EVENT_HOME_LIST").post("")
        outer.outer.mcf = null
        // An empty room_id means a new reservation, which also gets a calendar event. Otherwise it
        // is an edit, which only toasts and leaves.
        if (TextUtils.isEmpty(outer.outer.room_id)) {
            outer.outer.showToast("创建成功")
            // With write access already granted, the event is added now. Otherwise read and write
            // are requested and ChatRoomReservationFragmentCalendarPermissionResult finishes the same
            // steps.
            if (ContextCompat.checkSelfPermission(outer.outer.requireActivity(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED){
                LiveEventBus.get<Any>("NAVIGATION_MAIN_HOME_FRAGMENT_GROUP")
                    .post("NAVIGATION_BEGIN_FRAGMENT_TWO")
                CalendarReminderUtils().addCalendarEvent(
                    outer.outer.activity as Context?,
                    "你在盐吧有一个预约要开启房间",
                    outer.outer.binding?.conversationEt?.text.toString(),
                    outer.outer.Timedate!!.time,
                    10
                )
                outer.outer.pop()
            }else{
                // The observer is bound to the activity as its lifecycle owner and receives this
                // callback, so it reaches the fragment as outer.outer.outer.
                LivePermissions(outer.outer.activity as AppCompatActivity)
                    .request(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
                    .observe(outer.outer.requireActivity(), ChatRoomReservationFragmentCalendarPermissionResult<Any>(this))
            }
        } else {
            // The edit path neither posts the navigation event nor touches the calendar.
            outer.outer.showToast("修改成功")
            outer.outer.pop()
        }
    }
}
