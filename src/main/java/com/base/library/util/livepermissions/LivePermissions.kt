/*
 * Requests runtime permissions through the activity's ActivityResultRegistry and reports the
 * outcome once through a LiveData. request drops the permissions already granted and registers a
 * one-off launcher under a unique key, then launches it. When the callback arrives, it turns the
 * system's grant map into a PermissionResult. A counter shared by all instances supplies the keys.
 */
package com.base.library.util.livepermissions

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runtime permissions as LiveData: `LivePermissions(activity).request(p1, p2).observe(owner) { … }`.
 */
class LivePermissions(private val activity: AppCompatActivity) {

    /**
     * Asks the user for the permissions not granted yet. The LiveData gets one value:
     * [PermissionResult.Grant] when all are granted (at once when they already were), else
     * [PermissionResult.Rationale] with the refused ones when the system may ask again for some of
     * them, or [PermissionResult.Deny] when it will not.
     */
    fun request(vararg permissions: String): LiveData<PermissionResult> {
        val result = MutableLiveData<PermissionResult>()
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            // Setting value here is synchronous, so request must be called on the main thread. An
            // observer added later still receives the value.
            result.value = PermissionResult.Grant
            return result
        }
        // launcher is declared before registering so that the callback can unregister it. The
        // callback only runs after launch, by which time launcher is set.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registering on the registry directly ties the launcher to no lifecycle, so it is
        // unregistered by hand in the callback.
        launcher = activity.activityResultRegistry.register(
            "LivePermissions#" + nextKey.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { grants ->
            launcher?.unregister()
            // A missing map entry counts as refused, as when the request is cancelled and the map
            // comes back empty.
            val refused = missing.filter { grants[it] != true }.toTypedArray()
            result.value = when {
                refused.isEmpty() -> PermissionResult.Grant
                // If camera and microphone are refused and the system may still ask for the
                // microphone, the result is Rationale with both permissions.
                refused.any { activity.shouldShowRequestPermissionRationale(it) } -> PermissionResult.Rationale(refused)
                else -> PermissionResult.Deny(refused)
            }
        }
        launcher.launch(missing.toTypedArray())
        return result
    }

    private companion object {
        /**
         * The counter is shared across instances, so keys stay unique across repeated calls and
         * two pending requests never share a registry entry.
         */
        val nextKey = AtomicInteger()
    }
}
