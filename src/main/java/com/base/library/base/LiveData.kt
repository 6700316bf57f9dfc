package com.base.library.base

class LiveData<T>(
    val data: T? = null,
    val error: Int = 100000,
    val message: String = ""
) {

    /**
     * True only for the default error value, so a default-constructed instance counts as success.
     */
    fun isSuccess(): Boolean {
        return error == 100000
    }
}
