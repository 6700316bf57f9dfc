package com.base.library.util.livepermissions

/**
 * Outcome of [LivePermissions.request].
 */
sealed class PermissionResult {
    /** Every permission asked for is granted. */
    object Grant : PermissionResult()

    /** Refused, and the system will no longer ask ("don't ask again"): only the app settings help. */
    class Deny(val permissions: Array<String>) : PermissionResult()

    /** Refused this time; asking again is possible. */
    class Rationale(val permissions: Array<String>) : PermissionResult()
}
