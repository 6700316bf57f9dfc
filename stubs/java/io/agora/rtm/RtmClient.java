// Stand-in for the Agora RTM messaging SDK (not served here; cloud service): messages are delivered in-process.
// login/logout/renewToken succeed through the callback on the main looper; logged-in clients (by user
// id) and joined channels are kept in static registries. The server stand-in pushes messages with the
// two static entries publishToChannel and publishToPeer.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtmClient {
    static final Map<String, RtmClient> LOGGED_IN = new ConcurrentHashMap<>();
    static final CopyOnWriteArrayList<RtmChannel> JOINED = new CopyOnWriteArrayList<>();

    private final RtmClientListener listener;
    private String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    /**
     * The context and appId are ignored and nothing is thrown, while the real SDK uses the app id
     * and can throw on failure.
     */
    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient(listener);
    }

    /**
     * Always succeeds and ignores the token, unlike the real SDK, which checks it with the server
     * and can report failure through onFailure.
     */
    public void login(String token, String userId, ResultCallback<Void> callback) {
        this.userId = userId;
        LOGGED_IN.put(userId, this);
        succeed(callback);
    }

    public void logout(ResultCallback<Void> callback) {
        if (userId != null) {
            LOGGED_IN.remove(userId, this);
            userId = null;
        }
        succeed(callback);
    }

    /**
     * The token is ignored and the call always succeeds.
     */
    public void renewToken(String token, ResultCallback<Void> callback) {
        succeed(callback);
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        return new RtmChannel(channelId, listener);
    }

    public void release() {
        if (userId != null) {
            LOGGED_IN.remove(userId, this);
            userId = null;
        }
    }

    /** Delivers a text message from user "server" to every joined channel with this id (on the main looper). */
    public static void publishToChannel(final String channelId, String text) {
        final RtmMessage message = new RtmMessage(text, System.currentTimeMillis());
        post(new Runnable() {
            @Override
            public void run() {
                for (RtmChannel channel : JOINED) {
                    if (channel.channelId != null && channel.channelId.equals(channelId) && channel.listener != null) {
                        channel.listener.onMessageReceived(message, new RtmChannelMember("server", channelId));
                    }
                }
            }
        });
    }

    /** Delivers a peer message from "server" to the client logged in as userId, if any (on the main looper). */
    public static void publishToPeer(final String userId, String text) {
        final RtmMessage message = new RtmMessage(text, System.currentTimeMillis());
        post(new Runnable() {
            @Override
            public void run() {
                RtmClient client = userId == null ? null : LOGGED_IN.get(userId);
                if (client != null && client.listener != null) {
                    client.listener.onMessageReceived(message, "server");
                }
            }
        });
    }

    static void succeed(final ResultCallback<Void> callback) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(null);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
