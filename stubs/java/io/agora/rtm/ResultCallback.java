// Stand-in for the Agora RTM messaging SDK (not served here; cloud service): answer of an asynchronous call.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
