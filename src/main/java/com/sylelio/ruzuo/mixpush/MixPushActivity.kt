/*
 * Turns a push that opens this activity into the next screen. parseIntent flattens the launch
 * intent into a string map, pushIntent picks the destination from the login state and that map,
 * and onCreate starts it. Every touch goes to Tracker before normal dispatch.
 */
package com.sylelio.ruzuo.mixpush

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent

import com.base.library.base.entity.Ext
import com.base.library.util.GsonUtils
import com.bytedance.applog.tracker.Tracker
import com.sylelio.ruzuo.LauncherActivity
import com.sylelio.ruzuo.MainActivity
import com.sylelio.ruzuo.utils.MainCacheUtil

class MixPushActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(pushIntent(parseIntent()))
        // Closes right after handing the push on, so this activity never stays on screen.
        finish()
    }

    /**
     * Reads push parameters from the URI query when the intent has a data URI, otherwise from its
     * extras; the two are never merged. Both maps are sized (n*4)/3+1 so n keys fit without
     * growing under the default load factor: 3 keys give capacity 5.
     */
    fun parseIntent(): Map<String, String?> {
        val intent: Intent? = intent
        if (intent == null) {
            return HashMap(0)
        }
        val data: Uri? = intent.data
        val bundle: Bundle? = intent.extras
        return when {
            data != null -> {
                val keys: Set<String> = data.queryParameterNames
                val params = HashMap<String, String?>((keys.size shl 2) / 3 + 1)
                keys.forEach {
                    // return@forEach skips a key whose query value is null, so that key is left
                    // out of the map.
                    params[it] = data.getQueryParameter(it) ?: return@forEach
                }
                params
            }
            bundle != null -> {
                val params = HashMap<String, String?>((bundle.size() shl 2) / 3 + 1)
                val keys: Set<String> = bundle.keySet()
                keys.forEach {
                    // Each extra becomes text through toString; an extra holding null is stored as
                    // a null value.
                    params[it] = bundle[it]?.toString()
                }
                params
            }
            else -> HashMap<String, String?>(0)
        }
    }

    /**
     * A signed-in user goes to the main screen with the extras it reads for a push: data (the jump,
     * given as Ext JSON or as jump_type/private_id/jump_address), type and params. Otherwise the
     * launcher opens.
     */
    private fun pushIntent(params: Map<String, String?>): Intent {
        if (!MainCacheUtil.isLogin()) return Intent(this, LauncherActivity::class.java)
        // The whole jump comes from the data JSON when present. If data is absent or parses to
        // null, it is built from the separate keys, and a non-integer jump_type becomes null.
        val ext = params["data"]?.let { GsonUtils.fromJson(it, Ext::class.java) } ?: Ext(
            jump_type = params["jump_type"]?.toIntOrNull(),
            private_id = params["private_id"],
            jump_address = params["jump_address"],
            source_info = null
        )
        return Intent(this, MainActivity::class.java)
            .putExtra("data", ext)
            .putExtra("type", params["type"])
            .putExtra("params", params["params"])
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        Tracker.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }
}
