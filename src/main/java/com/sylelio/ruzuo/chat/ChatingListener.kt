/*
 * Defines the callbacks a chat screen receives for channel join and leave, speaker volume, network
 * and connection state, notices and errors.
 */
package com.sylelio.ruzuo.chat

import io.agora.rtc.IRtcEngineEventHandler

interface ChatingListener {
    fun setData()
    fun error()
    /**
     * speakers holds per-speaker volume entries from the Agora engine and may be null; totalVolume
     * is the overall level reported with them.
     */
    fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?,totalVolume: Int)
    fun leaveChannel(success: Boolean)

    fun networkStatus(type: Int)

    fun notice(notice: String)

    fun onError(msg: String)

    fun onJoinChannelSuccess(msg: String)

    fun onConnectionStateChanged(state: Int)
}
