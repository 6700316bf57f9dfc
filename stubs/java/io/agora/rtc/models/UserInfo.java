// Stand-in for the Agora RTC voice SDK (not served here; native engine): user info type passed to
// IRtcEngineEventHandler.onUserInfoUpdated (the app only logs it).
package io.agora.rtc.models;

/**
 * Empty in this stub, while the real class carries uid and userAccount.
 */
public class UserInfo {
}
