/*
 * Runs one CoreActivity through present, setResult, pop and a final pop under Robolectric.
 * BlankScreen gives each screen an empty FrameLayout, so no layout file is needed. RootScreen
 * records what onFragmentResult receives so the test can compare it.
 */
package com.base.library.navigation

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.base.library.base.CoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

open class BlankScreen : NavigationFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View = FrameLayout(inflater.context)
}

class RootScreen : BlankScreen() {
    var result: List<Any?>? = null
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        // The request code, the result code and the "pick" extra are kept as one list, so one
        // assertEquals checks them all.
        result = listOf(requestCode, resultCode, data?.getString("pick"))
    }
}

class PickScreen : BlankScreen()

@RunWith(RobolectricTestRunner::class)
class NavigationFragmentTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun presentPopAndResultThroughCoreActivity() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CoreActivity.newInstance(host, RootScreen::class.java, Bundle().apply { putString("from", "test") })
        // CoreActivity is built from the intent that newInstance started on the host, so the root
        // screen and its "from" argument arrive the way they do in the app.
        val activity = Robolectric.buildActivity(CoreActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val root = activity.topFragment as RootScreen
        assertEquals("test", root.requireArguments().getString("from"))

        val pick = PickScreen()
        root.present(pick, 7)
        // Fragment transactions are posted to the main looper, and idle() runs them before the
        // checks.
        idle()
        assertSame(pick, activity.topFragment)
        assertTrue(root.isHidden)
        // The two entries are the root screen and the presented one.
        assertEquals(2, activity.supportFragmentManager.backStackEntryCount)

        // The result is set before pop, so root receives it with request code 7 when pick leaves.
        pick.setResult(Activity.RESULT_OK, Bundle().apply { putString("pick", "b") })
        pick.pop()
        idle()
        assertSame(root, activity.topFragment)
        assertFalse(pick.isAdded)
        assertFalse(root.isHidden)
        assertEquals(listOf(7, Activity.RESULT_OK, "b"), root.result)

        // the last screen popped closes the activity
        root.pop()
        idle()
        assertTrue(activity.isFinishing)
    }
}
