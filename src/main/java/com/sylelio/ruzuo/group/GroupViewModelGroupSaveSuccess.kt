/*
 * A stateless singleton that fits the () -> Unit success parameter.
 */
package com.sylelio.ruzuo.group

/**
 * No-op success callback for saving; completion is ignored.
 */
object GroupViewModelGroupSaveSuccess : () -> Unit {
    override fun invoke() {
        // ignore
    }
}
