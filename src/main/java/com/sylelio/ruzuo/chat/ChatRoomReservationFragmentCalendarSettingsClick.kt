/*
 * Handles the OK button of the calendar-access dialog and holds the permission observer so it can
 * reach the fragment's activity.
 */
package com.sylelio.ruzuo.chat

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.base.library.util.Utils
import com.base.library.view.dialog.interfaces.OnDialogButtonClickListener
import com.base.library.view.dialog.util.BaseDialog

class ChatRoomReservationFragmentCalendarSettingsClick(val outer:ChatRoomReservationFragmentCalendarPermissionResult<*>) :
    OnDialogButtonClickListener {

    override fun onClick(baseDialog: BaseDialog, v: View?): Boolean {
        // The path of four outer references leads to the fragment. This sends the user to the
        // app's settings page to grant calendar access by hand, then closes the dialog.
        Utils.openAppSetting(outer.outer.outer.outer.activity as AppCompatActivity?)
        // The dialog is closed by this explicit call whatever the library does with the false
        // return value.
        baseDialog.doDismiss()
        return false
    }
}
