/*
 * Keeps one RTM client signed in and joined to the channel named in a fetched token config, and
 * lets screens join and leave one further room channel on that client. initRtm fetches an appid,
 * configCsl creates the client and fetches the token config, and login then join enter the
 * channel; success callbacks are passed down this chain, so the caller's callback runs once the
 * channel is joined. Each failure is mapped to a numeric type and handed to retry, which waits ten
 * seconds on the manager's own main-thread scope and re-enters the chain at the step that type
 * selects. The manager is also the client and channel listener: incoming messages go to
 * RtmMessageManager, connection state drives the status TextView and reconnection, and token
 * expiry starts a renewal.
 */
package com.base.library.service

import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import com.base.library.BaseApplication
import com.base.library.base.entity.RtmConfigEntity
import com.base.library.event.Message
import com.base.library.net.ApiServiceManager
import com.base.library.net.utils.CacheUtil
import com.base.library.util.ChatingManager
import com.base.library.util.loge
import com.base.library.util.onRequest
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.umcrash.UMCrash
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMediaOperationProgress
import io.agora.rtm.RtmMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * One shared instance handles every channel it creates, because it passes itself as the listener
 * to createInstance and createChannel.
 */
class RtmChatManager private constructor() : RtmClientListener , RtmChannelListener{
    // 单例实例
    companion object {
        /**
         * SYNCHRONIZED lazy init means concurrent first callers all get the same manager.
         */
        val INSTANCE: RtmChatManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RtmChatManager() }
    }
    /**
     * Every retry goes through here, so each failure is logged locally and also sent to UMCrash
     * under one fixed tag.
     */
    fun generateCustomLog(error:String?){
        loge(this,"声网rtm： ${error}")
        // 调用 generateCustomLog 方法,输出一条自定义日志
        UMCrash.generateCustomLog(error, "声网rtm")
    }
    // Owned by the manager (not a screen's), so retries and callbacks run whichever initRtm
    // started it and after that screen is gone.
    private val lifecycleScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Only read by createInstance, so a new value affects only the next client created, after
     * leaveAll has cleared rtmClient.
     */
    private var appid:String = "YOUR_AGORA_APP_ID"
    /**
     * Holds the token, account and channel from getconfigcsl; releaseToken and leaveAll clear it,
     * and retry types 8 and 9 use its presence to choose between rejoining and fetching again.
     */
    private var tokenConfig: RtmConfigEntity? = null
    private var rtmClient: RtmClient? = null
    /**
     * Room channel from joinRoom, separate from rtmChannelAll, which holds the channel from the
     * token config joined by join.
     */
    private var rtmChannel: RtmChannel? = null
    private var rtmChannelAll: RtmChannel? = null
    /**
     * The single pending retry coroutine; retry replaces it, and a replaced job is cancelled
     * during its ten-second wait.
     */
    var searchJob: Job? = null
    var shuomaintv:TextView? = null
    /**
     * 初始化rtm
     */

    @Synchronized
    fun initRtm(
    ) {
        // This overload only creates the client, with the fetched appid or the default; it does
        // not log in or join, so callers that need a connection call configCsl afterwards.
        AppIdConfigManager.INSTANCE.getConfig({
            appid = it.appId
            loge(this,"声网rtm： 初始化appid:$appid")
            createInstance()
        },{
            appid = "YOUR_AGORA_APP_ID"
            loge(this,"声网rtm： 初始化失败，使用默认:$appid")
            generateCustomLog("appid初始化失败，使用默认, code:${it.code}===${it.msg}")
            createInstance()
        })
    }
    /**
     * Full start-up: both the success and the failure branch continue into configCsl, so the chain
     * always runs, with the default appid if the fetch failed.
     */
    @Synchronized
    fun initRtm(
        lifecycleScope: LifecycleCoroutineScope,
        shuomaintv:TextView?,
        success: () -> Unit = {},
    ) {
        // The TextView is stored for later use by retry, join and connection callbacks. It is used
        // from then on, not only during this call. (The screen's scope is not kept.)
        this.shuomaintv = shuomaintv
        shuomaintv?.text = "正在连接${CacheUtil.getUser()?.user_id}"
        AppIdConfigManager.INSTANCE.getConfig({
            appid = it.appId
            loge(this,"声网rtm： 初始化appid:$appid")
            configCsl(success = success)
        },{
            appid = "YOUR_AGORA_APP_ID"
            loge(this,"声网rtm： 初始化失败，使用默认:$appid")
            generateCustomLog("appid初始化失败，使用默认, code:${it.code}===${it.msg}")
            configCsl(success = success)
        })
    }

    /**
     * Schedules one delayed recovery step chosen by type. Any pending retry is cancelled first, so
     * at most one retry job is waiting at a time.
     */
    @Synchronized
    fun retry(type:Int,msg:Message,success: () -> Unit = {}){
        generateCustomLog("type:${type}, code:${msg.code}===${msg.msg}")
        searchJob?.cancel()
        searchJob = lifecycleScope?.launch {
            shuomaintv?.text = "连接失败"
            // If a newer retry cancels this job during the delay, the coroutine stops here or at
            // ensureActive, so only the latest retry type runs.
            delay(10000)
            ensureActive()
            // A logged-out user stops the recovery chain; nothing is rescheduled.
            if (!CacheUtil.isLogin()) {
                return@launch
            }
            loge(this, "声网rtm： 重试")
            shuomaintv?.text = "重试连接${CacheUtil.getUser()?.user_id}"
            // Types 1, 2, 3 and 6 restart from the appid, 4 refetches the token config and logs
            // in, and 7 refetches it and renews the token on the existing client.
            when (type) {
                1, 2, 3, 6 -> {
                    //获取appid
                    releaseAppId(success)
                }
                4 -> {
                    //获取token
                    releaseToken(success = success)
                }
                7 -> {
                    //更新token
                    releaseToken(true, success)
                }
                // Example: joinRoom gets code 4, calls retry(9); after ten seconds tokenConfig is
                // present, so the config channel is rejoined and its success callback runs
                // joinRoom again.
                8, 9 -> {
                    //加入频道
                    if (tokenConfig != null) {
                        join(
                            tokenConfig?.channel.toString(),
                            success
                        )
                    } else {
                        releaseToken(success = success)
                    }
                }
                else -> {
                    // Any type not listed above only recreates the client through the no-arg
                    // initRtm, with no login or join.
                    initRtm()
                }
            }
            // Cancels only this coroutine; the steps above continue through their own callbacks.
            cancel()
        }
    }

    /**
     * 获取令牌配置
     */
    @Synchronized
    fun configCsl(isRenewToken:Boolean = false,success: () -> Unit = {}){
        // A renewal keeps the existing client; otherwise createInstance returns early if a client
        // exists, or builds one with the current appid.
        if(!isRenewToken){
            createInstance()
        }
        loge(this,"声网rtm", "getconfigcsl")
        onRequest(ApiServiceManager.client.getconfigcsl(), success = {
            if(it == null || it.rtm.isNullOrEmpty() || it.channel.isNullOrEmpty()){
                // A config missing the token or channel counts as failure: renewals retry as type
                // 7 and first logins as type 4, with the same success callback.
                retry(if(isRenewToken) 7 else 4,Message(-1,"token异常"),success)
                return@onRequest
            }
            tokenConfig = it
            loge(this,"声网rtm", "getconfigcsl:${tokenConfig?.channel}")
            if(isRenewToken){
                renewToken(success)
            }else{
                login(success)
            }
        }, error = {
            retry(if(isRenewToken) 7 else 4,Message(-1,"token异常"),success)
        })
    }

    @Synchronized
    private fun renewToken(success: () -> Unit = {}) {
        // With no client there is nothing to renew, so type 6 rebuilds from the appid:
        // releaseAppId, then releaseToken, then configCsl, which creates the client and logs in.
        if(rtmClient == null){
            retry(6,Message(-1, "声网初始化失败"),success)
            return
        }
        rtmClient?.renewToken(tokenConfig?.rtm, object : ResultCallback<Void?> {
            override fun onSuccess(unused: Void?) {
                success()
            }

            override fun onFailure(errorInfo: ErrorInfo?) {
                retry(7,Message(errorInfo?.errorCode ?: -1, "token${errorInfo?.errorDescription}"),success)
            }
        })
    }

    @Synchronized
    private fun createInstance() {
        // An existing client is reused, so repeated init calls never create a second client.
        if(rtmClient != null){
            return
        }
        loge(this,"声网rtm： RTM初始:$appid")
        rtmClient = RtmClient.createInstance(BaseApplication.mApplication, appid, this);
    }

    /**
     * Expects tokenConfig to be set by configCsl; a null account becomes the string "null" through
     * toString.
     */
    private fun login(success: () -> Unit = {}) {
        loge(this,"声网rtm", "登录:${tokenConfig?.account}")
        rtmClient?.login(tokenConfig?.rtm, tokenConfig?.account.toString(), object : ResultCallback<Void?> {
            override fun onSuccess(unused: Void?) {
                loge(this,"声网rtm", "登录成功")
                join(tokenConfig?.channel.toString(), success)
            }

            override fun onFailure(errorInfo: ErrorInfo?) {
                // Codes 5, 6 and 7 refetch the token config (type 4); code 8 joins at once without
                // a retry; code 3 becomes type 3, 4 becomes 2, 101 becomes 6, and 1 or any other
                // code becomes 1.
                val type = when (errorInfo?.errorCode) {
                    7, 6, 5 -> {
                        //token
                        4
                    }
                    1 -> {
                        //登录
                        1
                    }
                    8 -> {
                        //用户已登录，或已正在登录 Agora RTM 系统
                        loge(this,"声网rtm", "用户已登录，或已正在登录 Agora RTM 系统")
                        join(tokenConfig?.channel.toString(), success)
                        -1
                    }
                    3 -> {
                        3
                    }
                    4 -> {
                        2
                    }
                    101 -> {
                        //sdk初始化未完成
                        6
                    }
                    else -> {
                        1
                    }
                }
                // The -1 marker means code 8 was already handled by joining, so no retry is
                // scheduled.
                if(type == -1){
                    return
                }
                retry(type,Message(errorInfo?.errorCode ?: -1, "登录：${errorInfo?.errorDescription}"),success)
            }
        })
    }

    private fun join(channel: String,success: () -> Unit = {}) {
        if(rtmClient == null){
            loge(this,"声网rtm", "意外初始化失败")
            // With no client, the whole chain runs first; its success callback calls join again
            // with this channel and the original callback.
            configCsl(success = {
                join(channel,success)
            })
            return
        }
        // The previous config channel is left and released before a new one is created, so
        // repeated joins keep one subscription.
        rtmChannelAll?.let {
            it.leave(null)
            it.release()
        }
        rtmChannelAll = rtmClient?.createChannel(channel, this)
        rtmChannelAll?.join(object : ResultCallback<Void?> {
            override fun onSuccess(unused: Void?) {
                loge(this,"声网rtm", "加入频道成功")
                // success runs on the main thread, through lifecycleScope.
                lifecycleScope?.launch(Dispatchers.Main) {
                    shuomaintv?.text = "已连接${CacheUtil.getUser()?.user_id}"
                    success()
                }
            }

            override fun onFailure(errorInfo: ErrorInfo?) {
                // Code 101 maps to type 6, 4 to 9, 102 to 1, and every other code to 8 (rejoin);
                // code 6 is treated as already joined and runs success instead.
                val type = when (errorInfo?.errorCode) {
                    101 -> {
                        //sdk初始化未完成
                        6
                    }
                    4 -> {
                        9
                    }
                    6 -> {
                        lifecycleScope?.launch(Dispatchers.Main) {
                            loge(this,"声网rtm", "用户正在加入频道或已成功加入频道")
                            shuomaintv?.text = "已连接${CacheUtil.getUser()?.user_id}"//连接信息
                            success()
                        }
                        -1
                    }
                    102 -> {
                        //登录
                        1
                    }
                    3, 8, 1 ->{
                        //加入
                        8
                    }
                    else -> {
                        //加入
                        8
                    }
                }
                if(type == -1){
                    return
                }
                retry(type,Message(errorInfo?.errorCode ?: -1, "大频道：${errorInfo?.errorDescription}"),success)
            }

        })
    }

    /**
     * 加入房间
     */
    fun joinRoom(channel: String? = "",success: () -> Unit = {},error:(Message)->Unit={}) {
        // Null or empty ids fail at once through error, before any channel work.
        if(channel.isNullOrEmpty()){
            error(Message(-1, "加入频道失败:频道ID为空"))
            return
        }
        if(rtmClient == null){
            loge(this,"声网rtm", "意外初始化失败")
            error(Message(-1, "始化失败,请稍后重试"))
            // configCsl creates the client at once with the current appid, so the createInstance
            // in initRtm's appid callback later returns early; the caller must call joinRoom
            // again.
            initRtm()
            configCsl()
            return
        }
        loge(this,"声网rtm", "joinRoom:${android.os.Process.myTid()}")
        // The previous room channel is left and released first, so only one room channel is
        // subscribed and leave affects it.
        rtmChannel?.let {
            it.leave(null)
            it.release()
        }
        rtmChannel = rtmClient?.createChannel(channel, this)
        if(rtmChannel == null){
            error(Message(-1, "声网加入频道失败"))
            return
        }
        rtmChannel?.join(object : ResultCallback<Void?> {
            override fun onSuccess(unused: Void?) {
                loge(this,"声网rtm", "加入频道成功:${channel}")
                lifecycleScope?.launch(Dispatchers.Main) {
                    success()
                }
            }

            override fun onFailure(errorInfo: ErrorInfo?) {
                loge(this,"声网rtm", "加入频道失败:${channel} , ${errorInfo?.errorDescription}" )
                lifecycleScope?.launch(Dispatchers.Main) {
                    // Code 6 counts as joined; 102, 101 and 4 schedule retries of types 1, 4 and 9
                    // whose success callback is joinRoom with the same arguments, so the room is
                    // joined once recovery finishes; other codes go to error.
                    if(errorInfo?.errorCode == 6){
                        success()
                    }else if(errorInfo?.errorCode == 102){
                        retry(1,Message(errorInfo?.errorCode ?: -1, "频道登录不成功：${errorInfo?.errorDescription}")){
                            joinRoom(channel, success, error)
                        }
                    }else if(errorInfo?.errorCode == 101){
                        retry(4,Message(errorInfo?.errorCode ?: -1, "sdk初始化未完成：${errorInfo?.errorDescription}")){
                            joinRoom(channel, success, error)
                        }
                    } else if(errorInfo?.errorCode == 4){
                        retry(9,Message(errorInfo?.errorCode ?: -1, "频道登录不成功：${errorInfo?.errorDescription}")){
                            joinRoom(channel, success, error)
                        }
                    }else{
                        error(Message(errorInfo?.errorCode ?: -1, "加入频道失败，请退出重试:${channel} , ${errorInfo?.errorDescription}"))
                    }
                }
            }
        })
    }

    /**
     * Leaves the room but neither releases nor clears rtmChannel; the next joinRoom releases it
     * before creating a new one.
     */
    fun leave(success: () -> Unit = {},error:(Message)->Unit={}) {
        if(rtmChannel == null){
            error(Message(-1, "声网rtm:离开频道"))
            return
        }
        rtmChannel?.leave(object : ResultCallback<Void?> {
            override fun onSuccess(unused: Void?) {
                loge(this,"声网rtm", "离开频道成功" )
                success()
            }

            override fun onFailure(errorInfo: ErrorInfo?) {
                loge(this,"声网rtm", "离开频道onFailure：${errorInfo?.errorCode}, ${errorInfo?.errorDescription}" )
                error(Message(errorInfo?.errorCode ?: -1, errorInfo?.errorDescription))
            }
        })
    }

    /**
     * 关闭
     */
    fun leaveAll(){
        // Channels are left and released before logout and client release; clearing rtmClient lets
        // the next createInstance build a fresh client with the current appid.
        try {
            tokenConfig = null
            rtmChannel?.leave(null)
            rtmChannel?.release()
            rtmChannel = null
            rtmChannelAll?.leave(null)
            rtmChannelAll?.release()
            rtmChannelAll = null
            rtmClient?.logout(null)
            rtmClient?.release()
            rtmClient = null
            shuomaintv = null
        } catch (e: Exception) {
        }
    }

    /**
     * Clearing tokenConfig first makes retry types 8 and 9 fetch a new config instead of reusing
     * the old channel.
     */
    fun releaseToken(isRenewToken:Boolean = false,success: () -> Unit = {}){
        tokenConfig = null
        configCsl(isRenewToken, success)
    }

    fun releaseAppId(success: () -> Unit = {}){
        // The new appid is stored but an existing client keeps the one it was created with,
        // because createInstance returns early while rtmClient is set.
        AppIdConfigManager.INSTANCE.releaseAppId({
            appid = it.appId
            releaseToken(success = success)
        },{
            // A failed appid fetch retries as type 1, which calls releaseAppId again after ten
            // seconds, repeating while the user stays logged in.
            retry(1,it,success)
        } )
    }

    override fun onTokenExpired() {
        loge(this,"声网rtm", "断线重连时触发）当前使用的 RTM Token 已超过 24 小时的签发有效期")
        // Renewal path: configCsl(true) skips createInstance, fetches a new config and calls
        // renewToken on the current client.
        releaseToken(true){
            loge(this,"声网rtm", "Token刷新成功")
        }
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        loge(this,"声网rtm", "连接状态发生改变:$state,reason:$reason")
        // State 3 shows connected and checks the task; states 4 and 5 show their status and
        // schedule a type 1 retry with no caller callback; other states are only logged.
        when(state){
            3->{
                lifecycleScope?.launch(Dispatchers.Main) {
                    shuomaintv?.text = "已连接${CacheUtil.getUser()?.user_id}"//连接信息
                    onRequest(
                        ApiServiceManager.client.task(),
                        success = {
                            if((it?.room?.room_id?:0) <= 0){
                                LiveEventBus.get<Any>("OUT_ROOM_DIALOG").post(ChatingManager.INSTANCE.info)
                            }
                        },
                    )
                }
            }
            4->{
                lifecycleScope?.launch(Dispatchers.Main) {
                    shuomaintv?.text = "连接中断${CacheUtil.getUser()?.user_id}"
                    retry(1,Message(-1, "连接中断，尝试重连"))
                }
            }
            5->{
                lifecycleScope?.launch(Dispatchers.Main) {
                    shuomaintv?.text = "被其他设备打断${CacheUtil.getUser()?.user_id}"
                    retry(1,Message(-1, "被其他设备打断"))
                }
            }
        }
    }

    override fun onMessageReceived(message: RtmMessage?, peerId: String?) {
        // The logged gap is now minus serverReceivedTs; a null message or timestamp uses now for
        // both, giving 0.
        loge(this,"声网rtm","收到点对点消息:serverReceivedTs:${message?.serverReceivedTs}, 时间差：${(System.currentTimeMillis() - (message?.serverReceivedTs?:System.currentTimeMillis()))},RtmMessage:${message?.text}")
        RtmMessageManager.INSTANCE.onMessageReceived(message)
    }

    override fun onMessageReceived(message: RtmMessage?, member: RtmChannelMember?) {
        loge(this,"声网rtm","收到频道消息:channelId：${member?.channelId}, userId:${member?.userId}, serverReceivedTs:${message?.serverReceivedTs}, 时间差：${(System.currentTimeMillis() - (message?.serverReceivedTs?:System.currentTimeMillis()))},RtmMessage:${message?.text}")
        RtmMessageManager.INSTANCE.onMessageReceived(message)
    }



    /**
     * This callback and every override below it are intentionally empty, so attribute, file,
     * image, transfer-progress, member and peer-status events are received but ignored.
     */
    override fun onAttributesUpdated(attributes: MutableList<RtmChannelAttribute>?) {

    }

    override fun onFileMessageReceived(message: RtmFileMessage?, member: RtmChannelMember?) {

    }

    override fun onFileMessageReceivedFromPeer(message: RtmFileMessage?, peerId: String?) {

    }

    override fun onImageMessageReceived(message: RtmImageMessage?, member: RtmChannelMember?) {

    }

    override fun onImageMessageReceivedFromPeer(message: RtmImageMessage?, peerId: String?) {

    }

    override fun onMediaDownloadingProgress(progress: RtmMediaOperationProgress?, current: Long) {

    }

    override fun onMediaUploadingProgress(progress: RtmMediaOperationProgress?, current: Long) {

    }

    override fun onMemberCountUpdated(count: Int) {

    }

    override fun onMemberJoined(member: RtmChannelMember?) {

    }

    override fun onMemberLeft(member: RtmChannelMember?) {

    }

    override fun onPeersOnlineStatusChanged(peersStatus: MutableMap<String, Int>?) {

    }
}
