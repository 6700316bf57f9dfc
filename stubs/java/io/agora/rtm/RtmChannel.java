// Stand-in for the Agora RTM messaging SDK (not served here; cloud service): a channel of an RtmClient. join/leave succeed
// through the callback on the main looper and add/remove the channel in RtmClient's registry of joined
// channels, which RtmClient.publishToChannel delivers to.
package io.agora.rtm;

public class RtmChannel {
    final String channelId;
    final RtmChannelListener listener;

    RtmChannel(String channelId, RtmChannelListener listener) {
        this.channelId = channelId;
        this.listener = listener;
    }

    /**
     * Always succeeds without reaching a server, unlike the real SDK, where joining can fail;
     * member join and leave callbacks are never raised here.
     */
    public void join(ResultCallback<Void> callback) {
        RtmClient.JOINED.addIfAbsent(this);
        RtmClient.succeed(callback);
    }

    public void leave(ResultCallback<Void> callback) {
        RtmClient.JOINED.remove(this);
        RtmClient.succeed(callback);
    }

    public void release() {
        RtmClient.JOINED.remove(this);
    }
}
