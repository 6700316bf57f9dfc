/*
 * Shows a web page inside the login flow. The page is either a URL passed in or a preset agreement
 * or privacy page built on EventConstants.h5_URL. initView reads the URL from the arguments, and
 * loadWebview sets up the WebView, attaches both clients and loads the page. resetUI and
 * hideLayout switch between a progress view and an error layout, and hasError records that the
 * error layout is up. A page's file chooser is handled in three steps: onShowFileChooser keeps the
 * callback in uploadMessageAboveL, openAvatarPermission is called with request code 100, and
 * onActivityResult passes the picked URIs back.
 */
package com.cydalor.login.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.base.library.EventConstants
import com.base.library.base.EmptyVM
import com.base.library.util.openAvatarPermission
import com.bytedance.applog.tracker.Tracker
import com.cydalor.login.LoginBaseFragment
import com.cydalor.login.R
import com.cydalor.login.databinding.LoginWebFragmentBinding
import com.zhihu.matisse.Matisse

class LoginWebFragment : LoginBaseFragment<EmptyVM, LoginWebFragmentBinding>() {
    /**
     * True once the error layout is shown. From then on hideLayout returns early, until resetUI
     * clears the flag again.
     */
    private var hasError = false
    /**
     * Pending file-chooser callback from the page. It is set in onShowFileChooser and cleared once
     * onActivityResult answers it, or when the view is destroyed.
     */
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    private var url = ""

    companion object {
        const val TYPE_USER_AGREEMENT = 1
        const val TYPE_PRIVACY_POLICY = 2

        fun newInstance(url: String = ""): LoginWebFragment {
            val fragment = LoginWebFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The type is mapped to a URL by getPresetUrl, so an unknown type opens the privacy page.
         */
        fun newInstancePreset(type:Int): LoginWebFragment {
            val fragment = LoginWebFragment()
            val bundle = Bundle()
            bundle.putString("url", getPresetUrl(type))
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Any type other than 1 or 2 falls to the else branch. For example, getPresetUrl(0), which
         * initView uses as its fallback, gives h5_URL + "/privacy.html".
         */
        private fun getPresetUrl(type:Int):String{
            return when(type){
                TYPE_USER_AGREEMENT->{//用户协议
                    EventConstants.h5_URL + "/agreement.html"
                }
                TYPE_PRIVACY_POLICY->{ //隐私政策
                    EventConstants.h5_URL + "/privacy.html"
                }
                else -> EventConstants.h5_URL + "/privacy.html"
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.updateStatusBar()
        // The default URL applies only when the "url" key is absent or null. An empty string
        // stored by newInstance() is kept as it is.
        url = arguments?.getString("url",getPresetUrl(0)) ?: getPresetUrl(0)
        loadWebview()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun loadWebview() {
        // Runs first so that a retry shows the progress view again and clears hasError. Without
        // it, hideLayout would keep returning early.
        resetUI()
        binding?.let {
            it.backButton.setOnClickListener { view ->
                Tracker.onClick(view)
                pop()
            }
            val webView = it.webView
            val webSettings = webView.settings
            // Cache and history are cleared on every load, including a retry, so the back-key
            // handling in onKeyDown only walks pages visited since the last load.
            webView.clearCache(true)
            webView.clearHistory()
            webSettings.databaseEnabled = true
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webSettings.javaScriptCanOpenWindowsAutomatically = true

            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.setSupportZoom(true)
            webSettings.defaultTextEncodingName = "UTF-8"
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            webSettings.loadsImagesAutomatically = true
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            // mixedContentMode exists only from API 21, so older devices keep the default.
            if (Build.VERSION.SDK_INT >= 21) {
                webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    Tracker.onPageFinished(this, view, url)
                    super.onPageFinished(view, url)
                    // Hides only the progress view. If an error was already reported for this
                    // load, hasError turns this into a no-op, so the error layout stays visible.
                    hideLayout(false)
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    // The older overload reports errors for the main page, so it shows the error
                    // layout without checking the frame.
                    hideLayout(true)
                }

                // This overload also reports failures of subresources, which leave the overlay
                // down. The main-frame error may reach both overloads; hasError keeps the second
                // call from doing anything.
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    if (request?.isForMainFrame == true) {
                        hideLayout(true)
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    Tracker.onPageStarted(this, view, url, favicon)
                    super.onPageStarted(view, url, favicon)
                }
            }
            webView.webChromeClient = object : WebChromeClient() {
                override fun onJsAlert(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: JsResult?
                ): Boolean {
                    // Alerts are confirmed at once and no dialog is shown. Returning true tells
                    // the WebView the alert was handled.
                    result?.confirm()
                    return true
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // Returning true promises the WebView that this callback will be answered
                    // later, which onActivityResult does for request code 100.
                    uploadMessageAboveL = filePathCallback
                    openAvatarPermission(activity as AppCompatActivity, 100, false)
                    return true
                }

            }
            it.webView.loadUrl(url)
        }
    }

    /**
     * The back key first steps back through the WebView history. Only when there is nothing to go
     * back to is the key passed to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val binding = this.binding
        return if (KeyEvent.KEYCODE_BACK == keyCode && binding != null) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                true
            } else {
                super.onKeyDown(keyCode,event)
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    private fun resetUI() {
        hasError = false
        binding?.let {
            it.progress.visibility = View.VISIBLE
            it.layoutErrorNet.visibility = View.GONE
        }
    }

    /**
     * web = true means a load error: the progress view is hidden and the error layout with its
     * retry button is shown. web = false only hides the progress view.
     */
    private fun hideLayout(web: Boolean) {
        if (hasError){
            return
        }
        binding?.progress?.visibility = View.GONE
        if (web) {
            binding?.layoutErrorNet?.visibility = View.VISIBLE
            // Retry reruns the whole of loadWebview, which resets the UI, applies the settings
            // again and reloads url.
            binding?.errorRetry?.setOnClickListener { view ->
                Tracker.onClick(view)
                loadWebview()
            }
            hasError = true
        }
    }

    override fun getStatusBarDarkFont(): Boolean {
        return true
    }

    override fun getStatusBarColor(): Int {
        return R.color.white
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 100 always answers the kept callback (null when the pick was cancelled),
        // so the page can open the chooser again.
        if (requestCode == 100) {
            val result = if (resultCode == Activity.RESULT_OK) Matisse.obtainResult(data) else null
            uploadMessageAboveL?.onReceiveValue(result?.toTypedArray())
            uploadMessageAboveL = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the pending callback so it is not held after the view that created it is gone.
        uploadMessageAboveL = null
    }
}
