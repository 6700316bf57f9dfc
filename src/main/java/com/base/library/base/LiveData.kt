package com.base.library.base

class LiveData<T>(
    val data: T? = null,
    val error: Int = 100000,
    val message: String? = ""
) {

    /** The same as isSuccess(), for callers reading it as a property. */
    val isSuccess: Boolean
        @JvmName("isSuccessValue") get() = isSuccess()

    /**
     * True only for the default error value, so a default-constructed instance counts as success.
     */
    fun isSuccess(): Boolean {
        return error == 100000
    }
}
