/*
 * Keeps one Agora voice-chat room alive inside a foreground service. start() passes the room id
 * and app id; onStartCommand reads them, builds the RtcEngine once and posts the ongoing
 * notification. Bound screens reach the instance through Binder and register a ChatingListener.
 * getRoomInf then joins the room, either from a given RommInf or through the joinRoom API, and
 * joinChannel enters the RTC channel and starts a heartbeat timer. setData turns ChatingManager's
 * room info into the user's role, microphone and raise-hand state. Leaving goes through leaveRoom
 * or an event-bus message into rtcLeave, and leaveChannel clears the shared state and then either
 * tells the listener or stops the service.
 */
package com.sylelio.ruzuo.chat

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.base.library.base.entity.RommInf
import com.base.library.event.Message
import com.base.library.net.ApiServiceManager
import com.base.library.net.utils.CacheUtil
import com.base.library.service.RtmChatManager
import com.base.library.util.ChatingManager
import com.base.library.util.MMKVUtils
import com.base.library.util.loge
import com.base.library.util.onRequest
import com.base.library.util.toast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.tencent.mmkv.MMKV
import io.agora.rtc.Constants
import io.agora.rtc.IAudioEffectManager
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * As a LifecycleService it owns a lifecycle and lifecycleScope, so the event-bus observers and the
 * coroutines started for engine callbacks end when the service is destroyed.
 */
class ChatingService : LifecycleService(), LifecycleObserver {
    /**
     * Created once in initializeAgoraEngine and released in onDestroy or stopService; rtcLeave
     * treats null as having no engine and goes straight to leaveChannel.
     */
    private var mRtcEngine: RtcEngine? = null
    /**
     * True while no marker is stored for roomId in the SHOWNOTICE_LIST store; see initData and
     * setShowNotice.
     */
    internal var showNotice = false
    private var microphoneStatus: Boolean = false //是否麦上
    /**
     * True while the current user appears in the room's voice_apply list; setData recomputes it.
     */
    private var applySpeak: Boolean = false
    /**
     * Heartbeat subscription from joinChannel; it is disposed on leave and on destroy so that at
     * most one runs.
     */
    private var roomTimer: Disposable? = null

    internal var audioEffectManager: IAudioEffectManager? = null

    /**
     * Agora app id taken from the start intent; it is only used when the engine is first created.
     */
    private var appid = ""

    /**
     * Built with the service instance at construction, so it exists before initializeAgoraEngine
     * passes it to RtcEngine.create.
     */
    private val mRtcEventHandler: IRtcEngineEventHandler = RtcEventHandler(this)
    /**
     * Stays -1 until a start intent supplies a room; every room API call below sends this id.
     */
    internal var roomId = -1

    /**
     * Name for a pending raise-hand alert; startNotification reads it and then clears it.
     */
    internal var raiseHandsName = ""

    /**
     * Set by a bound screen; when it is null, leaveChannel stops the service instead of handing
     * the leave to the screen.
     */
    internal var mListener: ChatingListener? = null

    fun setChatListener(chatingListener: ChatingListener?) {
        mListener = chatingListener
    }

    fun isMicrophoneStatus(): Boolean {
        return microphoneStatus
    }

    /**
     * Only stores the flag; setData and setClientRole apply it to the engine.
     */
    fun setMicrophoneStatus(microphoneStatus: Boolean) {
        this.microphoneStatus = microphoneStatus
    }

    fun isApplySpeak(): Boolean {
        return applySpeak
    }

    fun setApplySpeak(apply: Boolean) {
        applySpeak = apply
    }

    override fun onCreate() {
        super.onCreate()

        lifecycle.addObserver(this)
        // OUT_ROOM leaves through the server API first, while OUT_ROOM2 and OUT_ROOM_DIALOG skip
        // the API, clear networkStatus and leave the RTM and RTC channels directly.
        LiveEventBus.get<Any>("OUT_ROOM").observe(this, Observer {
            leaveRoom()
        })
        LiveEventBus.get<Any>("OUT_ROOM2").observe(this, Observer {
            networkStatus = false
            rtcLeave()
        })
        LiveEventBus.get<Any>("OUT_ROOM_DIALOG").observe(this, Observer {
            networkStatus = false
            rtcLeave()
        })
        LiveEventBus.get<Any>("EVENT_SNACKBAR").observe(this, SockMessageObserver(this))
    }

    override fun onBind(intent: Intent): IBinder? {
        // LifecycleService needs super.onBind to dispatch its lifecycle events; the returned
        // Binder hands in-process clients this service instance.
        super.onBind(intent)
        return Binder()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        initData(intent)

        // The system does not recreate the service after killing it, so a new start() is needed to
        // rejoin.
        return START_NOT_STICKY
    }

    /**
     * Releases the engine before the stop request is passed on; onDestroy repeats the same
     * release.
     */
    override fun stopService(name: Intent?): Boolean {
        loge("声网：stopService")
        mRtcEngine?.removeHandler(mRtcEventHandler)
        RtcEngine.destroy()
        mRtcEngine = null

        return super.stopService(name)
    }

    override fun onDestroy() {
        loge("声网：onDestroy")
        mRtcEngine?.removeHandler(mRtcEventHandler)
        RtcEngine.destroy()
        mRtcEngine = null

        // Disposing the heartbeat here stops the io-thread ticks once the service is gone.
        if (roomTimer != null && !roomTimer!!.isDisposed) {
            roomTimer?.dispose()
        }


        super.onDestroy()
    }

    private fun initData(intent: Intent?) {
        if (null != intent) {
            // A missing room extra, or a null roomId passed to start(), leaves roomId at -1.
            roomId = intent.getIntExtra("ex_room_info", -1)
            // The app id extra must be present, or the !! throws.
            appid = intent.getStringExtra(KEY_APPID)!!
        }

        val mmkv = MMKV.mmkvWithID(SHOWNOTICE_LIST)
        // setShowNotice stores the room id under its own key. After it has run once for room 57,
        // the key "57" holds "57" and this line reads false.
        showNotice = mmkv?.decodeString(roomId.toString(), "").isNullOrEmpty()

        // Creating the engine also calls startForeground, which must happen soon after start()
        // uses startForegroundService on Android O and later.
        initializeAgoraEngine()
    }

    fun isShowNotice(): Boolean {
        return showNotice
    }

    fun setShowNotice(show: Boolean) {
        // The marker is written whatever the show argument is, so it can only turn later initData
        // reads to false.
        val mmkv = MMKV.mmkvWithID(SHOWNOTICE_LIST)
        mmkv?.encode(roomId.toString(), roomId.toString())
        showNotice = show
    }


    /**
     * Cleared on each leave path; leaveChannel removes the "ex_room_info2" key only while this is
     * false.
     */
    internal var networkStatus = false

    /**
     * Called from initializeAgoraEngine and joinChannel; posting again under id 10000 replaces the
     * earlier text with the current room name.
     */
    internal fun startForeService() {

        with(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager) {
            val intent = Intent(this@ChatingService, ChatRoomActivity::class.java)
            // Tapping the notification reopens ChatRoomActivity for the room held by
            // ChatingManager.
            intent.putExtra(ChatRoomActivity.ROOM_ID_KEY, ChatingManager.INSTANCE.info?.room_info?.id)
            val pendingIntent =
                PendingIntent.getActivity(this@ChatingService, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val naame = if (TextUtils.isEmpty(ChatingManager.INSTANCE.info?.room_info?.name)) {
                "你正在房间里"
            } else {
                "你正在“${ChatingManager.INSTANCE.info?.room_info?.name}”的房间里"
            }

            val notification: Notification
            // From O on a channel is required; IMPORTANCE_MIN keeps this ongoing notice from
            // alerting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notifys = Settings.System.DEFAULT_NOTIFICATION_URI
                val notificationChannel = NotificationChannel(
                    CHANNEL_ONE_ID, getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_MIN
                )

                notificationChannel.description = "chat service"

                notificationChannel.setSound(notifys, Notification.AUDIO_ATTRIBUTES_DEFAULT)

                // Creating an existing channel again leaves its importance unchanged.
                createNotificationChannel(notificationChannel)
                notification = Notification.Builder(this@ChatingService, CHANNEL_ONE_ID)
                    .setChannelId(CHANNEL_ONE_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(naame)
                    .setContentIntent(pendingIntent)
                    .build()
            } else {
                //一般设置
                notification = Notification.Builder(this@ChatingService)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(naame)
                    .setContentIntent(pendingIntent).setVibrate(null)
                    .setVibrate(LongArray(1) { 0L }).setSound(null)
                    .setLights(0, 0, 0)
                    .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                    .build()
            }

            // The plain assignment drops the builder's flags before ONGOING, NO_CLEAR and
            // FOREGROUND_SERVICE are ORed in.
            notification.flags = Notification.FLAG_ONGOING_EVENT
            //免清除
            notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
            notification.flags = notification.flags or Notification.FLAG_FOREGROUND_SERVICE
            startForeground(10000, notification)
        }
    }

    /**
     * Posts an alert with the given text or, when that is empty, with the stored raise-hand name;
     * when both are empty nothing is posted.
     */
    internal fun startNotification(string: String? = "") {
        if (string.isNullOrEmpty() && TextUtils.isEmpty(raiseHandsName)) {
            return
        }
        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        val pendingIntent =
            PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Without a message, announce the pending raise-hand request
        val content = if (string.isNullOrEmpty()) {
            "“${raiseHandsName}”正在举手申请发言"
        } else {
            string
        }
        // Cleared once used so the same raise-hand request is not announced twice.
        raiseHandsName = ""

        val notification: Notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notifys = Settings.System.DEFAULT_NOTIFICATION_URI
            // Alerts have their own channel: a channel's importance cannot be raised once created.
            val notificationChannel = NotificationChannel(
                CHANNEL_ALERT_ID, getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )

            notificationChannel.description = "chat Notification"

            notificationChannel.setSound(notifys, Notification.AUDIO_ATTRIBUTES_DEFAULT)

            manager.createNotificationChannel(notificationChannel)
            notification = Notification.Builder(this, CHANNEL_ALERT_ID)
                .setChannelId(CHANNEL_ALERT_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .build()
        } else {
            notification = Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .build()
        }

        // DEFAULT_ALL adds sound, vibration and lights on versions without channels.
        notification.defaults = Notification.DEFAULT_ALL
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        // The text's hash is the id, so the same text cancels the old notification and alerts
        // again, while different texts stack as separate notifications.
        manager.cancel(content.hashCode())
        manager.notify(content.hashCode(), notification)
    }

    companion object {
        const val CHANNEL_ONE_ID = "chat"
        const val CHANNEL_ALERT_ID = "chat_alert"

        /**
         * On O and later the service must then call startForeground, which initializeAgoraEngine
         * does on the first start.
         */
        fun start(context: Context, roomId: Int?, appid: String) {
            val intent = Intent(context, ChatingService::class.java)
            intent.putExtra("ex_room_info", roomId)
            intent.putExtra(KEY_APPID, appid)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        fun stop(context: Context) {
            val intent = Intent(context, ChatingService::class.java)
            // A system stop leads to onDestroy, which releases the engine and the heartbeat.
            context.stopService(intent)
        }

        val KEY_APPID = "SHOWNOTICE"
        val SHOWNOTICE = "SHOWNOTICE"
        /**
         * Name of the MMKV store that holds one marker per room id for the notice flag.
         */
        val SHOWNOTICE_LIST = "SHOWNOTICE_LIST"
    }

    /**
     * jumpCount restarts at 1 here, and joinChannel adds one per join attempt. If the RTC channel
     * is already joined, only joinChannel runs, which refreshes the data. Otherwise the given
     * room, or the one fetched by joinRoom, goes to RoomInfoHandler.
     */
    fun getRoomInf(room: RommInf? = null) {


        loge("连接：Service：getRoomInf")
        jumpCount = 1
        if (joinChanne) {
            joinChannel()
        } else {
            if (room != null) {
                loge("连接 Service：joinRoom")
                // RTM room channel first (JoinRoomSuccess / JoinRoomFailure), then the RTC channel.
                RoomInfoHandler(this).invoke(room)
            } else {
                loge("连接：realStartChating3 Service：ApiServiceManager")
                // The server's timeout text is replaced with a retry hint before the toast, and
                // the listener is told of the failure.
                ApiServiceManager.client.joinRoom(roomId)
                    .onRequest(RoomInfoHandler(this), {
                        toast(it.msg?.replace("请求超时，服务器断开连接", "进房间失败，请稍候重试"))
                        mListener?.error()
                    })
            }
        }
    }

    internal var jumpCount = 0

    /**
     * Both outcomes of the server leave still run rtcLeave, so the local channels are left even
     * when the request fails; on failure the room id is also saved under "ex_room_info".
     */
    fun leaveRoom() {
        Log.e("声网", "离开房间:")
        networkStatus = false
        ApiServiceManager.client.leaveRoom(roomId).onRequest({

            rtcLeave()
        }, {
            MMKVUtils.get().encode("ex_room_info", roomId)

            toast(it.msg)
            rtcLeave()
        })
    }

    /**
     * Both RTM callbacks do the same thing: with an engine, the RTC leave is requested from it;
     * without one, leaveChannel runs at once.
     */
    private fun rtcLeave() {
        RtmChatManager.INSTANCE.leave(
            {
                if (mRtcEngine != null) {
                    mRtcEngine!!.leaveChannel()
                } else {
                    leaveChannel(true)
                }
            }, {
                if (mRtcEngine != null) {
                    mRtcEngine!!.leaveChannel()
                } else {
                    leaveChannel(true)
                }
            })
    }


    /**
     * Clears the room state: the ChatingManager room, the floating head, the heartbeat and
     * joinChanne.
     */
    fun leaveChannel(isClicklLeavChannel: Boolean) {
        if (!networkStatus){
            MMKVUtils.get().removeKey("ex_room_info2")
            networkStatus = false
        }
        // The home list is refreshed only when ChatingManager still reports a joined channel,
        // which is checked before ChatingManager.leaveRoom runs.
        if (ChatingManager.INSTANCE.isJoinChannel()){

            LiveEventBus.get<Any>("EVENT_HOME_LIST").post("")
        }
        ChatingManager.INSTANCE.leaveRoom()
        FloatWindowManager.INSTANCE.destroyFloatWindowHead()
        if (roomTimer != null && !roomTimer!!.isDisposed) {
            roomTimer?.dispose()
        }
        roomTimer = null

        joinChanne = false
        // With no bound screen the service ends itself; a bound screen instead receives
        // leaveChannel(true).
        if (mListener == null) {
            ChatingManager.INSTANCE.listener?.leaveChannel()

            stopSelf()
        } else {
            mListener?.leaveChannel(true)
        }


    }

    /** Engine callbacks: ChatingRtcEventHandler plus the split actions, run on the main thread. */
    class RtcEventHandler(val mService: ChatingService) : ChatingRtcEventHandler(mService) {
        /**
         * Engine callbacks may arrive off the main thread, so the error code is handed to
         * ErrorAction on Main.
         */
        override fun onError(err: Int) {
            super.onError(err)
            mService.lifecycleScope.launch(Dispatchers.Main) { ErrorAction(this@RtcEventHandler, err).invoke() }
        }

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            mService.lifecycleScope.launch(Dispatchers.Main) { JoinSuccessAction(this@RtcEventHandler).invoke() }
        }

        /**
         * Dispatchers.Main posts the action rather than running it inline, so super's handling
         * runs first even here, where the launch comes first. lifecycleScope drops actions once
         * the service is destroyed.
         */
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            mService.lifecycleScope.launch(Dispatchers.Main) {
                ConnectionStateAction(this@RtcEventHandler, state, reason).invoke()
            }
            super.onConnectionStateChanged(state, reason)
        }
    }

    /**
     * Returning the outer instance gives in-process clients direct access to the service.
     */
    inner class Binder : android.os.Binder() {
        fun getMyService(): ChatingService {
            return this@ChatingService
        }
    }

    /**
     * isSay lets only one release run: 3 s after the user's own speech the say slot is left
     * (setSsayCoroutine), which resets isSay.
     */
    @Synchronized
    fun setSsay() {
        if (isSay) {
            return
        }
        // Set under the lock before launching, so a concurrent caller returns at the check above
        // until setSsayCoroutine resets it.
        isSay = true
        lifecycleScope.launch { setSsayCoroutine(this) }
    }

    /** Notice changed by someone else (a=42 change_n_room_info): show it again. */
    fun modifyingRoomInformation(message: Any?) {
        if (message != null) ChatingServiceOnCreateNotice(this, message).invoke()
        // The listener gets the current notice even when message is null, and an empty string when
        // there is none.
        mListener?.notice(ChatingManager.INSTANCE.info?.room_info?.notice ?: "")
    }


    var isSay = false
    /**
     * True while in the RTC channel; getRoomInf and joinChannel branch on it, and leaveChannel
     * clears it.
     */
    internal var joinChanne = false

    /**
     * Runs only while no engine exists, so later start intents, even with another appid, reuse the
     * first engine.
     */
    private fun initializeAgoraEngine() {
        try {
            if (mRtcEngine == null) {
                mRtcEngine = RtcEngine.create(baseContext, appid, mRtcEventHandler)

                // The live-broadcasting profile makes setClientRole decide who may send audio.
                mRtcEngine!!.setChannelProfile(
                    Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
                )
                mRtcEngine?.adjustRecordingSignalVolume(100)

                mRtcEngine?.setAudioProfile(5, 2)


                // Speaker output is the default audio route.
                mRtcEngine?.setDefaultAudioRoutetoSpeakerphone(true)

                audioEffectManager = mRtcEngine?.audioEffectManager

                // The ready sound is preloaded under READY_ID; the result of preloadEffect is only
                // logged.
                loge("audioEffectManager：${audioEffectManager?.preloadEffect(READY_ID, READY_PATH)}")
                startForeService()
            }
        } catch (e: Exception) {
            Log.e("声网", Log.getStackTraceString(e))


            // Any setup failure is rethrown as a RuntimeException, so the start crashes rather
            // than running without an engine.
            throw RuntimeException(
                "NEED TO check rtc sdk init fatal error\n" + e
            )
        }

    }


    /**
     * Mutes or unmutes the local stream rather than stopping the microphone; it needs an engine,
     * or the !! throws.
     */
    fun enableLocalAudio(enable: Boolean) {

        Log.e("声网", "是否开启麦克风:$enable")
        mRtcEngine!!.muteLocalAudioStream(!enable)
    }

    internal val READY_PATH = "/assets/ready.mp3"
    internal val VIOLATION_PATH = "/assets/violation.mp3"

    /**
     * Effect ids used with audioEffectManager, paired with the asset paths above.
     */
    internal val READY_ID = 1
    internal val VIOLATION_ID = 2

    /**
     * When already joined, it only refreshes state through setData if ChatingManager agrees, and
     * otherwise reports an error. Otherwise it joins with the microphone muted and refreshes the
     * foreground notice for the room name now known.
     */
    internal fun joinChannel() {
        loge("连接：Service：isJoinChannel")
        if (joinChanne) {

            if (ChatingManager.INSTANCE.isJoinChannel()) {
                loge("连接：Service：setData")
                setData()
            } else {
                mListener?.error()
            }
            return
        }
        enableLocalAudio(false)
        startForeService()

        jumpCount++
        val uid = CacheUtil.getUser()?.user_id
        // The channel name is the room's room_voice and the token is its voice_token; with no
        // logged-in user there is no id, and uid!! throws.
        mRtcEngine?.joinChannel(

            ChatingManager.INSTANCE.info?.voice_token,
            ChatingManager.INSTANCE.info?.room_info?.room_voice, "Extra Optional Data",
            uid!!
        )

        Log.e("声网", "加入:" + jumpCount)

        loge("连接：Service：加入")

        // Asks the engine for speaker volume reports every 200 ms.
        mRtcEngine!!.enableAudioVolumeIndication(
            200,
            3, false
        )

        // The old timer is disposed first so a rejoin never leaves two heartbeats running.
        if (roomTimer != null && !roomTimer!!.isDisposed) {
            roomTimer?.dispose()
        }
        // First tick after 9 s, then every 10 s; each tick sends the room heartbeat.
        roomTimer = Flowable.interval(9, 10, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
            .doOnNext(HeartbeatConsumer(this)).subscribe()


    }

    internal var roomTime = System.currentTimeMillis()

    /**
     * Read-only view of joinChanne for other classes.
     */
    val isJoinChannel: Boolean
        get() = joinChanne

    /**
     * current_auth comes from manage_voice: a user who is absent gets 3, manage_at above 0 gives
     * 1, and anything else gives 2; setClientRole maps 1 and 2 to broadcaster.
     */
    internal fun setData() {
        ChatingManager.INSTANCE.info?.let {
            val voice =
                it.member_list?.manage_voice?.firstOrNull { it.user_id == CacheUtil.getUser()?.user_id }
            if (voice == null) {
                ChatingManager.INSTANCE.info?.current_auth = 3
            } else {
                if (voice.manage_at > 0) {
                    ChatingManager.INSTANCE.info?.current_auth = 1
                } else {
                    ChatingManager.INSTANCE.info?.current_auth = 2
                }
                // When the server's voice_switch_at disagrees with the local microphoneStatus, the
                // local side wins. For example, voice_switch_at 5 with the mic off records -1 in
                // ChatingManager and sends voiceSwitch "leave" for this user.
                if ((voice.voice_switch_at > 0 && !microphoneStatus) || (voice.voice_switch_at <= 0 && microphoneStatus)) {
                    ChatingManager.INSTANCE.setMicrophoneStatus(status = if (microphoneStatus) 1 else -1)
                    roomManage(
                        CacheUtil.getUser()!!.user_id,
                        "voiceSwitch",
                        if (microphoneStatus) "join" else "leave"
                    )

                }
            }

        val user =
            ChatingManager.INSTANCE.info?.voice_apply?.firstOrNull { it.user_id == CacheUtil.getUser()?.user_id }

            // Admins see the number of pending voice applications on the floating window; everyone
            // else sees 0.
            if ( ChatingManager.INSTANCE.info?.voice_apply != null && ChatingManager.INSTANCE.isAdmini()) {
             FloatWindowManager.INSTANCE.setFloatWindowSubscript(ChatingManager.INSTANCE.info?.voice_apply?.size!!)
        } else {
             FloatWindowManager.INSTANCE.setFloatWindowSubscript(0)
        }

            // True while this user has an open voice application.
            applySpeak = user != null

            // Applies the role and then the mic state, and only then lets the screen refresh.
            setClientRole(ChatingManager.INSTANCE.info!!.current_auth)
            mListener?.setData()

            // The head is replaced only while the floating window is shown; when no admin is
            // found, the head stays as it is.
            if (FloatWindowManager.INSTANCE.isShow()) {
                // The first administrator found becomes the floating window head
                val admin = ChatingManager.INSTANCE.info!!.member_list?.manage_voice!!.firstOrNull {
                    Log.e("遍历找数据","名字:"+it.user_info?.name)
                    Log.e("遍历找数据","是否是管理员:" + it.manage_at)

                    it.manage_at != 0
                }
                if (admin != null) {
                    FloatWindowManager.INSTANCE.replaceFloatWindowHead(admin.user_info?.portrait ?: "")
                }
            }
        }

    }


    /**
     * Roles 1 and 2 broadcast, while 3 and any other value listen. The mic state is then applied
     * for every role, so an audience member with microphoneStatus false is also muted.
     */
    fun setClientRole(current_auth: Int) {
        Log.e("声网", "设置用户角色:" + current_auth + ",isMicrophoneStatus:" + microphoneStatus)
        if (current_auth == 1 || current_auth == 2) {
            mRtcEngine?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        } else {
            mRtcEngine?.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
        }
        enableLocalAudio(microphoneStatus)
    }


        /**
         * Sends a server room action on roomId for target_id. Callers may leave out both
         * callbacks, and the defaults are used; setData calls it with voiceSwitch "join" or
         * "leave".
         */
        fun roomManage(
            target_id: Int, manage: String, action: String,
            success: (() -> Unit) = RoomManageDone,
            errors: ((Message) -> Unit) = RoomManageMessageIgnored
        ) {

            ApiServiceManager.client.roomManage(roomId, target_id, manage, action).onRequest(
                ChatingServiceRoomManageSuccess(success), ChatingServiceRoomManageError(errors)

            )
        }


    /**
     * On success, networkStatus is cleared and the room is torn down through leaveChannel before
     * success runs. When no screen is bound, stopSelf has already been requested by then.
     */
    fun dissolve(
        success: (() -> Unit) = DissolveEmptyAction,
        errors: ((Message) -> Unit) = DissolveIgnoreMessage
    ) {
        ApiServiceManager.client.roomDissolve(roomId.toString())
            .onRequest({
                networkStatus = false
                leaveChannel(true)
                success()
            }, DissolveErrorHandler(errors))
    }

    /**
     * Sends the interactive action for roomId; the callbacks are wrapped before being passed to
     * onRequest, as in roomManage.
     */
    fun interactive(
        interactive_id: Int,
        success: (() -> Unit) = InteractiveEmptyAction,
        errors: ((Message) -> Unit) = InteractiveIgnoreMessage
    ) {
        ApiServiceManager.client.interactive(roomId, interactive_id).onRequest(
            InteractiveSuccess(success),
            InteractiveError(errors)
        )

    }
}
