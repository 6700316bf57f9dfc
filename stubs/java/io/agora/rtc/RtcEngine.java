// Stand-in for the Agora RTC voice SDK (not served here; native engine): a plain engine with no
// audio. It keeps the channel and role state and answers through the registered handlers on the
// main looper, as the real engine calls back asynchronously: joinChannel -> onJoinChannelSuccess,
// leaveChannel -> onLeaveChannel, setClientRole while in a channel -> onClientRoleChanged; after
// enableAudioVolumeIndication, every interval while in a channel as a broadcaster with the local stream
// not muted, onAudioVolumeIndication reports the local user (uid 0) speaking.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtcEngine {
    private static RtcEngine instance;

    /**
     * onUserJoined, onUserOffline, onConnectionStateChanged, onRtcStats and onError are never
     * called in this stub, since no other users or network exist; Agora's engine raises them as
     * the channel changes.
     */
    private final List<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();
    private final IAudioEffectManager audioEffectManager = new IAudioEffectManager() {
        @Override
        public int preloadEffect(int soundId, String filePath) {
            return 0;
        }

        @Override
        public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish) {
            return 0;
        }

        @Override
        public int pauseEffect(int soundId) {
            return 0;
        }
    };
    private String channel;
    private long joinedAt;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean muted;
    private int volumeInterval;
    private final Runnable volumeReport = new Runnable() {
        @Override
        public void run() {
            synchronized (RtcEngine.this) {
                if (channel == null || volumeInterval <= 0) {
                    return;
                }
                if (role == Constants.CLIENT_ROLE_BROADCASTER && !muted) {
                    IRtcEngineEventHandler.AudioVolumeInfo local = new IRtcEngineEventHandler.AudioVolumeInfo();
                    local.uid = 0;
                    // The volume is a fixed 120 here, where Agora measures the microphone on a 0
                    // to 255 scale, and remote speakers are never reported.
                    local.volume = 120;
                    IRtcEngineEventHandler.AudioVolumeInfo[] speakers = {local};
                    for (IRtcEngineEventHandler h : handlers) {
                        h.onAudioVolumeIndication(speakers, local.volume);
                    }
                }
                main.postDelayed(this, volumeInterval);
            }
        }
    };
    private final Handler main = new Handler(Looper.getMainLooper());

    private RtcEngine() {
    }

    /** One engine per process, as with the real SDK: a second create adds the handler to it. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (instance == null) {
            instance = new RtcEngine();
        }
        if (handler != null && !instance.handlers.contains(handler)) {
            instance.handlers.add(handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.handlers.clear();
            instance.channel = null;
            instance.main.removeCallbacks(instance.volumeReport);
            instance = null;
        }
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    /**
     * This setter and the similar ones below only answer 0 (success) in this stub and change
     * nothing; Agora applies them to the native engine.
     */
    public int setChannelProfile(int profile) {
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    public IAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    /** Answers -17 (join rejected) while already in a channel, as the real engine does. */
    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channel != null) {
            return -17;
        }
        final String joined = channelName;
        final int uid = optionalUid;
        final long start = SystemClock.elapsedRealtime();
        channel = channelName;
        joinedAt = start;
        post(new Runnable() {
            @Override
            public void run() {
                int elapsed = (int) (SystemClock.elapsedRealtime() - start);
                for (IRtcEngineEventHandler h : handlers) {
                    h.onJoinChannelSuccess(joined, uid, elapsed);
                }
            }
        });
        return 0;
    }

    /** Reports start (again) from now, every interval ms; 0 or less turns them off. */
    public synchronized int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeInterval = interval;
        main.removeCallbacks(volumeReport);
        if (interval > 0) {
            main.postDelayed(volumeReport, interval);
        }
        return 0;
    }

    /** Only a channel that was joined is left and reported. */
    public synchronized int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        channel = null;
        main.removeCallbacks(volumeReport);
        post(new Runnable() {
            @Override
            public void run() {
                for (IRtcEngineEventHandler h : handlers) {
                    h.onLeaveChannel(stats);
                }
            }
        });
        return 0;
    }

    public int setParameters(String parameters) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    /**
     * Muting here only stops the local volume reports; Agora also stops sending the microphone
     * audio.
     */
    public synchronized int muteLocalAudioStream(boolean muted) {
        this.muted = muted;
        return 0;
    }

    /** The role is kept; a change made while in a channel is reported to the handlers. */
    public synchronized int setClientRole(int newRole) {
        final int oldRole = role;
        final int changed = newRole;
        role = newRole;
        if (channel != null && oldRole != newRole) {
            post(new Runnable() {
                @Override
                public void run() {
                    for (IRtcEngineEventHandler h : handlers) {
                        h.onClientRoleChanged(oldRole, changed);
                    }
                }
            });
        }
        return 0;
    }

    private void post(Runnable r) {
        main.post(r);
    }
}
