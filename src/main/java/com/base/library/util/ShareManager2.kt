/*
 * Shares rooms, invites and groups to social platforms through the Umeng share SDK, from one
 * shared instance. showShare or the public showShareConfig store the share context (module, ids,
 * room and group data, entrance) in fields. The private showShareConfig then requests the server's
 * share config for the chosen platform, and its callback passes the result to showShareDialog.
 * showShareDialog picks text, link, mini-program card, image, poster or clipboard output for each
 * platform. Poster and moments images use server-built QR codes fetched by getQRCodeImg or
 * getQRCodeImg2. Each new share overwrites the stored context of the one before it.
 */
package com.base.library.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.library.BaseApplication
import com.base.library.R
import com.base.library.base.entity.GroupEntity
import com.base.library.base.entity.HomeRoomEntity
import com.base.library.base.entity.RommInf
import com.base.library.base.entity.ShareEntity
import com.base.library.net.ApiServiceManager
import com.base.library.view.dialog.ShareDialog
import com.base.library.view.dialog.TipDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb
import java.io.File
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Built only through the companion's instance getter, so every caller shares the same stored share
 * context and listener.
 */
class ShareManager2 private constructor() {

    companion object {
        /**
         * Module names a caller can pass as module; the value is sent unchanged to configShare and
         * qrBuild.
         */
        val ROOM_MODULE = "room"
        val ROOMSUB_MODULE = "roomSub"
        val INVITE_MODULE = "invite"
        val GROUP_MODULE = "group"

        /**
         * Volatile so a thread that sees INSTANCE set also sees the finished object; the getter
         * checks it once without the lock and again inside synchronized(this), so at most one
         * instance is built.
         */
        @Volatile
        private var INSTANCE: ShareManager2? = null

        // 单例模式
        val instance: ShareManager2
            /**
             * Without this JvmName, the property getter and the JvmStatic getInstance() would both
             * compile to getInstance on the companion and clash for Java callers.
             */
            @JvmName("instanceValue")
            get() = INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildObject().also { INSTANCE = it }
            }

        @JvmStatic
        fun getInstance(): ShareManager2 = instance

        private fun buildObject(): ShareManager2 {
            return ShareManager2()
        }
    }

    /**
     * Receives the outcome of every ShareAction built in this class; as a var it can be replaced
     * by other code in the module.
     */
    internal var mShareListener: UMShareListener = CustommShareListener()
    /**
     * Set by showShare and the public showShareConfig; the private showShareConfig refuses to run
     * while it is still null.
     */
    internal var activity: Activity? = null

    /**
     * 分享信息的模块
     */
    private var module: String = ""

    /**
     * 分享的直播的room_id
     */
    private var room_id: String? = ""

    /**
     * 分享的直播的invite_code
     */
    private var invite_code: String? = ""

    /**
     * 分享的直播的group_id
     */
    private var group_id: String? = ""
    /**
     * When this or roomInfo is present, WeChat, moments and Weibo shares use generated room images
     * instead of plain links or text.
     */
    internal var roomEntity: HomeRoomEntity? = null
    internal var roomInfo: RommInf? = null
    internal var shareEntity: ShareEntity? = null
    internal var groupEntity: GroupEntity? = null
    /**
     * Source label sent with the SHARE_SUM tracking events.
     */
    private var entrance: String = ""

    /**
     * 显示分享面板，选择分享途径
     */
    fun showShare(
        activity: Activity,
        module: String,
        room_id: String? = "",
        invite_code: String? = "",
        group_id: String? = "",
        roomEntity: HomeRoomEntity? = null,
        roomInfo: RommInf? = null,
        shareEntity: ShareEntity? = null,
        groupEntity: GroupEntity? = null,
        entrance: String = ""
    ) {
        // Every context field is replaced, defaults included, so ids or entities from an earlier
        // share never carry into this one.
        this.activity = activity
        this.module = module
        this.room_id = room_id
        this.invite_code = invite_code
        this.group_id = group_id
        this.roomEntity = roomEntity
        this.roomInfo = roomInfo
        this.shareEntity = shareEntity
        this.groupEntity = groupEntity
        this.entrance = entrance


        // The top row holds the four social platforms; the bottom row uses SHARE_MEDIA.TUMBLR as
        // the poster marker and a null type for copying the link, which showShareDialog handles in
        // its else branch.
        val top: MutableList<ShareDialog.Item> =
            ArrayList()
        top.add(createItem(activity, R.mipmap.share_wechat, "微信好友", SHARE_MEDIA.WEIXIN))
        top.add(createItem(activity, R.mipmap.share_friend, "朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE))
        top.add(createItem(activity, R.mipmap.share_qq, "QQ", SHARE_MEDIA.QQ))
        top.add(createItem(activity, R.mipmap.share_wb, "微博", SHARE_MEDIA.SINA))
        val bottom: MutableList<ShareDialog.Item> =
            ArrayList()
        bottom.add(createItem(activity, R.mipmap.share_poster_link, "生成海报", SHARE_MEDIA.TUMBLR))
        bottom.add(createItem(activity, R.mipmap.share_copy_link, "复制链接", null))
        bottom.add(createItem(activity, R.mipmap.share_more, "更多", SHARE_MEDIA.MORE))
        ShareDialog.show(
            activity as AppCompatActivity?,
            top,
            bottom,
            ShareDialog.OnItemClickListener { shareDialog, index, item ->
                if ("微信好友" == item.text || "朋友圈" == item.text || "QQ" == item.text || "微博" == item.text) {
                    // These tracking calls read the roomEntity and groupEntity parameters captured
                    // by the lambda, and fire only for the four social items.
                    if (roomEntity != null) {
                        UMTranceManager.instance.UPCOMING_SHARE(item.shareType)
                    }
                    if (groupEntity != null) {
                        UMTranceManager.instance.GROUP_SHARE(item.shareType)
                    }
                }
                // item.text is passed on so the poster item can be left out of the SHARE_SUM
                // count.
                showShareConfig(item.shareType, item.text)
                false
            })
    }

    /**
     * 直接按指定途径分享
     */
    fun showShareConfig(
        activity: Activity,
        type: SHARE_MEDIA?,
        module: String,
        room_id: String? = "",
        invite_code: String? = "",
        group_id: String? = "",
        roomEntity: HomeRoomEntity? = null,
        roomInfo: RommInf? = null,
        shareEntity: ShareEntity? = null,
        groupEntity: GroupEntity? = null,
        entrance: String = "",
        text: String = ""
    ) {
        // Stores the same context as showShare but skips the panel and goes straight to the config
        // request for type.
        this.activity = activity
        this.module = module
        this.room_id = room_id
        this.invite_code = invite_code
        this.group_id = group_id
        this.roomEntity = roomEntity
        this.roomInfo = roomInfo
        this.shareEntity = shareEntity
        this.groupEntity = groupEntity
        this.entrance = entrance
        showShareConfig(type, text)
    }

    /**
     * 获取分享链接地址
     */
    private fun showShareConfig(type: SHARE_MEDIA?, text: String = "") {
        // Guards against a call made before showShare or the public showShareConfig has set
        // activity.
        if (activity == null) {
            toast("分享失败-1")
            return
        }
        // Posters are not counted here; showPictureShareDialog counts them per platform once one
        // is picked.
        if (text != "生成海报") {
            UMTranceManager.instance.SHARE_SUM(entrance, text, null)
        }
        // The tip dialog is dismissed on failure, or handed on to showShareDialog with the
        // tracked share url (ShareConfigCallback).
        val dialog: TipDialog = activity!!.showTips()

        // The code from getPlatform tells the server which channel the config is for; null ids are
        // sent as empty strings.
        onRequest(
            ApiServiceManager.mimeClient.configShare(
                module,
                room_id.orEmpty(),
                invite_code.orEmpty(),
                group_id.orEmpty(), getPlatform(type)
            ),
            ShareConfigCallback(this, dialog, type), ShareConfigFailure(dialog))
    }

    /**
     * 显示分享到的类别
     *
     * @param activity
     */
    internal fun showShareDialog(
        activity: Activity,
        type: SHARE_MEDIA?,
        share: ShareEntity,
        dialog: TipDialog? = null
    ) {
        // Each branch either dismisses the tip dialog itself before sharing or hands it to the
        // image or QR step that follows.
        when (type) {
            // Weibo without room data shares title and url as text only; with room data it shares
            // a generated room image, with content and url as the text.
            SHARE_MEDIA.SINA -> if (roomInfo == null && roomEntity == null) {
                dialog?.doDismiss()
                shareSina(activity as AppCompatActivity, share.title, share.url, type)
            } else {
                ShareImgManager.setShareWxXcxImage(
                    activity as FragmentActivity,
                    roomEntity,
                    roomInfo,
                    dialog,
                    object : ShareImgManager.ShareImgListener {
                        override fun onShareImg(bitmap: Bitmap?) {
                            sharePicture(
                                activity as AppCompatActivity,
                                bitmap,
                                share.content,
                                share.url,
                                type
                            )
                        }
                    })
            }
            // Moments get the QR composite image only when the server sets circle_of_friends to 1
            // and room data exists; otherwise shareUrl sends a link or mini-program card.
            SHARE_MEDIA.WEIXIN_CIRCLE -> if (share.circle_of_friends == 1 && (roomEntity != null || roomInfo != null)) {
                shareCircleImg(share, type, activity, dialog)
            } else {
                dialog?.doDismiss()
                shareUrl(share, type, activity)
            }
            // A mini-program card needs original_id, xcx_path and room data for its cover image;
            // if any is missing, shareUrl is used instead.
            SHARE_MEDIA.WEIXIN -> if (!share.original_id.isNullOrEmpty() && !share.xcx_path.isNullOrEmpty() && (roomEntity != null || roomInfo != null)) {
                ShareImgManager.setShareWxXcxImage(
                    activity as FragmentActivity,
                    roomEntity,
                    roomInfo,
                    dialog,
                    object : ShareImgManager.ShareImgListener {
                        override fun onShareImg(bitmap: Bitmap?) {
                            shareTencent(
                                bitmap,
                                share.url,
                                share.title,
                                share.xcx_path,
                                share.content,
                                type,
                                activity
                            )
                        }
                    })
            } else {
                dialog?.doDismiss()
                shareUrl(share, type, activity)
            }
            // QQ always goes through shareUrl, which still picks a mini-program card when
            // original_id and xcx_path are both set.
            SHARE_MEDIA.QQ -> {
                dialog?.doDismiss()
                shareUrl(share, type, activity)
            }
            SHARE_MEDIA.TUMBLR -> {
                // The poster carries a QR image built by the server from the share url
                // (ShareImageAction).
                getQRCodeImg(activity, share.url, ShareImageAction(this, SHARE_MEDIA.TUMBLR, activity, dialog),
                    ShareFailureAction(dialog))
            }
            // The text is title, a newline, then url.
            SHARE_MEDIA.MORE -> {
                shareText(share.title + "\n" + share.url, SHARE_MEDIA.MORE, activity)
                dialog?.doDismiss()
            }
            else -> {
                // Reached for the copy-link item (null type) and any type not listed above; the
                // clip label names the url, while the copied text is title, newline, url.
                val cmb =
                    BaseApplication.mApplication.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                val clipData = ClipData.newPlainText(
                    "复制链接：" + share.url,
                    share.title + "\n" + share.url
                )
                cmb?.setPrimaryClip(clipData)
                toast("已复制到剪切板")
                dialog?.doDismiss()
            }
        }
    }

    /**
     * 分享文字
     *
     * @param text
     * @param shareType
     * @param activity
     */
    fun shareText(text: String, shareType: SHARE_MEDIA, activity: Activity) {
        // Sends plain text straight to shareType with the shared listener.
        ShareAction(activity)
            .withText(text)
            .setDisplayList(*getShareMedia())
            .setPlatform(shareType)
            .setCallback(mShareListener)
            .share()
    }

    /**
     * 直播间生成海报，分享海报到各个途径，提供保存相册功能
     *
     * @param activity
     * @param bitmap
     */
    fun showPictureShareDialog(activity: Activity, bitmap: Bitmap?) {
        // The same four platforms as showShare, plus a save item whose null type means saving the
        // poster to the album.
        val top: MutableList<ShareDialog.Item> =
            ArrayList()
        top.add(createItem(activity, R.mipmap.share_wechat, "微信好友", SHARE_MEDIA.WEIXIN))
        top.add(createItem(activity, R.mipmap.share_friend, "朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE))
        top.add(createItem(activity, R.mipmap.share_qq, "QQ", SHARE_MEDIA.QQ))
        top.add(createItem(activity, R.mipmap.share_wb, "微博", SHARE_MEDIA.SINA))
        top.add(createItem(activity, R.mipmap.share_save_local_picture, "保存到相册", null))
        val center = ShareDialog.show(
            activity as AppCompatActivity?,
            top,
            null,
            ShareDialog.OnItemClickListener { shareDialog, index, item ->
                if (item == null) {
                    // A null item ends the click without tracking or sharing.
                    return@OnItemClickListener false
                }
                // Counted under the poster label, with the chosen item's text as the detail.
                UMTranceManager.instance.SHARE_SUM(entrance, "海报", item.text)
                when (item.shareType) {
                    // The file name is CydaLor_share_ followed by the current millisecond count,
                    // so repeated saves get distinct names.
                    null -> checkPermission(
                        activity,
                        bitmap,
                        "CydaLor_share_" + Calendar.getInstance().timeInMillis
                    )
                    else -> try {
                        // An IOException here is only logged; other exceptions are not caught.
                        shareImageLocal(item.shareType, activity, bitmap)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                false
            })
        // The poster bitmap is handed to the dialog that show returns.
        center.setPosterPatch(bitmap)
    }

    fun shareImageLocal(shareType: SHARE_MEDIA, activity: Activity, bitmap: Bitmap?) {
        // One bitmap serves as both image and thumbnail, scaled down for size and encoded as PNG.
        val image = UMImage(activity, bitmap)
        val thumb = UMImage(activity, bitmap)
        image.setThumb(thumb)
        image.compressStyle = UMImage.CompressStyle.SCALE
        image.compressFormat = Bitmap.CompressFormat.PNG
        ShareAction(activity)
            .withMedia(image)
            .setDisplayList(*getShareMedia()) //显示的分享平台
            .setPlatform(shareType)
            .setCallback(mShareListener)
            .share()
    }

    /** 分享面板显示的平台 */
    private fun getShareMedia(): Array<SHARE_MEDIA> {
        // Display list used by shareText and shareImageLocal; Weibo is not in it.
        return arrayOf(
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.WEIXIN_FAVORITE,
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE,
            SHARE_MEDIA.MORE
        )
    }

    /** 检测存储的权限--保证存储-IMG有权限  */
    private fun checkPermission(activity: Activity, bitmap: Bitmap?, name: String) {
        // From API 29 the album is written through MediaStore, which needs no storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Passing true runs the save path directly, with no permission request.
            SavePhotoConsumer(bitmap, name).accept(true)
            return
        }
        // The bitmap is saved only when every requested permission is granted.
        RxPermissions(activity)
            .request(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
            )
            .subscribe(SavePhotoConsumer(bitmap, name))
    }

    /** 单独生成朋友圈分享图片  */
    fun shareCircleImg(
        share: ShareEntity,
        shareType: SHARE_MEDIA,
        activity: Activity,
        dialog: TipDialog? = null
    ) {
        // roomEntity takes priority; otherwise the id comes from roomInfo.room_info, and -1 is
        // sent when neither gives one.
        val id: Int? =
            if (roomEntity == null) roomInfo?.room_info?.id else roomEntity?.room_id
        // The moments image carries the downloaded QR code (ShareCircleImgCallback).
        getQRCodeImg2(activity, id ?: -1, ShareCircleImgCallback(this, activity, dialog, share, shareType),
            ShareCircleImgFailure(dialog))
    }

    /**
     * 分享图片
     *
     * @param activity
     * @param bitmap
     * @param description
     * @param url
     * @param shareType
     */
    internal fun sharePicture(
        activity: AppCompatActivity,
        bitmap: Bitmap?,
        description: String,
        url: String,
        shareType: SHARE_MEDIA
    ) {
        // With description "Live" and url "u" the text is "Live \n u": a space on each side of the
        // newline.
        val content = "$description \n $url"
        val msg = UMImage(activity, bitmap)
        msg.compressStyle = UMImage.CompressStyle.SCALE //大小压缩，默认为大小压缩，适合普通很大的图
        // Image and text go out in one share, with no display list, straight to shareType.
        ShareAction(activity).withMedia(msg)
            .setPlatform(shareType)
            .withText(content)
            .setCallback(mShareListener).share()
    }

    /**
     * 分享微博好友形式
     *
     * @param activity
     * @param title
     * @param url
     * @param shareType
     */
    private fun shareSina(
        activity: AppCompatActivity,
        title: String,
        url: String,
        shareType: SHARE_MEDIA
    ) {
        // A text-only Weibo share: title and url in one string, with no image or web card.
        val content = "$title \n $url"
        ShareAction(activity).setPlatform(shareType)
            .withText(content)
            .setCallback(mShareListener).share()
    }

    /** 使用协程分享到的类别  */
    private fun shareUrl(share: ShareEntity, shareType: SHARE_MEDIA, activity: Activity) {
        // The coroutine runs in the activity's lifecycleScope, so it is cancelled when the
        // activity is destroyed; an activity that is not a FragmentActivity shares nothing.
        try {
            (activity as? FragmentActivity)?.let { ac ->
                ac.lifecycleScope.launch(Dispatchers.IO) {
                    //小程序,需要原生ID和page链接路径
                    if (!share.original_id.isNullOrEmpty() && !share.xcx_path.isNullOrEmpty()) {
                        // Building the thumbnail may check a local file, so it runs on the IO
                        // dispatcher. An empty thumb gives the launcher icon.
                        val shareImg = getImageThumb(activity, share.thumb)
                        // share.url becomes the card's web link, next to the mini-program path and
                        // id.
                        val miniProgram = UMMin(share.url)
                        miniProgram.title = share.title //小程序消息封面图片和title
                        miniProgram.setThumb(shareImg) //小程序消息封面图片
                        miniProgram.description = share.content //小程序消息描述
                        miniProgram.path = share.xcx_path //小程序页面路径
                        miniProgram.userName = share.original_id //小程序原始id,在微信平台查询
                        ShareAction(activity).withMedia(miniProgram)
                            .setPlatform(shareType)
                            .setCallback(mShareListener)
                            .share()
                        // Returning here keeps the web link from also being shared.
                        return@launch
                    }
                    // A web link with the share's cover (ShareUrl.kt).
                    shareUrl(this@ShareManager2, share, activity, shareType)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 分享腾讯平台
     *
     * @param shareType
     */
    private fun shareTencent(
        shareBitmap: Bitmap?,
        url: String,
        title: String,
        sharePath: String?,
        description: String?,
        shareType: SHARE_MEDIA?,
        activity: Activity?
    ) {
        // Runs in GlobalScope, so it is not tied to the activity; it needs activity, sharePath and
        // shareType to be non-null.
        GlobalScope.launch(Dispatchers.IO) {
            val shareImg = withContext(Dispatchers.IO) {
                // The thumbnail is built after a 600 ms pause, from sharePath, which
                // showShareDialog fills with xcx_path.
                delay(600)
                getImageThumb(activity!!, sharePath!!)
            }
            //小程序,需要原生ID和page链接路径
            if (!ImgShareWxUtils.getInstance().shareWeb(
                    activity,
                    shareBitmap,
                    url,
                    sharePath,
                    description,
                    shareType!!
                )
            ) {
                val web = UMWeb(url)
                web.title = title
                web.setThumb(shareImg)
                web.description = description
                ShareAction(activity)
                    .withMedia(web)
                    .setPlatform(shareType)
                    .setCallback(mShareListener).share()
            }
        }
    }

    /**
     * 获取图片分享类型，分为--uri，url,默认的图标
     *
     * @param sharePath
     * @return
     */
    internal fun getImageThumb(activity: Activity, sharePath: String): UMImage {
        val shareImg: UMImage
        when {
            // An empty path gives the launcher icon.
            TextUtils.isEmpty(sharePath) -> {
                shareImg = UMImage(activity, R.mipmap.ic_launcher)
            }
            // An absolute path is used as a file only if that file exists; otherwise the launcher
            // icon is used.
            sharePath.startsWith("/") -> {
                val file = File(sharePath)
                shareImg = if (file.exists()) {
                    UMImage(activity, file)
                } else {
                    //判断不是空对象，分享封面不要空导致崩溃
                    UMImage(activity, R.mipmap.ic_launcher)
                }
            }
            sharePath.startsWith("http") -> {
                // Every "https" in the string becomes "http", not only the one in the scheme, so
                // an https url is loaded over http.
                shareImg = UMImage(activity, sharePath.replace("https", "http"))
            }
            else -> {
                // Any other form, such as a content uri, gets the launcher icon.
                shareImg = UMImage(activity, R.mipmap.ic_launcher)
            }
        }
        return shareImg
    }

    /**
     * 生成分享二维码
     */
    private fun getQRCodeImg(
        activity: Activity,
        url: String?,
        success: (file: File) -> Unit = QrFileNoOp,
        error: () -> Unit = QrUnitNoOp
    ) {
        // The QR image is downloaded to a file before success runs (QrEntityLoader).
        onRequest(ApiServiceManager.client.getShareQRImg(url.toString()),
            QrEntityLoader(activity, success, error), QrErrorCallback(error))
    }

    /**
     * 根据房间id生成分享二维码
     */
    private fun getQRCodeImg2(
        activity: Activity,
        id: Int,
        success: (file: File) -> Unit = QrFileNoOp,
        error: () -> Unit = QrUnitNoOp
    ) {
        // The QR code is built from the current module and the given id, so the context fields
        // must be set first; an id of -1 is sent as "-1". Both QR helpers use QrEntityLoader and
        // QrErrorCallback, so their success and error paths match.
        onRequest(ApiServiceManager.mimeClient.qrBuild(module, id.toString()),
            QrEntityLoader(activity, success, error), QrErrorCallback(error))
    }

    /**
     * 分享途径对应的平台编号
     *
     * @return
     */
    private fun getPlatform(type: SHARE_MEDIA?): String {
        // Server codes: WeChat 1, moments 2, QQ 3, Weibo 4; every other type, including null, MORE
        // and the poster marker TUMBLR, maps to 5.
        return when (type) {
            SHARE_MEDIA.WEIXIN -> "1"
            SHARE_MEDIA.WEIXIN_CIRCLE -> "2"
            SHARE_MEDIA.QQ -> "3"
            SHARE_MEDIA.SINA -> "4"
            else -> "5"
        }
    }

    /**
     * 创建基础分享item
     *
     * @param activity
     */
    private fun createItem(
        activity: Activity,
        resBg: Int,
        text: String,
        type: SHARE_MEDIA?
    ): ShareDialog.Item {
        // Bundles icon, label and type; the click handlers compare label text, so labels must
        // match those checks.
        val item = ShareDialog.Item(activity, resBg, text, type)
        return item
    }

    /**
     * Default listener: logs success, shows the error message as a toast, and ignores cancel and
     * start.
     */
    private inner class CustommShareListener : UMShareListener {
        override fun onResult(platform: SHARE_MEDIA) {
            logi("分享", platform.getName().toString())
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            // A null message shows as the text "null".
            toast(t.message.toString())
        }

        override fun onCancel(platform: SHARE_MEDIA) {}

        override fun onStart(platform: SHARE_MEDIA) {}
    }
}
