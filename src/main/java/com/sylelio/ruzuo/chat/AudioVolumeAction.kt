/*
 * Hands the speakers array and total volume to the handler's service listener, and does nothing
 * when that listener is null.
 */
package com.sylelio.ruzuo.chat

import io.agora.rtc.IRtcEngineEventHandler

class AudioVolumeAction(private val handler: ChatingService.RtcEventHandler, private val speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>,private val totalVolume : Int) {
    fun invoke() {
        handler.mService.mListener?.onAudioVolumeIndication(speakers, totalVolume)
    }
}
