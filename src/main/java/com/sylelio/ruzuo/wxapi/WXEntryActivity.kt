/*
 * Receives WeChat callbacks through the Umeng WXCallbackActivity base. Responses become a toast,
 * and app-extend messages from WeChat become a navigation event posted on LiveEventBus. onCreate
 * creates the IWXAPI and registers the app id, and a broadcast receiver registers it again
 * whenever the refresh action arrives; onDestroy removes that receiver. New intents go to
 * api.handleIntent, which calls back onReq or onResp on this activity. After a show-message
 * request, the activity finishes whether or not parsing succeeds.
 */
package com.sylelio.ruzuo.wxapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.base.library.base.bean.H5JumpEntity
import com.base.library.base.bean.WXReqEntity
import com.base.library.util.ActivityHook
import com.base.library.util.getStringExtra
import com.base.library.util.toast
import com.base.library.util.GsonUtils
import com.base.library.util.logi
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.BuildConfig
import com.sylelio.ruzuo.R
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity(){
    private var api : IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityHook.hookOrientation(this)
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, BuildConfig.WECHAT_APPID, false)
        api?.registerApp(BuildConfig.WECHAT_APPID)

        // receiver is already set here, since property initialisers run at construction, before
        // onCreate.
        this.registerReceiver(receiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    private val receiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            api?.registerApp(BuildConfig.WECHAT_APPID)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so the receiver does not outlive the activity.
        this.unregisterReceiver(receiver);
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the intent the SDK is about to handle.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        super.onReq(req)
        // Only show-message requests are acted on, and req!! throws if the SDK passes null.
        when(req!!.type){
            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX->{
                goToShowMsg(req as ShowMessageFromWX.Req)
            }
        }
    }

    override fun onResp(resp: BaseResp) {
        super.onResp(resp)
        // Each listed SDK code picks a string resource; for example, ERR_USER_CANCEL gives
        // errcode_cancel, and any other code shows errcode_unknown.
        toast(getStringExtra(when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> R.string.errcode_success;
            BaseResp.ErrCode.ERR_USER_CANCEL -> R.string.errcode_cancel;
            BaseResp.ErrCode.ERR_AUTH_DENIED -> R.string.errcode_deny;
            BaseResp.ErrCode.ERR_UNSUPPORT -> R.string.errcode_unsupported;
            else -> R.string.errcode_unknown
        }))
    }


    /**
     * 获取消息内容 跳转
     */
    private fun goToShowMsg(showReq: ShowMessageFromWX.Req) {

        try {
            // Declared as var so the same name can hold the cast result below.
            var wxMsg =
                showReq.message.mediaObject
            // A missing media object or one of another type throws here and only closes.
            wxMsg = wxMsg as WXAppExtendObject
            // extInfo holds WXReqEntity JSON. Type 1 goes home, 2 to the first begin fragment, and
            // 3 to the room_id chat, which the home screen enters (entering needs an AppCompat
            // screen for its dialogs, and this one is not). Other types only close.
            val entity = GsonUtils.fromJson(wxMsg.extInfo, WXReqEntity::class.java)
            // Concatenating with an empty string logs the text null when room_id is null.
            logi(this@WXEntryActivity, "微信接收",""+entity.room_id)
            when (entity.type) {
                WXReqEntity.WX_REQ_HOME_TYPE -> {
                    //首页
                    LiveEventBus.get<Any>("NAVIGATION_MAIN_HOME_FRAGMENT_GROUP").post(
                        "NAVIGATION_HOME_START"
                    )
                }
                WXReqEntity.WX_REQ_RESERVATION -> {
                    LiveEventBus.get<Any>("NAVIGATION_MAIN_HOME_FRAGMENT_GROUP").post(
                        "NAVIGATION_BEGIN_FRAGMENT_ONE"
                    )
                }

                WXReqEntity.WX_REQ_CHAT_ROOM -> {
                    //聊天详情
                    LiveEventBus.get<Any>("NAVIGATION_MAIN_HOME_FRAGMENT_GROUP").post(
                        H5JumpEntity(null, null, null, entity.room_id, H5JumpEntity.UM_REQ_CHAT_ROOM, "")
                    )
                }
            }
            // The finally block also calls finish, so the activity closes even when parsing or the
            // cast throws.
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            finish()
        }
    }

}
