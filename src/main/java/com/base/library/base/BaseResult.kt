/*
 * Holds one server response's code, message, data and notice behind IBaseResponse; whether it
 * succeeded is left to ResponseErrorCode's code filter.
 */
package com.base.library.base

import com.base.library.net.IBaseResponse
import com.base.library.net.ResponseErrorCode

class BaseResult<T>(@JvmField val code: Int, @JvmField val message: String?, val data: T?, @JvmField val notice: String?) : IBaseResponse<T> {

    override fun code(): Int? = code

    override fun msg(): String = message ?: ""

    override fun data(): T? = data

    override fun notice(): String {
        // A null notice falls back to msg(), so it yields the message, or an empty string when
        // both are null.
        return notice ?: msg()
    }

    override fun isSuccess(): Boolean {
        return ResponseErrorCode.getInstance()
            .filterCode(code)
    }

    override fun toString(): String {
        return "BaseResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}'
    }
}
