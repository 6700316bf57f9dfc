/*
 * Turns share requests from the app's screens into share actions of the Umeng social SDK, and it
 * also copies links, saves images and builds poster QR codes. One instance is created lazily
 * through the companion's locked getter, and every ShareAction built here reports to the same
 * listener, which logs successes and toasts errors. showShare is the full path for a link: it
 * fetches the share config from the server, asks the tracker for a code and appends it to the
 * link, then opens showShareDialog. That dialog routes each tapped item, by its SHARE_MEDIA type,
 * to shareUrl, shareSina, shareText, the QR poster request or the clipboard.
 * showPictureShareDialog does the same for a local image file, either sharing it or saving it to
 * the gallery after a permission check.
 */
package com.base.library.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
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
import com.base.library.base.entity.ShareQREntity
import com.base.library.net.ApiServiceManager
import com.base.library.net.utils.CacheUtil
import com.base.library.view.dialog.ShareDialog
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMVideo
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMusic
import com.umeng.socialize.tracker.TrackerManager
import com.umeng.socialize.tracker.TrackerResultHandler
import com.umeng.socialize.utils.SocializeUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban

/**
 * The constructor is private, so outside code can only reach the object through the companion's
 * instance getter.
 */
class ShareManager private constructor() {

    /**
     * One listener object is held per instance and passed to every ShareAction below, so all share
     * results, errors and cancels end up in the same callbacks.
     */
    private var mShareListener: UMShareListener = CustommShareListener()

    //释放分享
    fun releaseShare(activity: Activity) {
        UMShareAPI.get(activity).release()
    }

    //授权登录
    fun onActivityResultShare(requestCode: Int, resultCode: Int, data: Intent, activity: Activity) {
        // Passes the activity result on to the SDK so that platform apps which return through the
        // activity result can deliver their callback; the host activity has to forward its own
        // onActivityResult here for that to happen.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data)
    }

    //分享文本
    fun shareText(text: String, shareType: SHARE_MEDIA, activity: Activity) {
        // setPlatform fixes the target to shareType and share() sends straight to it, so the
        // display list from getShareMedia only matters where the SDK shows its own platform board.
        ShareAction(activity)
            .withText(text)
            .setDisplayList(*(getShareMedia()))
            .setPlatform(shareType)
            .setCallback(mShareListener)
            .share()
    }

    //分享图片本地
    fun shareImageLocal(shareType: SHARE_MEDIA, activity: Activity, file: File) {
        // The same local file serves as the shared image and, on the next line, as its thumbnail.
        val imagelocal = UMImage(activity, file)
        imagelocal.setThumb(UMImage(activity, file))
        ShareAction(activity)
            .withMedia(imagelocal)
            .setDisplayList(*(getShareMedia()))
            .setPlatform(shareType)
            .setCallback(mShareListener)
            .share()
    }

    //分享图片网络
    fun shareImageNet(url: String, shareType: SHARE_MEDIA, activity: Activity) {
        // The full image is loaded from the remote url, but its thumbnail is a bundled drawable,
        // so the preview does not depend on that download.
        val image = UMImage(activity, url)
        image.setThumb(UMImage(activity, R.drawable.share_image))
        ShareAction(activity)
            .withMedia(image)
            .setDisplayList(*(getShareMedia()))
            .setPlatform(shareType)
            .setCallback(mShareListener)
            .share()
    }

    // 分享链接
    fun shareUrl(url: String?, title: String?, description: String, shareType: SHARE_MEDIA, activity: Activity, avatar: String) {
        try {
            (activity as? FragmentActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    val web = UMWeb(url)
                    logi("ShareManager", "defaultUrl=$url")
                    web.setTitle(title) // 标题
                    logi("ShareManager", "title=$title")
                    logi("ShareManager", "avatar=$avatar")
                    // getImageThumb decides between an existing local file, a remote URL and the
                    // launcher icon, based on the text of avatar.
                    web.setThumb(getImageThumb(activity, avatar))  // 缩略图
                    logi("ShareManager", "description=$description")
                    web.setDescription(description) // 描述
                    ShareAction(activity)
                        .withMedia(web)
                        .setPlatform(shareType)
                        .setCallback(mShareListener)
                        .share()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun shareTencent(file: String, url: String, title: String, sharePath: String, description: String
                             , shareType: SHARE_MEDIA?, activity: Activity?) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val initLaunchEntity = MMKVUtils.get().getConfigInfo()

                if (initLaunchEntity == null || initLaunchEntity.wx_app?.original_id.isNullOrEmpty()) {
                    showToast("分享到小程序参数出现异常")
                    cancel()
                    return@launch
                }

                withContext(Dispatchers.Main) {

                    val min = UMMin(url)
                    min.setTitle(title)
                    min.setThumb(getImageThumb(activity, file))  // 缩略图
                    min.setPath(sharePath)
                    logi("ShareManager", "sharePath=$sharePath")
                    min.setUserName(initLaunchEntity.wx_app?.original_id)
                    logi("ShareManager", "orininal_id=${min.userName}")
                    min.setDescription(description)
                    ShareAction(activity)
                        .withMedia(min)
                        .setPlatform(shareType)
                        .setCallback(mShareListener)
                        .share()
                }

            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }


    }

    // 分享链接
    fun shareUrlApplication(url: String?, title: String?, description: String,
                            xcx_path: String, shareType: SHARE_MEDIA, activity: Activity,
                            roomEntity: HomeRoomEntity? = null, roomInfo: RommInf? = null) {
    }

    //分享音乐
    fun shareMusic(url: String, musicUrl: String, title: String, description: String, shareType: SHARE_MEDIA, activity: Activity) {
        // url is passed to the UMusic constructor, and musicUrl is stored as the target link
        // through setmTargetUrl; the thumbnail is always the bundled share drawable.
        val music = UMusic(url)
        music.setTitle(title)
        music.setThumb(UMImage(activity, R.drawable.share_image))
        music.setDescription(description)
        music.setmTargetUrl(musicUrl)
        ShareAction(activity)
            .withMedia(music)
            .setPlatform(shareType)
            .setCallback(mShareListener)
            .share()
    }

    //分享视频
    fun shareVideo(url: String, title: String, description: String, shareType: SHARE_MEDIA, activity: Activity) {
        // The video is shared by URL with the same bundled thumbnail, so callers only supply the
        // link, title and description.
        val video = UMVideo(url)
        video.setThumb(UMImage(activity, R.drawable.share_image))
        video.setTitle(title)
        video.setDescription(description)
        ShareAction(activity)
            .withMedia(video)
            .setPlatform(shareType)
            .setCallback(mShareListener)
            .share()
    }

    //分享文本和图片
    fun shareTextAndImage(text: String, shareType: SHARE_MEDIA, activity: Activity) {
        // The image sent along with the text is always the bundled drawable, not something the
        // caller supplies.
        val image = UMImage(activity, R.drawable.share_image)
        image.setThumb(UMImage(activity, R.drawable.share_image))
        ShareAction(activity)
            .withText(text)
            .withMedia(image)
            .setPlatform(shareType)
            .setCallback(mShareListener)
            .share()
    }

    //分享多张图片
    fun shareMulImage(shareType: SHARE_MEDIA, activity: Activity) {
        // Both images are the same bundled drawable and the caption is fixed, so only the target
        // platform depends on the caller.
        val image1 = UMImage(activity, R.drawable.share_image)
        image1.setThumb(UMImage(activity, R.drawable.share_image))
        val image2 = UMImage(activity, R.drawable.share_image)
        image2.setThumb(UMImage(activity, R.drawable.share_image))
        ShareAction(activity)
            .withText("多图分享")
            .withMedias(image1, image2)
            .setPlatform(shareType)
            .setCallback(mShareListener)
            .share()
    }

    //分享文件
    fun shareFile(text: String, title: String, shareType: SHARE_MEDIA, activity: Activity) {
        //分享文件
        var file = File("${activity.filesDir}test.txt")
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        // The file is read back after it may have been created; when it is empty, a fixed text is
        // written into it, so the shared file never goes out with zero bytes after a successful
        // write.
        val b = SocializeUtils.File2byte(file)
        if (b.isEmpty()) {
            val txt = "U-share分享".toByteArray()
            try {
                val fos = FileOutputStream(file)
                fos.write(txt)
                fos.flush()
                fos.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        ShareAction(activity)
            .withFile(file)
            .withText(text)
            .withSubject(title)
            .setPlatform(shareType)
            .setCallback(mShareListener)
            .share()
    }

    // 分享小程序
    fun shareMINApp(url: String, title: String, description: String, shareType: SHARE_MEDIA, activity: Activity) {
        val min = UMMin(url)
        min.setThumb(UMImage(activity, R.drawable.share_image))  // 缩略图
        // 小程序消息的标题
        min.setTitle(title)
        // 小程序消息的描述
        min.setDescription(description)
        // 小程序消息的页面路径pages要和app.json里的路径一一对应
        min.setPath("pages/page10007/page10007")
        // 小程序原始id,在微信平台查询
        min.setUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID")
        ShareAction(activity)
            .withMedia(min)
            .setPlatform(shareType)
            .setCallback(mShareListener)
            .share()
    }

    /**
     * Shared callback for every share in this class: a success logs the platform name, an error
     * toasts the throwable's message, and cancel or start do nothing.
     */
    private inner class CustommShareListener : UMShareListener {

        override fun onResult(platform: SHARE_MEDIA) {
            logi("分享", platform.getName().toString())
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            toast(t.message.toString())
        }

        override fun onCancel(platform: SHARE_MEDIA) {
        }

        override fun onStart(platform: SHARE_MEDIA) {
        }

    }

    /**
     * RxPermissions emits a single true only when both storage permissions are granted, and false
     * otherwise. The activity must be a FragmentActivity, because the cast below fails for any
     * other type.
     */
    private fun checkPermission(activity: Activity?, bitmap: Bitmap?, name: String) {

        RxPermissions(activity as FragmentActivity)
            .request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe { aBoolean ->
                if (aBoolean) {
                    // Even when permission is granted, a null bitmap is reported as a failed save
                    // and nothing is written.
                    if (bitmap == null) {
                        showToast("保存失败")
                        return@subscribe
                    }
                    Utils.savePhotoToSDCard(bitmap, name)
                    showToast("保存成功")
                } else {
                    showToast("保存失败")
                }
            }
    }

    /**
     * The full link-share flow. It shows a waiting dialog, fetches the share config for the module
     * and ids, gets a tracker code for the link, and only then opens the share dialog. Null ids
     * are sent as empty strings.
     */
    fun showShare(activity: Activity, module: String, room_id: String? = "", invite_code: String? = "", group_id: String? = "",
                  roomEntity: HomeRoomEntity? = null, roomInfo: RommInf? = null, shareEntity: ShareEntity? = null, groupEntity: GroupEntity? = null) {

        // Every exit path below dismisses this dialog: a missing config, a tracker success, a
        // tracker failure and a request error.
        val dialog = activity.showTips()
        onRequest(ApiServiceManager.mimeClient.configShare(module, room_id.orEmpty(), invite_code.orEmpty(), group_id.orEmpty()), { e ->

            val umid = TrackerManager.getUMID(activity)
            val config = e?.share

            //获取扩量链接
            if (config == null || umid.isNullOrEmpty() || config.url.isNullOrEmpty()) {
                dialog.doDismiss()
                toast("分享失败")
                return@onRequest
            }

            // The tracker request is asynchronous, so the share dialog can only be opened from its
            // success callback. The current user's id is passed as text.
            TrackerManager.requestTrackerCode(activity, BaseApplication.mApplication.UMENG_ID, umid,
                    config.url, CacheUtil.getUser()?.user_id.toString(), null,
                    object : TrackerResultHandler {
                        override fun codeGenerateSuccess(code: String?) {
                            dialog.doDismiss()
                            //这里处理自己的业务逻辑，生成分享链接，将扩量的code作为um_rtc的值传递过去
                            var url = config.url + "&um_rtc=$code&um_from_appkey=${BaseApplication.mApplication.UMENG_ID}"
                            loge("codeGenerateSuccess:$url")
                            // The tracked URL replaces config.url, while the title, content,
                            // thumbnail and mini-program path come unchanged from the server
                            // config.
                            showShareDialog(activity, url, config.title, config.content, config.thumb, config.xcx_path, roomEntity, roomInfo, shareEntity, groupEntity)
                        }

                        override fun codeGenerateFailed(throwable: Throwable?) {
                            dialog.doDismiss()
                            toast("分享失败:${throwable?.message}")
                        }
                    })
        }, { msg ->
            dialog.doDismiss()
            toast(msg.msg)
        })
    }

    /**
     * Share dialog for one local image file: four platform items plus a save item whose type is
     * null. The activity must be an AppCompatActivity for the cast below.
     */
    fun showPictureShareDialog(activity: Activity, file: String) {
        val aboves: MutableList<ShareDialog.Item> = ArrayList()
        aboves.add(createItem(activity, R.mipmap.share_wechat, "微信好友", SHARE_MEDIA.WEIXIN))
        aboves.add(createItem(activity, R.mipmap.share_friend, "朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE))
        aboves.add(createItem(activity, R.mipmap.share_qq, "QQ", SHARE_MEDIA.QQ))
        aboves.add(createItem(activity, R.mipmap.share_wb, "微博", SHARE_MEDIA.SINA))
        aboves.add(createItem(activity, R.mipmap.share_save_local_picture, "保存到相册", null))

        // No lower row is passed, so the dialog shows only the items built above.
        val dialog = ShareDialog.show(activity as AppCompatActivity, aboves, null,
            object : ShareDialog.OnItemClickListener {
                override fun onClick(shareDialog: ShareDialog?, index: Int, item: ShareDialog.Item?): Boolean {
                    if (item == null) {
                        return false
                    }

                    // On each tap the file is decoded into a bitmap through the application's
                    // content resolver, before the branch below; only the save branch uses the
                    // bitmap.
                    val imageFile = File(file)
                    val uri = Uri.fromFile(imageFile)
                    val bitmap = MediaStore.Images.Media.getBitmap(BaseApplication.mApplication.contentResolver
                        , uri)

                    // A null shareType is what marks the save-to-gallery item, because createItem
                    // was given null for it.
                    if (item.shareType == null) {//保存到相册
                        val cal = Calendar.getInstance()
                        // The name is a fixed prefix plus the current epoch milliseconds, so each
                        // save gets a distinct name.
                        checkPermission(activity, bitmap, "CydaLor_share_" + cal.timeInMillis)
                    } else {

                        try {
                            item.shareType?.let {
                                // Platform items share the original file directly, not the decoded
                                // bitmap.
                                shareImageLocal(it, activity, imageFile)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    return false
                }

            })
        dialog.setPosterPatch(null)

    }

    /**
     * These are the six platforms passed as the display list by the first three share methods.
     */
    private fun getShareMedia(): Array<SHARE_MEDIA> {
        return arrayOf(
            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE,
            SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
            SHARE_MEDIA.MORE
        )
    }

    //分享图片
    private fun sharePicture(activity: AppCompatActivity, file: String, description: String, url: String, shareType: SHARE_MEDIA) {

        val files = File(file)
        val shareUrl = "$description \n $url"
        val umImage = UMImage(activity, files)
        ShareAction(activity)
            .withMedia(umImage)
            .setPlatform(shareType)
            .withText(shareUrl)
            .setCallback(mShareListener)
            .share()
    }

    //分享标题和链接文本
    private fun shareSina(activity: AppCompatActivity, title: String?, url: String?, shareType: SHARE_MEDIA) {

        // Text-only share. For example, title "Room" and url "u" produce "Room \n u", with a space
        // on each side of the line break.
        val shareUrl = "$title \n $url"

        ShareAction(activity)
            .setPlatform(shareType)
            .withText(shareUrl)
            .setCallback(mShareListener)
            .share()
    }

    /**
     * A null type creates an item that is not a platform; both dialogs treat such items as local
     * actions, the save item or the copy-link item.
     */
    private fun createItem(activity: Activity?, resBg: Int, text: String, type: SHARE_MEDIA?): ShareDialog.Item {
        return ShareDialog.Item(activity, resBg, text, type)
    }

    /**
     * Null or empty text is dropped, so callers can pass unchecked messages without showing a
     * blank toast.
     */
    private fun showToast(content: String?) {
        if (content.isNullOrEmpty()) return
        ToastExt.showShort(content)
    }

    private fun getImageThumb(activity: Activity?, avatar: String): UMImage {
        val umImage: UMImage
        // An empty avatar falls back to the launcher icon.
        if (TextUtils.isEmpty(avatar)) {
            umImage = UMImage(activity, R.mipmap.ic_launcher)
        } else {
            // A leading "/" is treated as an absolute local path; if no file exists there, the
            // launcher icon is used instead.
            if (avatar.startsWith("/")) {
                val file = File(avatar)
                if (file.exists()) {
                    umImage = UMImage(activity, file)
                } else {
                    umImage = UMImage(activity, R.mipmap.ic_launcher)
                }
            } else if (avatar.startsWith("http")) {
                val url = avatar.replace("https", "http")
                umImage = UMImage(activity, url)
            } else {
                // Any other form, such as a relative path, gets the launcher icon.
                umImage = UMImage(activity, R.mipmap.ic_launcher)
            }
        }

        return umImage
    }

    private fun getAvatarFile(avatar: String?, activity: Activity): File? {
        try {
            var url = avatar

            if (avatar.isNullOrEmpty()) {
                val user = CacheUtil.getUser()
                url = user?.portrait
            }
            val file = Glide.with(activity).downloadOnly().load(url).submit().get()
            loge("file:${file.length()}===${file.absolutePath}")

            var compressFile = Luban.with(BaseApplication.mApplication)
                .load(file)
                .ignoreBy(10)
                .filter { path -> !(TextUtils.isEmpty(path) || path.lowercase().endsWith(".gif")) }//自定义过滤器
                .setFocusAlpha(false)
                .get()

            loge("file2:${compressFile.first().length()}===${compressFile.first().absolutePath}")

            return compressFile.first()

        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Shows the link share dialog and handles each tap. The room, group and share entities decide
     * which tracking events fire and which WeChat route is used, while url, title, content and
     * avatar fill the shared card.
     */
    fun showShareDialog(activity: Activity?, url: String? = "", title: String? = "", content: String? = "",
                        avatar: String? = "", xcx_path: String? = "",
                        roomEntity: HomeRoomEntity? = null, roomInfo: RommInf? = null, shareEntity: ShareEntity? = null,
                        groupEntity: GroupEntity? = null) {

        // Upper row: the four platform items whose text labels are checked for tracking below.
        val aboves: MutableList<ShareDialog.Item> = ArrayList()
        aboves.add(createItem(activity, R.mipmap.share_wechat, "微信好友", SHARE_MEDIA.WEIXIN))
        aboves.add(createItem(activity, R.mipmap.share_friend, "朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE))
        aboves.add(createItem(activity, R.mipmap.share_qq, "QQ", SHARE_MEDIA.QQ))
        aboves.add(createItem(activity, R.mipmap.share_wb, "微博", SHARE_MEDIA.SINA))

        val belows: MutableList<ShareDialog.Item> = ArrayList()
        // TUMBLR is used here only as a marker for the poster item; the when below sends it to
        // getQRCodeImg and never shares to that platform.
        belows.add(createItem(activity, R.mipmap.share_poster_link, "生成海报", SHARE_MEDIA.TUMBLR))
        // The copy-link item has a null type, so it matches no branch of the when and reaches the
        // clipboard code at the end.
        belows.add(createItem(activity, R.mipmap.share_copy_link, "复制链接", null))
        belows.add(createItem(activity, R.mipmap.share_more, "更多", SHARE_MEDIA.MORE))

        // The mini-program original id is read once, when the dialog is built, not on each tap.
        val initLaunchEntity = MMKVUtils.get().getConfigInfo()
        val orininal_id = initLaunchEntity?.wx_app?.original_id

        ShareDialog.show(activity as AppCompatActivity, aboves, belows,
            object : ShareDialog.OnItemClickListener {
                override fun onClick(dialog: ShareDialog?, index: Int, item: ShareDialog.Item): Boolean {
                    // Tracking fires only for the four upper-row items and is matched on their
                    // display text, so these strings must stay equal to the labels given to
                    // createItem above.
                    if ("微信好友" == item.text
                        || "朋友圈" == item.text
                        || "QQ" == item.text
                        || "微博" == item.text
                    ) {
                        if (roomEntity != null) {
                            UMTranceManager.getInstance()
                                .UPCOMING_SHARE(item.shareType)
                        }
                        if (groupEntity != null) {
                            UMTranceManager.getInstance()
                                .GROUP_SHARE(item.shareType)
                        }
                    }

                    when (val type = item.shareType) {
                        SHARE_MEDIA.WEIXIN -> {
                            // The mini-program route is taken only when an original id and
                            // xcx_path exist and a room object was passed; otherwise WeChat gets a
                            // plain web link, like the next branch.
                            if (!orininal_id.isNullOrEmpty() && !xcx_path.isNullOrEmpty() && (roomEntity != null || roomInfo != null)) {
                                if (content.isNullOrEmpty()) return false
                                shareUrlApplication(url, title, content, xcx_path, type, activity, roomEntity, roomInfo)
                            } else {
                                // A missing content or avatar makes the tap return without sharing
                                // anything.
                                if (content.isNullOrEmpty() || avatar.isNullOrEmpty()) return false
                                shareUrl(url, title, content, type, activity, avatar)
                            }
                            return false
                        }
                        SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ -> {
                            if (content.isNullOrEmpty() || avatar.isNullOrEmpty()) return false
                            shareUrl(url, title, content, type, activity, avatar)
                            return false
                        }
                        SHARE_MEDIA.SINA -> {
                            if (roomInfo != null) {
                                if (content.isNullOrEmpty()) return false
                                return false
                            }
                            if (roomEntity != null) {
                                if (content.isNullOrEmpty()) return false
                                return false
                            }

                            // Without any room object, Weibo gets the title-and-link text, and an
                            // empty title skips the share.
                            if (title.isNullOrEmpty()) return false
                            shareSina(activity, title, url, type)
                            return false
                        }

                        SHARE_MEDIA.TUMBLR -> {
                            // The success callback only records the poster event for whichever
                            // room object was given; the error callback does nothing.
                            getQRCodeImg(activity, url, success = {
                                if (roomInfo != null) {
                                    UMTranceManager.getInstance()
                                        .SHARE_ROOM_POSTER(item.shareType)
                                }

                                if (roomEntity != null) {
                                    UMTranceManager.getInstance()
                                        .SHARE_EVENT_POSTER(item.shareType)
                                }
                            }, error = {
                            })
                            return false
                        }
                        SHARE_MEDIA.MORE -> {
                            // "More" sends the title and URL on separate lines as plain text, with
                            // MORE as the target platform.
                            shareText("$title\n$url", SHARE_MEDIA.MORE, activity)
                            return false
                        }
                        else -> {
                        }
                    }
                    // Reached only by a type the when does not return on, which among these items
                    // is the null-typed copy-link item. Every matched branch returns false before
                    // this point.
                    val sysBoard = BaseApplication.mApplication.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    val tmData = ClipData.newPlainText("复制链接：$url", "$title\n$url")

                    sysBoard?.setPrimaryClip(tmData)
                    showToast("已复制到剪切板")
                    return false
                }

            })
    }

    /**
     * Asks the server for a QR image URL, downloads it with Glide on IO inside the activity's
     * lifecycle scope, then calls success or error on Main. If the response or its img field is
     * null or empty, neither callback runs.
     */
    private fun getQRCodeImg(activity: Activity?, url: String?, success: (File) -> Unit = {}, error: () -> Unit = {}) {
        onRequest(ApiServiceManager.client.getShareQRImg(url.toString()), { obj: ShareQREntity? ->

            obj?.img?.let {
                if (it.isNotEmpty()) {
                    (activity as FragmentActivity).lifecycleScope.launch(Dispatchers.IO) {
                        val file = try {
                            // submit().get() blocks until the download finishes, which is why this
                            // runs on the IO dispatcher.
                            Glide.with(activity).downloadOnly().load(it).submit().get()
                        } catch (e: ExecutionException) {
                            e.printStackTrace()
                            withContext(Dispatchers.Main) { error() }
                            return@launch
                        }
                        withContext(Dispatchers.Main) {
                            success(file)
                        }
                    }
                }
            }


        }, { error() })


    }

    companion object {

        @JvmStatic
        val instance: ShareManager
            get() = INSTANCE ?: synchronized(this) {
                INSTANCE
                    ?: buildObject().also { INSTANCE = it }
            }

        /**
         * Module names for the module argument that showShare forwards unchanged to configShare.
         */
        val ROOM_MODULE = "room"
        val ROOMSUB_MODULE = "roomSub"
        val INVITE_MODULE = "invite"
        val GROUP_MODULE = "group"
        @Volatile
        private var INSTANCE: ShareManager? = null

        private fun buildObject(): ShareManager = ShareManager()
    }

}
