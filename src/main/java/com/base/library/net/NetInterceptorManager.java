/*
 * Builds a ResultError from a failed reply's code and a message chosen by ResponseErrorCode, with
 * no cause attached.
 */
package com.base.library.net;

import com.base.library.base.BaseResult;
import com.base.library.vm.ResultError;

/**
 * Turns a reply the server marked as failed into the ResultError the result callbacks handle.
 */
public class NetInterceptorManager {

    private NetInterceptorManager() {
    }

    /**
     * The text is the app's own for codes it knows, else the server's message (or a general one when
     * the server sent none).
     */
    public static ResultError interceptorNetError(BaseResult<?> response) {
        int code = response.code;
        // An empty server message is replaced by a fixed fallback before the lookup, so the lookup
        // never receives an empty text.
        String serverMsg = response.msg().isEmpty() ? "请求错误" : response.msg();
        String msg = ResponseErrorCode.getInstance().getErrorContent(code, serverMsg);
        return new ResultError(msg, code, null);
    }
}
