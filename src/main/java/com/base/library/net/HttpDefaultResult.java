/*
 * Turns each network emission into callbacks: a successful BaseResult hands its data to onSuccess,
 * while a failed reply goes through NetInterceptorManager and filterCode into onError(code, msg).
 * Thrown errors are mapped to a code and message by exception type and reach the same
 * onError(code, msg), which shows a toast only when onShowCommonTip returns true.
 */
package com.base.library.net;

import com.base.library.base.BaseResult;
import com.base.library.util.ExtendUtilsKt;
import com.base.library.util.Utils;
import com.base.library.vm.ResultError;
import com.google.gson.JsonParseException;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 默认处理Http异常
 */
public abstract class HttpDefaultResult<T> implements Observer<BaseResult<T>> {

    @Override
    public void onSubscribe(Disposable d) {
        // Hands the Disposable to the disposable hook, which does nothing unless a subclass
        // overrides it to keep the Disposable.
        disposable(d);
    }

    @Override
    public void onNext(BaseResult<T> response) {
        if (response.isSuccess()) {
            onSuccess(response.getData());
        } else {
            filterCode(NetInterceptorManager.interceptorNetError(response));
        }
    }

    public abstract void onSuccess(T data);

    @Override
    public void onError(Throwable e) {
        Logger.e("解析失败:" + e.getMessage());
        // Code -2 marks network problems and -3 everything else; each branch below sets both
        // values.
        int code;
        String errorMsg;
        if (e instanceof UnknownHostException) {
            code = -2;
            errorMsg = "网络错误";
        } else if (e instanceof JSONException || e instanceof JsonParseException) {
            code = -3;
            errorMsg = "数据解析失败";
        } else if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            code = -2;
            errorMsg = "当前网络可能不好，请稍后再试";
        } else if (e instanceof HttpException) {
            // A 401 also posts a logout event on the CATEGORY_USER bus and leaves the message
            // empty.
            if (((HttpException) e).code() == 401) {
                code = -3;
                errorMsg = "";
                LiveEventBus.get("CATEGORY_USER").post("EVENT_USER_LOGOUT_UNAUTHORIZED");
            } else if (((HttpException) e).code() == 500) {
                code = -3;
                errorMsg = "服务器异常";
            } else if (((HttpException) e).code() == 504) {
                code = -3;
                errorMsg = "请求超时，服务器断开连接";
            } else {
                code = -3;
                errorMsg = "请求失败";
            }
        } else {
            code = -3;
            errorMsg = "数据解析失败";
        }
        // Checked last so it overrides every mapping above: a SocketTimeoutException while offline
        // ends as -2 with the disconnected message, not the slow-network one.
        if (!Utils.isConnected()) {
            code = -2;
            errorMsg = "网络连接断开";
        }
        // Transport errors go to onError only; filterCode is for the server's error replies.
        onError(code, errorMsg);
    }

    /**
     * 异常统一处理提示
     */
    protected void onHandleError(String msg) {
        Utils.toast(msg);
    }



    public void filterCode(ResultError response) {
        onError(response.getCode(), response.getMsg());
    }

    public void onError(int code, String msg) {
        // onShowCommonTip returns false unless overridden, so by default no error message reaches
        // the user.
        if (!onShowCommonTip()) {
            return;
        }
        ExtendUtilsKt.toast(msg);
    }

    protected void onLogout() {
    }


    /**
     * 设置Disposable
     */
    public void disposable(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    /**
     * 显示公共提示
     */
    public boolean onShowCommonTip() {
        return false;
    }

}
