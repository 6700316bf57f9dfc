// The device's part, for running the app here by hand: starts the backend stand-in, starts the app from its
// manifest under Robolectric (the stand-in device) and reads commands on standard input.
package standin

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.sylelio.ruzuo.chat.ChatingService
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The app on a stand-in device (Robolectric). Robolectric creates the manifest's Application; the host starts the
 * MAIN/LAUNCHER activity, then reads commands from stdin and prints the screen after each:
 *   show | click <id-name or text> | type <id-name> <text> | back | wait <ms> | quit
 * The app's HTTP goes to the backend stand-in (ServerStandIn) on 127.0.0.1, started by main() before the app.
 * Not a test (surefire runs *Test): started by main(), see stubs/host/host.sh.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    private class Oops(message: String) : Exception(message)

    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val services = AppServices(app, ChatingService::class.java)
    private var toasts = 0

    @Test
    @Suppress("DEPRECATION") // onBackPressed: what the back key ends in when nothing intercepts it
    fun run() {
        Robolectric.setupContentProvider(CalendarStandIn::class.java, CalendarContract.AUTHORITY)
        // a device has an id; the app's web pages read it
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName) ?: throw Oops("no MAIN/LAUNCHER activity"))
        settle()
        show()
        val input = System.`in`.bufferedReader()
        while (stack.isNotEmpty()) {
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            if (System.console() == null) println("> $line") // echo unless a person types on a terminal
            val (cmd, arg) = line.substringBefore(' ') to line.substringAfter(' ', "")
            try {
                when (cmd) {
                    "quit" -> break
                    "show" -> {}
                    "click" -> click(find(arg))
                    "type" -> type(find(arg.substringBefore(' ')), arg.substringAfter(' ', ""))
                    "back" -> showingDialogs().lastOrNull()?.onBackPressed() ?: stack.last().get().onBackPressed()
                    "wait" -> arg.toLong().let { Thread.sleep(it); looper.idleFor(Duration.ofMillis(it)) }
                    else -> throw Oops("commands: show, click <id|text>, type <id> <text>, back, wait <ms>, quit")
                }
            } catch (e: Oops) {
                println("! ${e.message}")
            }
            settle()
            show()
        }
    }

    /** Runs the main looper (and the app's services) until it gets no work for 500 ms (so replies of background threads are in). */
    private fun settle() {
        var quiet = 0
        while (quiet < 25) {
            services.idle()
            shadowOf(app).run { generateSequence { nextStartedActivity }.toList() }.asReversed().forEach(::launch)
            dropFinished()
            Thread.sleep(20)
            if (looper.isIdle) quiet++ else quiet = 0
        }
    }

    private fun launch(intent: Intent) {
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        if (info == null || info.packageName != app.packageName) return println("(intent leaves the app: $intent)")
        val below = stack.lastOrNull()?.pause()
        stack += Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity::class.java), intent).setup()
        below?.stop()
    }

    private fun dropFinished() {
        val top = stack.lastOrNull() ?: return
        for (c in stack.filter { it.get().isFinishing }) {
            if (c === top) c.pause()
            c.stop().destroy()
            stack.remove(c)
        }
        if (stack.isNotEmpty() && stack.last() !== top) stack.last().restart().resume().topActivityResumed(true)
    }

    private fun showingDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    private fun show() {
        if (ShadowToast.shownToastCount() > toasts) println("toast \"${ShadowToast.getTextOfLatestToast()}\"")
        toasts = ShadowToast.shownToastCount()
        if (stack.isEmpty()) return println("(app closed)")
        println("[${stack.last().get().javaClass.simpleName}]")
        views(stack.last().get().window.decorView).forEach(::print)
        for (d in showingDialogs()) {
            println("[dialog]")
            views(d.window!!.decorView).forEach(::print)
        }
        System.out.flush()
    }

    private fun print(v: View) {
        val id = idName(v).ifEmpty { "-" }
        val off = if (v.isEnabled) "" else " (disabled)"
        fun q(s: CharSequence?) = "\"" + s.toString().replace("\n", "\\n") + "\""
        when {
            v is EditText -> println("  $id edit ${q(v.text)}" + (if (v.text.isEmpty() && v.hint != null) " hint ${q(v.hint)}" else "") + off)
            v is TextView && v.text.isNotEmpty() -> println("  $id ${if (v is Button) "button" else "text"} ${q(v.text)}$off")
            v !is TextView && v.isClickable && id != "-" -> println("  $id clickable ${q(v.contentDescription ?: "")}$off")
        }
    }

    private fun views(v: View): List<View> =
        if (!v.isShown) emptyList()
        else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun idName(v: View) =
        if (v.id == View.NO_ID || v.id ushr 24 == 0) "" else runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("")

    /** A view of the top window (the last showing dialog, else the top activity): by id name, else text, else description. */
    private fun find(key: String): View {
        val all = views(showingDialogs().lastOrNull()?.window?.decorView ?: stack.last().get().window.decorView)
        return all.firstOrNull { idName(it) == key }
            ?: all.firstOrNull { it is TextView && it.text.toString() == key }
            ?: all.firstOrNull { it.contentDescription?.toString() == key }
            ?: throw Oops("no view '$key' on screen")
    }

    /** Into a field; into a row of one-character boxes (the SMS code), a character a box. */
    private fun type(v: View, text: String) {
        if (v is EditText) return v.setText(text)
        val boxes = views(v).filterIsInstance<EditText>()
        if (boxes.isEmpty()) throw Oops("not an input field: ${idName(v)}")
        if (boxes.size == 1) return boxes[0].setText(text)
        text.forEachIndexed { i, c -> boxes.getOrNull(i)?.setText(c.toString()) }
    }

    private fun click(v: View) {
        val target = generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } ?: v
        if (!target.isEnabled) throw Oops("disabled: ${idName(target)}")
        target.performClick()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ServerStandIn().start().pointAppHere()
            val result = JUnitCore().run(AppHost::class.java)
            for (f in result.failures) {
                println("! app crashed: ${f.exception}")
                System.err.println(f.trace)
            }
            server.shutdown()
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
