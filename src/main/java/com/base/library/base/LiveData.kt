package com.base.library.base

import com.base.library.net.ResponseErrorCode

class LiveData<T>(
    val data: T? = null,
    val error: Int = ResponseErrorCode.SUCCESS,
    val message: String? = ""
) {

    /** The same as isSuccess(), for callers reading it as a property. */
    val isSuccess: Boolean
        @JvmName("isSuccessValue") get() = isSuccess()

    /**
     * True only for the default error value, so a default-constructed instance counts as success.
     */
    fun isSuccess(): Boolean {
        return error == ResponseErrorCode.SUCCESS
    }
}
