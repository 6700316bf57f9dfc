package com.sylelio.ruzuo.mixpush

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent

import com.bytedance.applog.tracker.Tracker

class MixPushActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseIntent()
        // Closes right after parsing, so this activity never stays on screen.
        finish()
    }

    fun parseIntent() {
        val intent: Intent? = intent
        if (intent == null) {
            return
        }
        val data: Uri? = intent.data
        val bundle: Bundle? = intent.extras
        // Query parameters in the URI take precedence; extras are read only when the intent has no
        // data.
        when {
            data != null -> {
                val keys: Set<String> = data.queryParameterNames
                // Sized so n entries fit under the default 0.75 load factor without resizing, e.g.
                // 6 keys give capacity 9.
                val params = HashMap<String, String>((keys.size shl 2) / 3 + 1)
                keys.forEach {
                    // A key whose value comes back null is left out.
                    params[it] = data.getQueryParameter(it) ?: return@forEach
                }
            }
            bundle != null -> {
                val params = HashMap<String, String?>((bundle.size() shl 2) / 3 + 1)
                val keys: Set<String> = bundle.keySet()
                keys.forEach {
                    params[it] = bundle[it]?.toString()
                }
            }
            else -> HashMap<String, String?>(0)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        Tracker.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }
}
