/*
 * A shared object with no state, used as the label tags' click listener; the AppLog Tracker call
 * is its only action.
 */
package com.sylelio.ruzuo.chat

import android.view.View
import com.bytedance.applog.tracker.Tracker

object ChatRoomReservationFragmentLabelTagClick : View.OnClickListener {
    /**
     * This only records the click for tracking; the tap does nothing else.
     */
    override fun onClick(view: View?) {
        Tracker.onClick(view)
    }

}
