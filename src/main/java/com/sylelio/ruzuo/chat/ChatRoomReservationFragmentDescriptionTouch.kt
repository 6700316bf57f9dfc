/*
 * A single shared object with no state that claims each touch gesture for the view it is set on,
 * so an intercepting parent such as a scroll container cannot take the gesture.
 */
package com.sylelio.ruzuo.chat

import android.view.MotionEvent
import android.view.View

object ChatRoomReservationFragmentDescriptionTouch : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Claim the gesture so the parent cannot intercept it until ACTION_UP releases it;
        // returning false still lets the view handle the event.
        view.parent.requestDisallowInterceptTouchEvent(true)
        if (MotionEvent.ACTION_UP == event.action) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }
}
