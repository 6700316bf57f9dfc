// Stand-in for the Agora RTM messaging SDK (not served here; cloud service): a text message, made by the stand-in when a message is published
// (RtmClient.publishToChannel / publishToPeer).
package io.agora.rtm;

public class RtmMessage {
    private final String text;
    private final long serverReceivedTs;

    RtmMessage(String text, long serverReceivedTs) {
        this.text = text;
        this.serverReceivedTs = serverReceivedTs;
    }

    public String getText() {
        return text;
    }

    public long getServerReceivedTs() {
        return serverReceivedTs;
    }
}
