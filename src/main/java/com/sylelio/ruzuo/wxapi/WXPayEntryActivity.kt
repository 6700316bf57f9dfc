/*
 * Receives WeChat Pay results. Each starting or new intent goes to IWXAPI.handleIntent, which
 * calls onResp. A pay response closes the activity, posts a success or fail event on the EVENT_PAY
 * bus and toasts the outcome. Touches are also reported to Tracker.
 */
package com.sylelio.ruzuo.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import com.base.library.util.Utils
import com.bytedance.applog.tracker.Tracker
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.BuildConfig
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private var api : IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        api = WXAPIFactory.createWXAPI(this, BuildConfig.WECHAT_APPID)
        // onNewIntent also uses api!!, relying on onCreate having created it.
        api!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Responses of any other type are ignored.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                // Only errCode 0 counts as success; any other code, cancel included, posts
                // EVENT_PAY_FAIL.
                0 -> {
                    finish()
                    LiveEventBus.get<Any>("EVENT_PAY").post("EVENT_PAY_SUCCESS")
                    Utils.toast("支付成功")
                }
                else -> {
                    finish()
                    LiveEventBus.get<Any>("EVENT_PAY").post("EVENT_PAY_FAIL")
                    Utils.toast("支付失败")
                }
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Tracker sees each event before normal dispatch, whatever that dispatch returns.
        Tracker.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

}
