/*
 * Shows an H5 page in a WebView inside a fragment, with an optional title bar, a loading spinner
 * and a retry screen. Factory methods build the URL and put the title-bar flag, title and URL in
 * the arguments bundle, which onCreate reads back before initView wires the back button and calls
 * loadWebview. loadWebview resets the UI, installs the page and chrome clients, and loads the URL;
 * the clients drive the spinner and error layout through hideLayout and the hasError latch. Page
 * scripts reach the fragment through the messageHandlers bridge, and picked files come back
 * through onActivityResult to the callback stored when the page asked for one.
 */
package com.sylelio.ruzuo.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.base.library.EventConstants
import com.base.library.base.BaseFragment
import com.base.library.base.EmptyVM
import com.base.library.navigation.FragmentHelper
import com.base.library.net.utils.CacheUtil
import com.base.library.util.GsonUtils
import com.base.library.util.getStringExtra
import com.base.library.util.loge
import com.base.library.util.openAvatarPermission
import com.base.library.util.setSettingsExt
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.FragmentWebBinding
import com.zhihu.matisse.Matisse

class WebFragment(
    var url: String = ""
) : BaseFragment<EmptyVM, FragmentWebBinding>() {
    /**
     * False unless a factory set it in the arguments, so it also decides whether feedbackOrReport
     * answers the page.
     */
    private var isShowTitleBar: Boolean = false
    /**
     * Held between onShowFileChooser and onActivityResult; it must be answered once and then
     * cleared.
     */
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    private var titleTipContent: String = ""



    /**
     * The three string keys name entries in the arguments bundle that onCreate reads back.
     */
    companion object {
        private var IS_SHOW_TITLE_BAR = "IS_SHOW_TITLE_BAR"
        private var URL_TEXT = "url"
        private var IS_SHOW_TITLE_CONTENT = "IS_SHOW_TITLE_CONTENT"
        const val TYPE_USER_AGREEMENT = 1
        const val TYPE_PRIVACY_POLICY = 2
        const val TYPE_UNITY_CONVENTION = 3
        const val TYPE_PAY_COOPERATION_AGREEMENT = 4


        fun newInstance(
            url: String = "",
            title: String = ""
        ): WebFragment {
            val fragment = WebFragment(url)
            val arguments = FragmentHelper.getArguments(fragment)
            arguments.putBoolean(IS_SHOW_TITLE_BAR, true)
            arguments.putString(IS_SHOW_TITLE_CONTENT, title)
            arguments.putString(URL_TEXT, url)
            return fragment
        }

        fun newInstanceReport(
            user_id: String,
            room_id: String, type: Int
        ): WebFragment {
            // No arguments bundle is set, so the title bar stays hidden; for example user_id "7",
            // room_id "9" and type 2 give h5_URL + "/ybReport.html?user_id=7&room_id=9&type=2".
            return WebFragment(EventConstants.h5_URL + "/ybReport.html?user_id=" + user_id + "&" + "room_id=" + room_id + "&" + "type=" + type)

        }

        fun newInstancePreset(type: Int): WebFragment {
            val fragment = WebFragment(getPresetUrl(type))
            val arguments = FragmentHelper.getArguments(fragment)
            arguments.putBoolean(IS_SHOW_TITLE_BAR, true)
            // An unknown type gets an empty title, while getPresetUrl still gives it the privacy
            // page.
            val title =
                when (type) {
                    TYPE_PRIVACY_POLICY -> getStringExtra(R.string.about_policy)
                    TYPE_USER_AGREEMENT -> getStringExtra(R.string.about_licence)
                    TYPE_UNITY_CONVENTION -> getStringExtra(R.string.about_convention)
                    else -> ""
                }
            arguments.putString(IS_SHOW_TITLE_CONTENT, title)
            return fragment
        }

        private fun getPresetUrl(type: Int): String {
            return when (type) {
                TYPE_USER_AGREEMENT -> EventConstants.h5_URL + "/agreement.html"
                TYPE_PRIVACY_POLICY -> EventConstants.h5_URL + "/privacy.html"
                TYPE_UNITY_CONVENTION -> EventConstants.h5_URL + "/convention.html"
                else -> EventConstants.h5_URL + "/privacy.html"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            isShowTitleBar = getBoolean(IS_SHOW_TITLE_BAR, false)
            titleTipContent = getString(IS_SHOW_TITLE_CONTENT, "") ?: ""
            // A URL given to the constructor wins; the bundle copy is used only when the property
            // is empty, as when the fragment is rebuilt through its default constructor.
            if (url.isNullOrEmpty()) {
                url = getString(URL_TEXT, "") ?: ""
            }
        }
    }

    private var hasError = false

    override fun initView(rootView: View, savedInstanceState: Bundle?) = binding.run {
        updateStatusBar()
        binding?.layoutSettingBar?.root?.let {
            it.visibility = if (isShowTitleBar) View.VISIBLE else View.GONE
        }
        binding?.layoutSettingBar?.title?.text = titleTipContent
        binding?.layoutSettingBar?.leftTitle?.setOnClickListener {
            //设置back键的点击事件，即点击后执行

            //如果当前页面可以返回，直接返回上一页
            if (!(binding?.webView?.canGoBack() ?: false)) {
                LiveEventBus.get<Any>("RETURN_ROOM").post("举报返回房间")
                pop()
            } else {
                binding?.webView?.goBack()

            }
        }
        loadWebview()
    }


    private fun loadWebview() {
        // Resetting first matters on retry, because hasError would otherwise keep hideLayout from
        // doing anything.
        resetUI()
        binding?.webView?.apply {
            setSettingsExt()
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    hideLayout(false)
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    hideLayout(true)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Only a failed main document shows the error screen; a failed image or script
                    // leaves the page up.
                    if (request?.isForMainFrame == true) {
                        hideLayout(true)
                    }
                }

                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest?
                ): Boolean {
                    // http and https links are left for the WebView to load itself; any other
                    // scheme, or a null request (whose string is "null"), is swallowed by
                    // returning true.
                    if (request?.url.toString().startsWith("http")) {
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                    return true
                }

            }
            webChromeClient = object : WebChromeClient() {
                // <input type=file> 文件选择器回调
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // Request code 100 ties this to the branch in onActivityResult that answers
                    // the callback.
                    uploadMessageAboveL = filePathCallback
                    openAvatarPermission(activity as AppCompatActivity, 100, false, 1, 1, 3)
                    return true
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    var temp = title ?: ""
                    // Titles are cut to 15 characters plus "...": a 20-character title shows as 18
                    // characters.
                    if (temp.length > 15) {
                        temp = temp.substring(0, 15) + "..."
                    }
                    binding?.layoutSettingBar?.title?.text = temp

                }

                override fun onJsAlert(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: JsResult?
                ): Boolean {
                    // Alerts are confirmed at once with no dialog, and returning true tells the
                    // WebView the alert was handled, so the page's script goes on.
                    result?.confirm()
                    return true
                }
            }

        }
        var url = this.url
        if (!url.startsWith("http")) {
            url = "http://" + this.url
        }
        loge(this, url)

        binding?.webView?.loadUrl(url)
        // Exposes this fragment to page scripts as window.messageHandlers, so they can call
        // feedbackOrReport and finishPage.
        binding?.webView?.addJavascriptInterface(this, "messageHandlers")
    }

    data class Token(var token: String)

    /**
     * Bridge methods run off the main thread, so the WebView is touched only inside runOnUiThread.
     */
    @JavascriptInterface
    fun feedbackOrReport() {
        if (isShowTitleBar) {
            return
        }
        //意见反馈
        val string =
            GsonUtils.toJson(Token(CacheUtil.loginInfo?.token_type + " " + CacheUtil.loginInfo?.access_token))
        mActivity?.runOnUiThread {
            // The URL is read again on the UI thread, so the token goes only to a page whose
            // origin matches h5_URL.
            if (isH5Page(binding?.webView?.url)) {
                binding?.webView?.loadUrl("javascript:information('" + string + "')")
            }

        }
    }

    private fun isH5Page(pageUrl: String?): Boolean {
        if (pageUrl.isNullOrEmpty()) {
            return false
        }
        var base = "${EventConstants.h5_URL}"
        if (!base.startsWith("http")) {
            base = "http://" + base
        }
        val page = Uri.parse(pageUrl)
        val home = Uri.parse(base)
        val host = page.host ?: return false
        return page.scheme.equals(home.scheme, ignoreCase = true) &&
                host.equals(home.host, ignoreCase = true) &&
                page.port == home.port
    }

    @JavascriptInterface
    fun finishPage() {
        LiveEventBus.get<Any>("RETURN_ROOM").post("举报返回房间")
        pop()
    }

    private fun resetUI() {
        hasError = false
        binding?.run {
            progress.visibility = View.VISIBLE
            layoutErrorNet.visibility = View.GONE
        }
    }

    /**
     * Hides the spinner on finish or error; a true argument also shows the retry screen and sets
     * hasError, so later callbacks, even the page-finished one that follows an error, change
     * nothing until resetUI.
     */
    private fun hideLayout(web: Boolean) {
        if (hasError) {
            return
        }
        binding?.run {
            this.progress.visibility = View.GONE
        }
        if (web) {
            binding?.run {
                layoutErrorNet.visibility = View.VISIBLE
                errorRetry.setOnClickListener {
                    // A retry runs the whole loadWebview again, setting up the clients and loading
                    // the URL anew.
                    loadWebview()
                }
            }
            hasError = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            100 -> {
                // The chooser is always answered (null when cancelled or empty), or the page never
                // opens it again.
                val pickList = if (resultCode == Activity.RESULT_OK) Matisse.obtainResult(data) else null
                uploadMessageAboveL?.onReceiveValue(if (pickList.isNullOrEmpty()) null else pickList.toTypedArray())
                uploadMessageAboveL = null
            }
        }

    }


    override fun getLayoutId(): Int = R.layout.fragment_web

    override fun getStatusBarColor(): Int = R.color.white

    override fun getStatusBarDarkFont(): Boolean = true


    override fun onDestroy() {
        // Drops the pending chooser callback so it is not held past the fragment's life.
        this.uploadMessageAboveL = null
        super.onDestroy()
    }
}
