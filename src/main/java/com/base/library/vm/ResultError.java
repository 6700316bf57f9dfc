package com.base.library.vm;

/**
 * A failed request as the result callbacks see it: the text to show, the server's (or transport) code
 * and the cause, if any.
 */
public class ResultError {

    private final String msg;
    private final int code;
    private final Throwable error;

    public ResultError(String msg, int code, Throwable error) {
        this.msg = msg;
        this.code = code;
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public Throwable getError() {
        return error;
    }
}
