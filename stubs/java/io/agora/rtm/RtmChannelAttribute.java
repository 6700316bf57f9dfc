// Stand-in for the Agora RTM messaging SDK (not served here; cloud service): type named by listener callbacks the app leaves empty.
package io.agora.rtm;

public class RtmChannelAttribute {
}
