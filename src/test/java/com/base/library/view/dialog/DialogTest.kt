/*
 * Drives CustomDialog and MessageDialog on a Robolectric activity. Each test shows a dialog,
 * clicks a button in the latest dialog shown, and checks the callbacks and whether the dialog is
 * still showing. JUnit creates a new test object for each test, so each test has its own activity.
 */
package com.base.library.view.dialog

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.base.library.R
import com.base.library.view.dialog.interfaces.OnDialogButtonClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The dialogs every confirm in the app rests on: shown, their button callback run, dismissed. */
@RunWith(RobolectricTestRunner::class)
class DialogTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun click(id: Int) {
        // Only the latest dialog shown is searched, so click must come after show.
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        // Idling runs posted work, such as the dismissal, before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun customDialogBindsItsLayoutAndTheButtonDismissesIt() {
        var confirmed = 0
        // The binder gets the dialog and its inflated view, and wires dialog_ok to count the click
        // and call doDismiss.
        val dialog = CustomDialog.build(activity, R.layout.dialog_logout) { d, v ->
            v.findViewById<View>(R.id.dialog_ok).setOnClickListener { confirmed++; d.doDismiss() }
        }.setCancelable(false)
        dialog.show()
        assertTrue(dialog.isShow && ShadowDialog.getLatestDialog().isShowing)

        click(R.id.dialog_ok)
        assertEquals(1, confirmed)
        // Both the wrapper's isShow and the platform dialog must report the dialog closed.
        assertFalse(dialog.isShow || ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun messageDialogStaysWhileTheCallbackSaysTrueAndClosesOnFalse() {
        val answers = mutableListOf(true, false)
        var dismissed = 0
        // Each click takes the next answer from the list: true first, then false.
        val dialog = MessageDialog.show(activity, R.string.perm_common, R.string.perm_open_audio_msg, R.string.permissions_open, true)
            .setOnOkButtonClickListener(OnDialogButtonClickListener { _, _ -> answers.removeAt(0) })
            .setOnDismissListener { dismissed++ }
        val shown = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.perm_common), shown.findViewById<android.widget.TextView>(R.id.title).text.toString())

        click(R.id.joinNewRoom)
        // After a true answer the dialog is still showing.
        assertTrue(dialog.isShow && shown.isShowing)
        click(R.id.joinNewRoom)
        assertTrue(answers.isEmpty())
        assertFalse(dialog.isShow || shown.isShowing)
        // The dismiss listener ran once, after the second click only.
        assertEquals(1, dismissed)
    }
}
