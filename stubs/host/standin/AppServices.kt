// The device's part for the app's own services, which Robolectric only records (startService, stopService) and
// binds with a null binder. Shared by the host (AppHost) and the tests.
package standin

import android.app.ActivityManager
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowSettings

/**
 * Runs the named services when the app starts or binds them: creates the service, calls onStartCommand with each
 * start intent, connects each new bind to it with its binder, lists it as running (ActivityManager
 * .getRunningServices) and destroys it when it is stopped (stopService or stopSelf). Robolectric records a bind as
 * a started intent too; an intent without extras is taken as such a bind (created, not started: the app's starts
 * carry extras). Robolectric itself answers each bind with a null binder first, which the app ignores. Also lets
 * the app draw over other apps (its float window). Call idle() instead of the main looper's idle().
 */
class AppServices(private val app: Application, vararg services: Class<out Service>) {
    private val names = services.map { it.name }.toSet()
    private val running = LinkedHashMap<ComponentName, ServiceController<out Service>>()
    private val binders = HashMap<ComponentName, IBinder?>()
    private val connected = HashSet<ServiceConnection>()
    private var lastBound: ComponentName? = null
    private var startId = 0

    init {
        ShadowSettings.setCanDrawOverlays(true)
    }

    /** The running service of this class, or null. */
    fun <T : Service> get(type: Class<T>): T? = running.values.map { it.get() }.filterIsInstance(type).firstOrNull()

    /** Runs the main looper until it has nothing due, driving the services in between. */
    fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        do {
            looper.idle()
            drive()
        } while (!looper.isIdle)
    }

    fun drive() {
        val shadow = shadowOf(app)
        generateSequence { shadow.nextStartedService }.toList().forEach(::start)
        generateSequence { shadow.nextStoppedService }.toList().forEach { it.component?.let(::stop) }
        running.filterValues { shadowOf(it.get()).isStoppedBySelf }.keys.forEach(::stop)
        connected.retainAll(shadow.boundServiceConnections.toSet())
        // Every new connection is handed the last bound service, whichever service it named.
        // Android connects each one to the service its own intent named.
        val name = lastBound?.takeIf { it in running } ?: return
        for (c in shadow.boundServiceConnections.filter { it !in connected }) {
            connected += c
            c.onServiceConnected(name, binders[name])
        }
    }

    private fun start(intent: Intent) {
        val name = intent.component ?: return
        if (name.className !in names) return
        val controller = running.getOrPut(name) {
            val type = Class.forName(name.className).asSubclass(Service::class.java)
            Robolectric.buildService(type, intent).create().also { binders[name] = it.get().onBind(intent) }
        }
        listRunning()
        if (intent.extras != null) controller.withIntent(intent).startCommand(0, ++startId) else lastBound = name
    }

    private fun stop(name: ComponentName) {
        // The service is destroyed even while connections are bound to it, and nothing calls
        // onServiceDisconnected. Android keeps a bound service alive after stopService.
        val controller = running.remove(name) ?: return
        controller.destroy()
        listRunning()
    }

    private fun listRunning() {
        val manager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(manager).setServices(running.keys.map { ActivityManager.RunningServiceInfo().apply { service = it } })
    }
}
