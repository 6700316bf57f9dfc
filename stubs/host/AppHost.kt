// The device's part, for running the app here by hand: starts the backend stand-in, starts the app from its
// manifest under Robolectric (the stand-in device) and reads commands on standard input. It plays the phone and its
// user: grants what the app asks, picks files, holds an address book, opens the app from a push or from WeChat.
package standin

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import com.base.library.net.BaseNetworkApi
import com.base.library.net.NetworkApi
import com.netease.nimlib.sdk.NIMPushClient
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.sylelio.ruzuo.chat.ChatingService
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import okhttp3.OkHttpClient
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
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The app on a stand-in device (Robolectric). Robolectric creates the manifest's Application; the host starts the
 * MAIN/LAUNCHER activity, then reads commands from stdin and prints the screen after each (once the main looper
 * and the app's HTTP calls are quiet):
 *   show | click <id-name or text> | type <id-name> <text> | scroll <id-name> | back | wait <ms> | quit
 *   del <id-name>    presses the delete key in the focused input of this view (one press)
 *   pull <id-name>   pulls the list's refresh layout down at its top (refresh); pullup <id-name>: up at its end (more)
 *   link <uri>       the user taps a link to the app in a browser
 *   pick <file>      answers the latest activity started for a result outside the app (image picker, camera)
 *   contact <name> <phone>   adds a contact to the device's address book
 *   restart          closes every screen and starts the launcher again (the app's data stays)
 *   push k=v ...     taps a push notification with these extras
 *   wechat <extInfo> WeChat shows an app message with this extInfo
 *   wechat-back <code>  the user comes back from WeChat after a share, with its answer code (0, -2 cancelled, -4 denied)
 * Permission requests are granted as the user would. The app's HTTP goes to the backend stand-in (ServerStandIn)
 * on 127.0.0.1, started by run() inside the sandbox (its pushes use the device's main looper).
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
    private var clipboard: String? = null
    /** The latest intent an activity started outside the app, with that activity: what `pick` answers. */
    private var outside: Pair<Activity, Intent>? = null

    @Test
    @Suppress("DEPRECATION") // onBackPressed: what the back key ends in when nothing intercepts it
    fun run() {
        val server = ServerStandIn().start().pointAppHere()
        println("(backend stand-in: ${server.baseUrl})")
        Robolectric.setupContentProvider(CalendarStandIn::class.java, CalendarContract.AUTHORITY)
        Robolectric.setupContentProvider(ContactsStandIn::class.java, ContactsContract.AUTHORITY)
        // a device has an id; the app's web pages read it
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: throw Oops("no MAIN/LAUNCHER activity")
        launch(launcher)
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
                    "click" -> try { click(find(arg)) } catch (e: Oops) { clickSpan(arg) ?: throw e }
                    "type" -> type(find(arg.substringBefore(' ')), arg.substringAfter(' ', ""))
                    "del" -> del(find(arg))
                    "scroll" -> find(arg).let { it.scrollBy(0, it.height) }
                    "pull" -> if (!refreshLayout(find(arg)).autoRefresh()) throw Oops("the list can't be pulled now")
                    "pullup" -> if (!refreshLayout(find(arg)).autoLoadMore()) throw Oops("the list has no more to load")
                    "back" -> popup()?.dismiss() ?: showingDialogs().lastOrNull()?.onBackPressed() ?: stack.last().get().onBackPressed()
                    "wait" -> pass(arg.toLong())
                    "pick" -> pick(File(arg))
                    "contact" -> app.contentResolver.insert(Phone.CONTENT_URI, ContentValues().apply {
                        put(Phone.DISPLAY_NAME, arg.substringBefore(' '))
                        put(Phone.NUMBER, arg.substringAfter(' ', ""))
                    })
                    "restart" -> {
                        stack.forEach { it.get().finish() }
                        dropFinished()
                        launch(launcher)
                    }
                    "push" -> if (!NIMPushClient.clickNotification(app, arg.split(' ').associate { it.substringBefore('=') to it.substringAfter('=') }))
                        throw Oops("no push handler took it")
                    "link" -> {
                        launch(Intent(Intent.ACTION_VIEW, Uri.parse(arg)).addCategory(Intent.CATEGORY_BROWSABLE))
                        pass(2000) // the app jumps 1.5 s after it gets a link; the user waits for it
                    }
                    "wechat" -> fromWeChat(arg)
                    "wechat-back" -> backFromWeChat(arg.toInt())
                    else -> throw Oops("commands: show, click <id|text>, type <id> <text>, del <id>, scroll <id>, pull <id>, pullup <id>, back, " +
                        "wait <ms>, pick <file>, contact <name> <phone>, restart, push k=v..., link <uri>, wechat <extInfo>, " +
                        "wechat-back <code>, quit")
                }
            } catch (e: Oops) {
                println("! ${e.message}")
            }
            settle()
            show()
        }
        server.shutdown()
    }

    /** The user waits: real time and the main looper's clock go on by ms. */
    private fun pass(ms: Long) {
        Thread.sleep(ms)
        looper.idleFor(Duration.ofMillis(ms))
    }

    /**
     * Runs the main looper (and the app's services), its clock going on with the real one as on a device, until it
     * gets no work for 800 ms and the app's HTTP calls are answered (so delayed loads and replies of background threads
     * are in).
     */
    private fun settle() {
        var quiet = 0
        while (quiet < 40) {
            looper.idleFor(Duration.ofMillis(20))
            services.idle()
            shadowOf(app).run { generateSequence { nextStartedActivity }.toList() }.asReversed().forEach(::launch)
            dropFinished()
            Thread.sleep(20)
            if (looper.isIdle && calls() == 0) quiet++ else quiet = 0
        }
    }

    /** The app's HTTP calls under way (on its one OkHttpClient, once made). */
    private fun calls(): Int {
        val client = BaseNetworkApi::class.java.getDeclaredField("okHttpClient\$delegate")
            .apply { isAccessible = true }.get(NetworkApi.INSTANCE) as Lazy<*>
        return if (client.isInitialized()) (client.value as OkHttpClient).dispatcher.runningCallsCount() else 0
    }

    private fun launch(intent: Intent) {
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return allow(intent)
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        if (info == null || info.packageName != app.packageName) {
            stack.lastOrNull()?.let { outside = it.get() to intent }
            return println("(intent leaves the app: $intent)")
        }
        // a single-task screen already running (or a single-top one on top) takes the intent, as Android does
        val running = stack.lastOrNull { it.get().javaClass.name == info.name }
        if (running != null && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK ||
                info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && running === stack.last())) {
            stack.subList(stack.indexOf(running) + 1, stack.size).forEach { it.get().finish() }
            dropFinished()
            running.newIntent(intent)
            return
        }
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

    /** The user allows what the app asks: granted, and the answer delivered to the asking activity. */
    private fun allow(intent: Intent) {
        val names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES) ?: return
        shadowOf(app).grantPermissions(*names)
        println("(allowed: ${names.joinToString()})")
        shadowOf(stack.last().get()).receiveResult(intent, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_GRANTED }))
    }

    /** The user picks this file in the activity the app started outside itself (image picker, camera). */
    private fun pick(file: File) {
        if (!file.isFile) throw Oops("no file $file")
        val (activity, intent) = outside ?: throw Oops("nothing waits for a file")
        outside = null
        try {
            shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file.absoluteFile)))
        } catch (e: RuntimeException) {
            throw Oops("nothing waits for a file")
        }
    }

    /** WeChat hands the app's entry screen a "show message from WeChat" request, through the SDK's own channel. */
    private fun fromWeChat(extInfo: String) {
        val req = ShowMessageFromWX.Req().apply { message = WXMediaMessage(WXAppExtendObject().apply { this.extInfo = extInfo }) }
        toWeChatEntry(app, "weixin://sendreq?appid=wx", Bundle().also { req.toBundle(it) })
    }

    /** WeChat answers the app's share (sent, cancelled, denied) to its entry screen, through the SDK's own channel. */
    private fun backFromWeChat(errCode: Int) {
        val resp = SendMessageToWX.Resp().apply { this.errCode = errCode }
        toWeChatEntry(app, "weixin://sendresp?appid=wx", Bundle().also { resp.toBundle(it) })
    }

    /** The refresh layout the user pulls at this view: the nearest one around it or beside it, on screen first. */
    private fun refreshLayout(v: View): RefreshLayout =
        generateSequence(v) { it.parent as? View }.firstNotNullOfOrNull { onScreenFirst(views(it)).filterIsInstance<RefreshLayout>().firstOrNull() }
            ?: throw Oops("no list to pull at '${idName(v)}'")

    private fun onScreenFirst(views: List<View>) = views.sortedBy { !it.getGlobalVisibleRect(Rect()) }

    /** The showing dialogs of the top activity (those of a screen below it are behind it, as on a phone). */
    private fun showingDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().distinct().filter { it.isShowing && onTop(it.context) }

    /** A showing pop-up window (the app's ⋯ menus) of the top activity, if any: above the dialogs. */
    private fun popup(): PopupWindow? = shadowOf(app).latestPopupWindow?.takeIf { it.isShowing && onTop(it.contentView.context) }

    private fun onTop(context: Context): Boolean =
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } === stack.lastOrNull()?.get()

    /** The top window's views: the pop-up, else the last showing dialog, else the top activity. */
    private fun top(): View = popup()?.contentView ?: showingDialogs().lastOrNull()?.window?.decorView ?: stack.last().get().window.decorView

    private fun show() {
        if (ShadowToast.shownToastCount() > toasts) println("toast \"${ShadowToast.getTextOfLatestToast()}\"")
        toasts = ShadowToast.shownToastCount()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString()
        if (clip != clipboard) println("(clipboard: ${clip?.replace("\n", "\\n")})") // what the app copied, as the user would paste it
        clipboard = clip
        if (stack.isEmpty()) return println("(app closed)")
        println("[${stack.last().get().javaClass.simpleName}]")
        views(stack.last().get().window.decorView).forEach(::print)
        for (d in showingDialogs()) {
            println("[dialog]")
            views(d.window!!.decorView).forEach(::print)
        }
        popup()?.let {
            println("[popup]")
            views(it.contentView).forEach(::print)
        }
        System.out.flush()
    }

    private fun print(v: View) {
        val id = idName(v).ifEmpty { "-" }
        val off = if (v.isEnabled) "" else " (disabled)"
        fun q(s: CharSequence?) = "\"" + s.toString().replace("\n", "\\n") + "\""
        when {
            v is WebView -> println("  $id web ${q(v.url)}")
            v is EditText -> println("  $id edit ${q(v.text)}" + (if (v.text.isEmpty() && v.hint != null) " hint ${q(v.hint)}" else "") + (if (v.isFocused) " (focused)" else "") + off)
            v is TextView && v.text.isNotEmpty() -> println("  $id ${if (v is Button) "button" else "text"} ${q(v.text)}$off")
            v.isClickable && id != "-" -> println("  $id clickable ${q(v.contentDescription ?: "")}$off")
        }
    }

    private fun views(v: View): List<View> =
        if (!v.isShown) emptyList()
        else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun idName(v: View) =
        if (v.id == View.NO_ID || v.id ushr 24 == 0) "" else runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("")

    /**
     * A view of the top window: by id name (`name#n`: the n-th with that id), else text, else description; the views
     * on screen first (a pager's current page before the pages beside it).
     */
    private fun find(key: String): View {
        val all = onScreenFirst(views(top()))
        Regex("(\\w+)#(\\d+)").matchEntire(key)?.let { m -> // the n-th view with that id
            return all.filter { idName(it) == m.groupValues[1] }.getOrNull(m.groupValues[2].toInt() - 1) ?: throw Oops("no view '$key' on screen")
        }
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

    private fun del(v: View) {
        pressDelete(views(v).filterIsInstance<EditText>().firstOrNull { it.isFocused } ?: throw Oops("no focused input in ${idName(v)}"))
    }

    private fun click(v: View) {
        val target = generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } ?: v
        if (!target.isEnabled) throw Oops("disabled: ${idName(target)}")
        target.performClick()
    }

    /** A link inside a text of the top window (a clickable span with exactly this text): clicked. */
    private fun clickSpan(key: String): Unit? {
        for (v in views(top()).filterIsInstance<TextView>()) {
            val text = v.text as? Spanned ?: continue
            text.getSpans(0, text.length, ClickableSpan::class.java)
                .firstOrNull { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == key }?.let { return it.onClick(v) }
        }
        return null
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore().run(AppHost::class.java)
            for (f in result.failures) {
                println("! app crashed: ${f.exception}")
                System.err.println(f.trace)
            }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}

/** The user presses the delete key once (down and up) in this input. */
fun pressDelete(input: View) {
    for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) input.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_DEL))
}

/** WeChat starts the app's entry screen with this request or response (content and bundle), through the SDK's own channel. */
fun toWeChatEntry(app: Context, content: String, bundle: Bundle) {
    MMessageActV2.send(app, MMessageActV2.Args().apply {
        targetPkgName = app.packageName
        this.content = content
        this.bundle = bundle.also { it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
    })
}
