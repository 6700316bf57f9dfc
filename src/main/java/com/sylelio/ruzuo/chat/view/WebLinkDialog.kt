/*
 * Lets the user attach a web link by resolving a URL into a WebLinkEntity and passing it to the
 * constructor's success callback. webLinkDialog takes a typed URL, and checkClipboard takes the
 * clipboard's first item. Both extract the URL with stringDistinguish, resolve it on the server
 * through checkurl, and only then let the user confirm it. The confirmed entity is shown in a
 * preview and delivered by webLinkDialog, or offered for confirmation by webLinkDialog2. The
 * dialog field holds only the dialog built by webLinkDialog2; webLinkDialog uses the instance
 * passed to onBind.
 */
package com.sylelio.ruzuo.chat.view

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Patterns
import android.view.View
import com.base.library.EventConstants
import com.base.library.base.CoreActivity
import com.base.library.base.entity.WebLinkEntity
import com.base.library.event.Message
import com.base.library.navigation.FragmentHelper
import com.base.library.navigation.NavigationFragment
import com.base.library.net.ApiServiceManager
import com.base.library.util.UMTranceManager
import com.base.library.util.addTextChangedListener
import com.base.library.util.color
import com.base.library.util.onRequest
import com.base.library.view.dialog.CustomDialog
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.DialogWeblink2Binding
import com.sylelio.ruzuo.databinding.DialogWeblinkBinding
import com.sylelio.ruzuo.home.WebFragment

/**
 * The fragment hosts both dialogs and supplies colors and context. Its resumed state also gates
 * the clipboard check.
 */
class WebLinkDialog(val fragment: NavigationFragment, val success: (WebLinkEntity) -> Unit = {}) {
    /**
     * 网页链接
     */
    fun webLinkDialog(data: WebLinkEntity?) {
        CustomDialog.build(fragment, R.layout.dialog_weblink, object : CustomDialog.OnBindView {
            @SuppressLint("SetTextI18n")
            override fun onBind(dialog: CustomDialog?, v: View?) {
                val binding: DialogWeblinkBinding = DialogWeblinkBinding.bind(v!!)

                // When a link already exists, the dialog opens with the preview shown and save
                // enabled. The URL is set before the text listener is attached, so this fill does
                // not reset the preview.
                if (data != null) {
                    binding.weblinkEt.setText(data.url)
                    binding.weblinkLoadingTv.visibility = View.GONE
                    binding.weblinkLoadingIv.visibility = View.GONE
                    binding.weblinkWv.visibility = View.VISIBLE
                    binding.voteSave.isEnabled = true
                    binding.voteSave.setTextColor(fragment.color(R.color.c111111))
                    binding.weblinkWv.setView(data)
                }

                // Any edit invalidates the preview: save is disabled until the parse button
                // resolves the new text. The parse and clear buttons appear only while the field
                // holds text.
                binding.weblinkEt.addTextChangedListener(onTextChanged = { text, start, before, count ->
                    binding.weblinkLoadingTv.visibility = View.GONE
                    binding.weblinkLoadingIv.visibility = View.GONE
                    binding.weblinkWv.visibility = View.INVISIBLE
                    binding.voteSave.isEnabled = false
                    binding.voteSave.setTextColor(fragment.color(R.color.font_blackBBB))
                    if (text.isNullOrEmpty()) {
                        binding.weblinkBtn.visibility = View.GONE
                        binding.weblinkEtDelete.visibility = View.GONE
                    } else {
                        binding.weblinkBtn.visibility = View.VISIBLE
                        binding.weblinkEtDelete.visibility = View.VISIBLE
                    }
                })
                binding.voteClose.setOnClickListener {
                    dialog!!.doDismiss()
                }

                binding.weblinkEtDelete.setOnClickListener {
                    // Emptying the field fires the text listener above, which hides the parse and
                    // clear buttons.
                    binding.weblinkEt.setText("")
                }

                binding.voteSave.setOnClickListener {
                    // The entity is read back from the preview view, not taken from the loaded
                    // data, and the event names that new link.
                    val web = binding.weblinkWv.getDataWeb() ?: return@setOnClickListener
                    UMTranceManager.getInstance().getMobAgent("create_link_add", web.out_url_name)
                    success(web)
                    dialog!!.doDismiss()
                }

                binding.weblinkBtn2.setOnClickListener {
                    // This local val shadows the constructor's fragment, so the outer one must be
                    // reached through this@WebLinkDialog. The page opens in a new CoreActivity
                    // while the dialog stays open.
                    val fragment = WebFragment.newInstance("${EventConstants.h5_URL}/icon_list.html")
                    CoreActivity.newInstance(
                        this@WebLinkDialog.fragment.requireContext(),
                        fragment::class.java,
                        FragmentHelper.getArguments(fragment)
                    )
                }

                binding.weblinkBtn.setOnClickListener {
                    binding.weblinkBtn.visibility = View.GONE
                    binding.weblinkLoadingTv.visibility = View.VISIBLE
                    binding.weblinkLoadingIv.visibility = View.VISIBLE
                    binding.weblinkLoadingTv.text = "正在解析内容"
                    // On success, the preview replaces the loading state and save is enabled. On
                    // failure, the server message stays in the loading text. The parse button
                    // stays hidden until the text changes again.
                    checkurl(binding.weblinkEt.text.trim().toString(), {
                        binding.weblinkLoadingTv.visibility = View.GONE
                        binding.weblinkLoadingIv.visibility = View.GONE
                        binding.weblinkWv.visibility = View.VISIBLE
                        binding.voteSave.isEnabled = true
                        binding.voteSave.setTextColor(fragment.color(R.color.c111111))
                        binding.weblinkWv.setView(it)
                    }, {
                        binding.weblinkLoadingIv.visibility = View.GONE
                        binding.weblinkLoadingTv.text = it.msg
                    })
                }
            }
        }).setCancelable(true).setFullScreen(false).setFlags(false)
            .setAlign(CustomDialog.ALIGN.BOTTOM).show()
    }

    // This is assigned only in webLinkDialog2.
    private var dialog: CustomDialog? = null;

    /**
     * 复制网页链接
     */
    fun webLinkDialog2(data: WebLinkEntity, isData: Boolean) {

        // This event is logged on every call, before the dialog is built.
        UMTranceManager.getInstance().getMobAgent("create_copyed_dialog", data.out_url_name)
        dialog = CustomDialog.build(fragment, R.layout.dialog_weblink2, object : CustomDialog.OnBindView {
            override fun onBind(dialog2: CustomDialog?, v: View?) {
                val binding = DialogWeblink2Binding.bind(v!!)
                binding.exitCancel.setOnClickListener {
                    dialog2!!.doDismiss()
                }

                // When isData is true, a link already exists, so the confirm button reads as a
                // replacement.
                if (isData) {
                    binding.joinNewRoom.text = "替换"
                }

                binding.joinNewRoom.setOnClickListener {
                    UMTranceManager.getInstance().getMobAgent("copyed_dialog_add")
                    success(data)
                    dialog2!!.doDismiss()
                }
                binding.content.setView(data, 1)
            }
        }).setCancelable(true).setFullScreen(false).setFlags(false)
            .setAlign(CustomDialog.ALIGN.DEFAULT)
        dialog?.show()
    }

    /**
     * 检查剪贴板
     */
    @SuppressLint("NewApi")
    fun checkClipboard(data: WebLinkEntity?) {

        // When the fragment is not resumed, the clipboard is never read.
        if (!fragment.isResumed) {
            return
        }

        val cm: ClipboardManager =
            fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (cm.hasPrimaryClip()) {
            val primaryClip = cm.primaryClip
            // Only the first clip item is used. A clip with no text gives null and is skipped
            // below.
            val data2 = primaryClip?.getItemAt(0)?.text

            if (!data2.isNullOrEmpty() && (data == null ||data.url != data2 ) ) {

                // No error callback is passed, so extraction or request failures are silent here.
                checkurl(data2.toString(), {

                    // The resumed check is repeated because the request completes later, and the
                    // fragment may have paused by then.
                    if (it!=null && fragment.isResumed){
                        // The clipboard is overwritten with empty text, so the next checkClipboard
                        // call finds empty text and stops.
                        cm.setPrimaryClip(ClipData.newPlainText(null, ""));
                        webLinkDialog2(it,data!=null)
                    }
                })
            }
        }
    }


    //解析网页链接
    fun checkurl(url: String, success: (WebLinkEntity) -> Unit = {}, error: (Message) -> Unit = {}) {

        // If extraction fails, the error is reported locally with code -1, and no request is sent.
        val url2 = stringDistinguish(url)
        if (url2.isEmpty()) {
            error(Message(-1, "匹配失败"))
            return
        }

        // The server resolves the extracted URL into an entity. Its success or error goes to the
        // matching callback.
        ApiServiceManager.client.checkurl(url2)
            .onRequest(success = {
                success(it)

            }, error = {
                error(it)

            })
    }

    fun stringDistinguish(url: String): String {
        val newUrl = url.replace("http", " http")
        val regex = Patterns.WEB_URL
        val pate = regex.matcher(newUrl)
        if (pate.find()) {
            return pate.group()
        }
        return ""
    }

}
