package com.sylelio.ruzuo.group

/**
 * No-op success callback for saving; completion is ignored.
 */
object GroupViewModelGroupSave1 : () -> Unit {
    override fun invoke() {
        // ignore
    }
}
