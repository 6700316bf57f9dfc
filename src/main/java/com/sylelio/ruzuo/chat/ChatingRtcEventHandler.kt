/*
 * Receives the RTC engine's callbacks for a ChatingService, logs them, updates a few service
 * fields and relays some events to the service's mListener. Listener calls are launched on the
 * main dispatcher in the service's lifecycleScope, so they run after the callback returns and are
 * dropped once that scope is cancelled. Join and leave set or clear service.joinChanne. Local
 * network quality is mapped to a three-level value and throttled through service.roomTime. Call
 * duration goes to ChatingManager, and local speaking volume can trigger service.setSsay.
 */
package com.sylelio.ruzuo.chat

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.base.library.util.ChatingManager
import com.base.library.util.loge
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.models.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Open so it can be subclassed; it holds no state of its own and reads and writes only fields of
 * the given service.
 */
open class ChatingRtcEventHandler(private val service: ChatingService) : IRtcEngineEventHandler() {
    override fun onError(err: Int) {
        super.onError(err)
        Log.e("声网", "onError:" + err)
        // The integer code reaches the listener as its decimal string, and nothing happens if
        // mListener is null.
        service.lifecycleScope.launch(Dispatchers.Main) {
            if (service.mListener != null) {
                service.mListener?.onError(err.toString())
            }
        }
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        super.onJoinChannelSuccess(channel, uid, elapsed)
        Log.e("声网", "加入:" + channel + ",uid:" + uid + ", elapsed:" + elapsed)
        // Both flags are set at once on the callback's thread, before the listener hears of the
        // join.
        service.joinChanne = true
        service.networkStatus = false
        service.lifecycleScope.launch(Dispatchers.Main) {
            service.mListener?.onJoinChannelSuccess("加入成功")
        }
    }

    override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        super.onRejoinChannelSuccess(channel, uid, elapsed)
        Log.e("声网", "重连:" + channel + ",uid:" + uid + ", elapsed:" + elapsed)
    }

    override fun onLeaveChannel(stats: RtcStats?) {
        super.onLeaveChannel(stats)
        Log.e("声网", "离开频道 stats:" + stats)
        service.joinChanne = false
        // joinChanne is cleared at once, while the service's leaveChannel(true) runs later on the
        // main dispatcher.
        service.lifecycleScope.launch(Dispatchers.Main) {
            service.leaveChannel(true)
        }
    }

    override fun onRtcStats(stats: RtcStats?) {
        super.onRtcStats(stats)
        // A null stats passes null on as the duration.
        ChatingManager.INSTANCE.setTotalDuration(stats?.totalDuration)
        Log.e("声网", "时长 onRtcStats:" + stats?.totalDuration)
    }

    override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
        super.onClientRoleChanged(oldRole, newRole)
        Log.e("声网", "直播场景下切换角色:" + oldRole + ",newRole:" + newRole)
    }

    override fun onUserInfoUpdated(uid: Int, userInfo: UserInfo?) {
        super.onUserInfoUpdated(uid, userInfo)
        Log.e("声网", "远端用户信息已更新:" + uid + ",userInfo:" + userInfo)
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        super.onUserJoined(uid, elapsed)
        Log.e("声网", "远端用户加入频道:" + uid + ",elapsed:" + elapsed)
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        Log.e("声网", "远端用户离开频道:" + uid + ",reason:" + reason)
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        super.onConnectionStateChanged(state, reason)
        Log.e("声网", "网络连接变化:" + state + ",reason:" + reason)
        service.lifecycleScope.launch(Dispatchers.Main) {
            when (state) {
                IRtcEngineEventHandler.ConnectionStateType.CONNECTION_STATE_CONNECTED -> { //恢复连接状态
                }

                // CONNECTING is reported for every join, so it must not join again (that looped);
                // the engine reconnects by itself. Every state is only forwarded below.
                IRtcEngineEventHandler.ConnectionStateType.CONNECTION_STATE_CONNECTING -> {
                }

                IRtcEngineEventHandler.ConnectionStateType.CONNECTION_STATE_DISCONNECTED -> { //断网或者切换网络
                }

                IRtcEngineEventHandler.ConnectionStateType.CONNECTION_STATE_FAILED -> { //加入房间失败
                }

                IRtcEngineEventHandler.ConnectionStateType.CONNECTION_STATE_RECONNECTING -> {

                }
            }
            // Runs for every state.
            service.mListener?.onConnectionStateChanged(state)
        }
    }


    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        Log.e("声网", "远端用户静音:" + uid + ",muted:" + muted)
    }

    /**
     * 本地音频状态发生改变回调
     */
    override fun onLocalAudioStateChanged(state: Int, error: Int) {
        super.onLocalAudioStateChanged(state, error)
        Log.e("声网", "本地音频设备状态:" + state + ",error:" + error)
    }

    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        super.onNetworkQuality(uid, txQuality, rxQuality)
        // Only uid 0 is handled; reports for any other uid are ignored.
        if (uid == 0) {
            // If either direction is 6 the result is 0; otherwise, if either is 4 or 5 it is 1;
            // otherwise it is 2. For example, tx 1 and rx 5 give 1.
            var networkType = 2
            if (txQuality == 6 || rxQuality == 6) {
                networkType = 0
            } else if (txQuality == 4 || txQuality == 5 || rxQuality == 4 || rxQuality == 5) { //网络较差
                networkType = 1
            }
            Log.e("声网", "网络质量:txQuality:" + txQuality + "，rxQuality：" + rxQuality)
            // Only level 1 is throttled. With roomTime at t, a level-1 report at t+10 s is
            // dropped, and one at t+16 s is sent and resets roomTime. Levels 0 and 2 always pass
            // and leave roomTime unchanged.
            if (System.currentTimeMillis() - service.roomTime < 15 * 1000 && networkType == 1) {
                //15秒之内不重复提醒网络差
                return
            }
            if (networkType == 1) {
                //记录提醒时间
                service.roomTime = System.currentTimeMillis()
            }
            service.lifecycleScope.launch(Dispatchers.Main) {
                service.mListener?.networkStatus(networkType)
            }
        }
    }

    override fun onAudioVolumeIndication(
        speakers: Array<AudioVolumeInfo>?,
        totalVolume: Int
    ) {
        // uid 0 is the local user
        speakers?.find { it != null && it.uid == 0 }?.let {
            // setSsay runs only while ChatingManager.isSsay() is true and the first local entry's
            // volume exceeds 10, and it runs again on every such report.
            if (it.volume > 10 && ChatingManager.INSTANCE.isSsay()) {
                loge("检测到自己说话了，3秒后关闭")
                service.setSsay()
            }
        }

        // The array is forwarded whatever the check above found, including null entries or a null
        // array.
        service.lifecycleScope.launch(Dispatchers.Main) {
            service.mListener?.onAudioVolumeIndication(speakers, totalVolume)
        }
    }

    override fun onAudioEffectFinished(soundId: Int) {
        super.onAudioEffectFinished(soundId)
        loge("onAudioEffectFinished:" + soundId)
    }

}
