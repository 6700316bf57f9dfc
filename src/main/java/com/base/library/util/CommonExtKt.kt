/*
 * Top-level Android extension helpers. They convert between dp, sp and px, build shaped or ripple
 * backgrounds, round-trip objects through Gson and pack pairs into a Bundle. They also read screen
 * sizes, pick and compress images, load images into views, size badges and throttle clicks. The
 * Fragment, View and ViewHolder overloads delegate, directly or through itemView, to the Context
 * versions on BaseApplication.mApplication, so that field must be set before they run. They read
 * application resources, not the caller's. Image handling runs openAvatarPermission, then
 * chooseImage, then the activity result handed to doPictureCompress or doCompressList. isFastClick
 * keeps one shared timestamp for every caller.
 */
@file:JvmName("CommonExtKt")

package com.base.library.util

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.base.library.BaseApplication
import com.base.library.R
import com.base.library.util.glide.progress.EasyGlideApp
import com.base.library.view.dialog.MessageDialog
import com.base.library.view.dialog.TipDialog
import com.base.library.view.dialog.WaitDialog
import com.base.library.view.dialog.util.DialogSettings
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyco.tablayout.widget.MsgView
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.ui.widget.CropImageView
import io.reactivex.Observable
import java.io.File
import java.io.Serializable
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/** 通用工具类,用于存放一些与业务无关的扩展 */



/**
 * context dp转px
 */
fun Context.dp2px(dpValue: Float): Int = (dpValue * resources.displayMetrics.density + 0.5f).toInt()

/**
 * Divides by density and adds 0.5 before truncating, which rounds non-negative input to the
 * nearest dp. For example, 50px at density 3.0 gives 16.67 + 0.5 = 17.17, which becomes 17.
 */
fun Context.px2dp(pxValue: Float): Int = (pxValue / resources.displayMetrics.density + 0.5f).toInt()

/**
 * scaledDensity includes the user's font-size setting, so the result changes when that setting
 * changes. For example, 14sp at scaledDensity 3.3 gives 46.2 + 0.5 = 46.7, which becomes 46.
 */
fun Context.sp2px(spValue: Float): Int = (spValue * resources.displayMetrics.scaledDensity + 0.5f).toInt()

/**
 * The same rounding as px2dp, but divided by the font-scaled density, so it turns pixels back into
 * sp.
 */
fun Context.px2sp(pxValue: Float): Int = (pxValue / resources.displayMetrics.scaledDensity + 0.5f).toInt()

/**
 * fragment dp转px
 */
fun Fragment.dp2px(dpValue: Float): Int = BaseApplication.mApplication.dp2px(dpValue)

/**
 * These overloads never touch the fragment, so they also work while the fragment is detached. The
 * sp2px parameter is named dpValue but is treated as sp.
 */
fun Fragment.px2dp(pxValue: Float): Int = BaseApplication.mApplication.px2dp(pxValue)

fun Fragment.sp2px(dpValue: Float): Int = BaseApplication.mApplication.sp2px(dpValue)

fun Fragment.px2sp(pxValue: Float): Int = BaseApplication.mApplication.px2sp(pxValue)

/**
 * 获取全局application 进行dp to px转化
 */
fun dp2px(dpValue: Int): Int = dp2px(dpValue.toFloat())

/** `10.dp2px()`: the same as [dp2px] (10). */
@JvmName("dp2pxExt")
fun Int.dp2px(): Int = dp2px(this)

/**
 * Uses the application's metrics, so no receiver is needed. For example, 10dp at density 2.75
 * gives 27.5 + 0.5 = 28.0, which becomes 28.
 */
fun dp2px(dpValue: Float): Int {
    val scale = BaseApplication.mApplication.resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * view的dp2px px2pd
 */
fun View.px2dp(pxValue: Float): Int = BaseApplication.mApplication.px2dp(pxValue)

/**
 * The view itself is ignored. Metrics come from the application, not from the view's own context.
 */
fun View.dp2px(dpValue: Float): Int = BaseApplication.mApplication.dp2px(dpValue)

fun View.sp2px(dpValue: Float): Int = BaseApplication.mApplication.sp2px(dpValue)

fun View.px2sp(pxValue: Float): Int = BaseApplication.mApplication.px2sp(pxValue)

/**
 * RecyclerView.ViewHolder的dp2px px2pd
 */

fun RecyclerView.ViewHolder.px2dp(pxValue: Float): Int = itemView.px2dp(pxValue)

/**
 * Goes through itemView, which in turn reads the application metrics.
 */
fun RecyclerView.ViewHolder.dp2px(dpValue: Float): Int = itemView.dp2px(dpValue)

fun RecyclerView.ViewHolder.sp2px(dpValue: Float): Int = itemView.sp2px(dpValue)

fun RecyclerView.ViewHolder.px2sp(pxValue: Float): Int = itemView.px2sp(pxValue)



/**
 * A rounded rectangle with an optional stroke, solid or two-colour gradient fill, and an optional
 * ripple. With the default stroke width 0 and transparent stroke colour, no border is visible.
 */
fun Context.createDrawable(color: Int = Color.TRANSPARENT,
                           radius: Float = 0f,
                           strokeColor: Int = Color.TRANSPARENT,
                           strokeWidth: Int = 0,
                           enableRipple: Boolean = true,
                           rippleColor: Int = Color.parseColor("#88999999"),
                           gradientStartColor: Int = Color.TRANSPARENT,
                           gradientEndColor: Int = Color.TRANSPARENT,
                           gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT): Drawable {
    val drawable = GradientDrawable()
    drawable.cornerRadius = radius
    drawable.setStroke(strokeWidth, strokeColor)
    drawable.gradientType = GradientDrawable.RECTANGLE
    // Either gradient colour being non-transparent switches to gradient mode, and then color is
    // ignored. For example, a red start with a transparent end fades red to nothing, and the fill
    // colour is never used.
    if (gradientStartColor != Color.TRANSPARENT || gradientEndColor != Color.TRANSPARENT) {
        drawable.orientation = gradientOrientation
        drawable.colors = intArrayOf(gradientStartColor, gradientEndColor)
    } else
        drawable.setColor(color)

    // Below API 21, or with enableRipple false, the plain shape is returned and the ripple colour
    // is unused. Otherwise the shape becomes the ripple's content, with no mask layer.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && enableRipple) {
        RippleDrawable(ColorStateList.valueOf(rippleColor), drawable, null)
    } else {
        drawable
    }
}


fun Fragment.createDrawable(color: Int = Color.TRANSPARENT,
                            radius: Float = 0f,
                            strokeColor: Int = Color.TRANSPARENT,
                            strokeWidth: Int = 0,
                            enableRipple: Boolean = true,
                            rippleColor: Int = Color.parseColor("#88999999"),
                            gradientStartColor: Int = Color.TRANSPARENT,
                            gradientEndColor: Int = Color.TRANSPARENT,
                            gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT): Drawable {
    // Builds the drawable with application resources, so the result does not depend on the
    // fragment being attached.
    return BaseApplication.mApplication.createDrawable(color, radius, strokeColor, strokeWidth, enableRipple,
            rippleColor, gradientStartColor, gradientEndColor, gradientOrientation)
}


/**
 * The receiver view is not used. The drawable is not applied to the view; the caller must set it
 * as a background.
 */
fun View.createDrawable(color: Int = Color.TRANSPARENT,
                        radius: Float = 0f,
                        strokeColor: Int = Color.TRANSPARENT,
                        strokeWidth: Int = 0,
                        enableRipple: Boolean = true,
                        rippleColor: Int = Color.parseColor("#88999999"),
                        gradientStartColor: Int = Color.TRANSPARENT,
                        gradientEndColor: Int = Color.TRANSPARENT,
                        gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT): Drawable {
    return BaseApplication.mApplication.createDrawable(color, radius, strokeColor, strokeWidth, enableRipple,
            rippleColor, gradientStartColor, gradientEndColor, gradientOrientation)
}


/**
 * 将对象转为json格式字符串，Date对象以"yyyy-MM-dd HH:mm:ss"格式转为字符串
 * {"imgUrl":"is null","isDisplay":"true","linkUrl":"is null","target":"shunt","position":"top",
 * "id":13756,"serial":"b9968lbr1v","title":"jj","sort":1,"createTime":1423033200000}
 */
fun Any.toJson(dateFormat: String = "yyyy-MM-dd HH:mm:ss"): String =
        GsonBuilder().setDateFormat(dateFormat).create().toJson(this)

/**
 * 在使用修饰符inline修饰函数的时候，可以使用reified修饰符修饰类型参数
 * 此时就可以在函数内部访问到类型T 但前提需要使用inline修饰函数
 */
inline fun <reified T> String.toBean(dateFormat: String = "yyyy-MM-dd HH:mm:ss"): T =
        GsonBuilder().setDateFormat(dateFormat).create().fromJson(this, object : TypeToken<T>() {}.type)
/**
 * 获取手机屏幕宽度
 */
fun Context.windowWidth(): Int {
    val wm: WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // Display.getWidth reports the size available to the app. It can be smaller than the real size
    // returned by W().
    return wm.defaultDisplay.width
}

/**
 *  获取手机屏幕高度
 */
fun Context.windowHeight(): Int {
    val wm: WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    return wm.defaultDisplay.height
}

/**
 * All of these read the application's WindowManager, whatever the receiver is.
 */
fun Fragment.windowWidth(): Int = BaseApplication.mApplication.windowWidth()

fun Fragment.windowHeight(): Int = BaseApplication.mApplication.windowHeight()

fun View.windowWidth(): Int = BaseApplication.mApplication.windowWidth()

fun View.windowHeight(): Int = BaseApplication.mApplication.windowHeight()

fun RecyclerView.ViewHolder.windowWidth(): Int = itemView.windowWidth()

fun RecyclerView.ViewHolder.windowHeight(): Int = itemView.windowHeight()


/**
 * 将键值对数组按值的类型放入Bundle
 */
@Suppress("UNCHECKED_CAST")
fun Array<out Pair<String, Any?>>.toBundle(): Bundle {
    // Each pair is stored under its key by its runtime type. A repeated key keeps the last pair's
    // value.
    val bundle = Bundle()
    for (pair in this) {
        // Branches are tried in order. A boxed Int hits putInt before the Serializable test, and a
        // value that is both Serializable and Parcelable is stored as Serializable.
        when (val value = pair.second) {
            // A null value still creates the key, so containsKey returns true for it.
            null -> bundle.putSerializable(pair.first, null as Serializable?)
            is Int -> bundle.putInt(pair.first, value)
            is Long -> bundle.putLong(pair.first, value)
            is CharSequence -> bundle.putCharSequence(pair.first, value)
            is String -> bundle.putString(pair.first, value)
            is Float -> bundle.putFloat(pair.first, value)
            is Double -> bundle.putDouble(pair.first, value)
            is Char -> bundle.putChar(pair.first, value)
            is Short -> bundle.putShort(pair.first, value)
            is Boolean -> bundle.putBoolean(pair.first, value)
            is Serializable -> bundle.putSerializable(pair.first, value)
            is Parcelable -> bundle.putParcelable(pair.first, value)
            is IntArray -> bundle.putIntArray(pair.first, value)
            is LongArray -> bundle.putLongArray(pair.first, value)
            is FloatArray -> bundle.putFloatArray(pair.first, value)
            is DoubleArray -> bundle.putDoubleArray(pair.first, value)
            is CharArray -> bundle.putCharArray(pair.first, value)
            is ShortArray -> bundle.putShortArray(pair.first, value)
            is BooleanArray -> bundle.putBooleanArray(pair.first, value)
            is Array<*> -> when {
                // isArrayOf tests the array's runtime element class. Arrays whose element type
                // matches none of the three tests fall through and add no entry.
                value.isArrayOf<CharSequence>() -> bundle.putCharSequenceArray(pair.first, value as Array<CharSequence>)
                value.isArrayOf<String>() -> bundle.putStringArray(pair.first, value as Array<String>)
                value.isArrayOf<Parcelable>() -> bundle.putParcelableArray(pair.first, value as Array<Parcelable>)
            }
        }
    }
    // Returns a new Bundle each call. An empty array gives an empty Bundle.
    return bundle
}


/**
 * The receiver is unused, so any object can call it. crossinline is needed because action runs
 * inside the posted lambda, where a non-local return is not allowed. The action is always posted,
 * even when already on the main thread, so it runs later rather than immediately.
 */
inline fun Any.runOnUIThread(crossinline action: () -> Unit) {
    Handler(Looper.getMainLooper()).post { action() }
}



fun Bitmap.saveToAlbum(format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
                       quality: Int = 100,
                       filename : String = "",
                       callback : ((String?, Uri?) -> Unit)? = null){
    // GlobalScope.launch with no context runs on Dispatchers.Default. The work is not tied to any
    // lifecycle and keeps going after the caller is gone.
    GlobalScope.launch {
        this@saveToAlbum.saveToAlbumTask(format, filename, quality, callback)
    }
}


/**
 * 使用SharedPreferences实现一天内只运行一次的逻辑
 */
fun Any.doOnceInDay(action : () -> Unit){
    // Today's date as yyyy-MM-dd. The stored key is a constant, so all callers share one daily
    // slot. After any action runs, every doOnceInDay call for the rest of that day returns without
    // running.
    val str = TimeUtils.date2String(Date(), "yyyy-MM-dd")
    val oldDate = sp().getString("once_in_day_last_check", "")
    // On the first ever call the stored value is the empty default. That never equals a formatted
    // date, so the action runs.
    if (oldDate?.isNotEmpty() == true && oldDate == str){
        return
    }
    // The date is saved before action runs. If action throws, it will not be retried until the
    // date string changes.
    sp().putString("once_in_day_last_check", str)
    action()
}

/**
 * 获取字符串资源文件，可以对字符串格式化
 */
fun getStringExtra(@StringRes resId: Int, vararg formatArgs: Any): String =
        BaseApplication.mApplication.getString(resId, *formatArgs)


/** 使用两个函数分别获取屏幕的真实宽高，由于屏幕设置改变时，宽高会发生变化，所在这里不进行缓存值 */
fun H(): Int {
    // getRealSize gives the full physical size, which includes areas such as system bars. It is
    // read on every call, so rotation or display changes are picked up.
    val point = Point()
    getWindowManager().defaultDisplay.getRealSize(point)
    return point.y
}

fun W(): Int {
    val point = Point()
    getWindowManager().defaultDisplay.getRealSize(point)
    return point.x
}

/**
 * Always uses the application context's WindowManager.
 */
private fun getWindowManager(): WindowManager = BaseApplication.mApplication.getSystemService(Context.WINDOW_SERVICE) as WindowManager

/**
 * 状态栏沉浸式：
 *      translucent为true时内容延伸到刘海区域，并去掉顶部的WindowInset，使内容填充到状态栏下方；
 *      为false时恢复默认的刘海模式并移除监听
 */
fun adjustStatusBar(window: Window, translucent: Boolean) {

    // Cutout modes exist only from API 28. Earlier versions skip straight to the insets handling.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val windowLayoutParams = window.attributes
        windowLayoutParams.layoutInDisplayCutoutMode = if (translucent)
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        else
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT

        // Changes to the LayoutParams copy take effect only when it is assigned back to the
        // window.
        window.attributes = windowLayoutParams
    }

    val decorView = window.decorView
    if (translucent) {
        // The decor view first applies the insets normally. The top inset is then replaced with 0,
        // so children no longer pad for the status bar, while the left, right and bottom insets
        // stay as they were.
        decorView.setOnApplyWindowInsetsListener { v, insets ->
            val defaultInsets = v.onApplyWindowInsets(insets)
            defaultInsets.replaceSystemWindowInsets(defaultInsets.systemWindowInsetLeft, 0, defaultInsets.systemWindowInsetRight, defaultInsets.systemWindowInsetBottom)
        }

    } else {
        // Clearing the listener restores the default inset dispatch.
        decorView.setOnApplyWindowInsetsListener(null)
    }
    // Forces insets to be dispatched again. Without it, the new listener would only take effect on
    // the next inset change.
    ViewCompat.requestApplyInsets(decorView)
}

/**
 * 兼容所有手机，获取的屏幕宽度
 */
fun width(): Int {
    // These are the app's display metrics, which can be smaller than the real size reported by W()
    // and H().
    return BaseApplication.mApplication.resources.displayMetrics.widthPixels
}

/**
 * 兼容所有手机，获取的屏幕高度
 */
fun height(): Int {
    return BaseApplication.mApplication.resources.displayMetrics.heightPixels
}

/**
 * Same rounding as px2dp, but reading density from the application.
 */
fun px2dip(pxValue: Float): Int {
    val scale = BaseApplication.mApplication.resources.displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}

// 弹出提示框
fun showTips(ctx:Context,msg:String=""): TipDialog {
    // ctx must be an AppCompatActivity, otherwise the cast throws a ClassCastException.
    val tipDialog = WaitDialog.show(ctx as AppCompatActivity, msg)
        .setTheme(DialogSettings.THEME.DARK) as TipDialog
    // Back press cannot dismiss it, so the caller must close the returned dialog.
    tipDialog.setCancelable(false)
    return tipDialog
}

/** `activity.showTips(msg)`: the same as [showTips] (ctx, msg). */
@JvmName("showTipsExt")
fun Context.showTips(msg: String = ""): TipDialog = showTips(this, msg)


// 图片压缩
fun Intent?.doPictureCompress(compress: (file: File?) -> Unit) {
    // A null Intent, such as a cancelled picker result, does nothing and shows no toast.
    if (this==null)return
  // Reads the file paths of the images chosen in the Matisse picker from the result Intent.
  val mSelected: List<String>? = Matisse.obtainPathResult(this)
    if (mSelected.isNullOrEmpty()) {
        ToastExt.showShort("图片获取失败")
        return
    }
    // Each path is handled on its own. compress may be called once per image, and asynchronously
    // compressed files can arrive after smaller ones that were passed straight through.
    for(s in mSelected){
        val imgFile = File(s)
        if (imgFile.exists() && imgFile.isFile) {
            // The size value from getFileOrFilesSize with mode 2 is compared against 1024*3 below.
            val sizeF2FToInt =
                getFileOrFilesSize(imgFile.absolutePath, 2).toInt()
     this.logi(
                "图片->压缩前的大小${getAutoFileOrFilesSize(
                    imgFile.absolutePath
                )}"
            )

            // Only files above the threshold go to Luban. Smaller files are handed to compress
            // unchanged and synchronously.
            if (sizeF2FToInt > 1024*3) {
                // ignoreBy uses the same 1024*3 limit. The filter leaves out empty paths and .gif
                // files.
                Luban.with(BaseApplication.mApplication)
                    .load(imgFile)
                    .ignoreBy(1024*3)
                    .setFocusAlpha(true)
                    .filter { path ->
                        !(TextUtils.isEmpty(path) || path.lowercase()
                            .endsWith(".gif"))
                    }
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {

                        }

                        override fun onSuccess(file: File?) {
                            Logger.v(
                                "${file?.absolutePath}图片->压缩后的大小${getAutoFileOrFilesSize(
                                    file?.absolutePath
                                )}"
                            )
                            compress(file)
                        }

                        // On failure only a log is written. compress is never called for that
                        // image, so callers cannot count on one callback per selection.
                        override fun onError(e: Throwable?) {
                            Logger.e("图片压缩失败:${e?.message}")
                        }
                    })
                    .launch()
            } else {
                // The original file is passed as is.
                compress(imgFile)
            }
        } else ToastExt.showShort("图片获取失败")
    }


}

/**
 * Unlike doPictureCompress, all paths go through one compression and one callback with the whole
 * list. An empty or null path list is dropped by the filter, with no toast and no callback.
 */
fun Intent?.doCompressList(compress: (fileList: List<File>) -> Unit){
    if (this == null) return
    Observable
        .just(Matisse.obtainPathResult(this))
          .filter {
            !it.isNullOrEmpty()
        }
        .map {
            // get() compresses synchronously inside map, and the step finishes only after every
            // file is done. Any exception it throws goes to the error consumer below instead of
            // compress.
            Luban.with(BaseApplication.mApplication)
                .load(it)
                .ignoreBy(500)
                .filter { path ->
                    !(TextUtils.isEmpty(path) || path.lowercase().endsWith(".gif"))
                }
                .setFocusAlpha(false)
                .get()
        }
          .compose(RxUtil.schedule())
        .subscribe({
            compress(it)
        }, {
            Logger.e("图片压缩失败:${it.message}")
        })

}
/**
 * A null activity does nothing. All three permissions must be granted before the picker opens.
 * Otherwise a dialog offers to open the app's settings page.
 */
fun openAvatarPermission(act: AppCompatActivity?, code: Int, circle:Boolean=true, cropX: Int = 0, cropY: Int = 0, select:Int=1, cropStyle: CropImageView.Style = CropImageView.Style.CIRCLE){
    act?.let {
        it.run {
            RxPermissions(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe {
                        // RxPermissions emits a single true only when every requested permission
                        // is granted.
                        when (it) {
                            true ->
                                chooseImage(this,code,circle,cropX,cropY,select,cropStyle)
                            else -> MessageDialog.show(this, R.string.perm_common, R.string.perm_pick_image,
                                    R.string.permissions_open,true)
                                  .setOnOkButtonClickListener { baseDialog, _ ->
                                      Utils.openAppSetting(this)
                                      baseDialog.doDismiss()
                                      false
                                  }
                        }
                    }

        }

    }
}
/**
 * circle ：是否裁剪功能
 * cropX :裁剪的宽度 cropY:裁剪的高度
 */
fun chooseImage(activity:Activity,code:Int,circle:Boolean, cropX: Int = 0, cropY: Int = 0, select:Int=1, cropStyle: CropImageView.Style){
    // The picker shows only images. Its result comes back to the activity with requestCode code.
    val ofImage = Matisse.from(activity).choose(MimeType.ofImage(), false)
    // The capture authority is the package name plus ".chat.fileprovider". It must match a
    // FileProvider declared for the app, or camera capture cannot hand over its file.
    val selectionCreator = ofImage.showSingleMediaType(true)
            .countable(true)
            .captureStrategy(CaptureStrategy(true, BaseApplication.mApplication.packageName + ".chat.fileprovider"))
            .maxFileLength(20)
            .maxSelectable(select).isCrop(circle)
    selectionCreator.capture(true)
    // Circle mode saves a 512x512 output. The crop frame is the screen width minus 51dp on each
    // side: at 1080px wide and density 3, that is 1080 - 153 = 927px square.
    if (circle){
        selectionCreator.cropStyle(cropStyle).isCropSaveRectangle(false).cropOutPutX(512).cropOutPutY(512)
                .cropFocusWidth(width() - dp2px(51)).cropFocusHeight(width() - dp2px(51))
    }else if (cropX!=0 && cropY!=0){
        // Rectangle cropping applies only when circle is false and both sizes are non-zero. The
        // output and frame are both cropX by cropY pixels. Otherwise isCrop(false) stays in force
        // and no crop is shown.
        selectionCreator.isCrop(true).cropStyle(CropImageView.Style.RECTANGLE).isCropSaveRectangle(true).cropOutPutX(cropX).cropOutPutY(cropY)
                .cropFocusWidth(cropX).cropFocusHeight(cropY)
    }

    selectionCreator.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.3f)
            .imageEngine(GlideEngine())
            .setOnSelectedListener { uriList, pathList ->
                if(uriList.size>0 && pathList.size>0)
                Logger.d("ShuoImage","${uriList.size} ${uriList[0]} ${pathList.size} ${pathList[0]}")
            }
            .forResult(code)
}

/**
 * A null content leaves any existing value for that key untouched rather than removing it.
 */
inline fun <K, V> MutableMap<K, V>.putExt(key: K, content: V?) {
    content?.let {
        this[key] = it
    }
}

/**
 * 防止数据重复且数据刷新一次
 * */

fun <T> BaseQuickAdapter<T, BaseViewHolder>.deduplicationData(list: List<T>) {
    // Matches use ==, that is equals. An incoming item replaces the first equal element in place,
    // or is appended if none matches. A repeat within list replaces the copy added earlier.
    list.forEach {
        val found = data.find { item ->
            it == item
        }
        if (found == null) {
            addData(it)
        } else {
            val indexOf = data.indexOf(found)
            if (indexOf < data.size) {
                data[indexOf] = it
            } else return
        }
    }

    // In-place replacements do not notify the adapter, so one full refresh at the end redraws
    // every row.
    notifyDataSetChanged()


}


/**
 * 防止数据重复且数据刷新一次
 * */

fun <T> MutableList<T>.onDuplication(data: List<T>?) {
    // The same merge on a plain list, with no notification. For example, [A,B] merged with [B',C],
    // where B' equals B, becomes [A,B',C]. A null or empty data leaves the list unchanged.
    if (data.isNullOrEmpty()) return
    data.forEach {
        val found = this.find { item ->
            it == item
        }
        if (found == null) {
            add(it)
        } else {
            val indexOf = indexOf(found)
            if (indexOf < size) {
                set(indexOf, it)
            } else return
        }

    }

}
/**
 * 替换upload方法
 */
inline fun <reified K, reified V> MutableMap<K,V>.coverUploadArgument(map: Map<String,String>){
    // Each string value becomes a text/plain body. An existing entry with the same name is
    // overwritten.
    for (name in map.keys) {
        map[name]?.let { convertToRequestBody(it) }?.let {
            // K and V are reified, so these runtime checks work. Entries are added only when a
            // String is a K and a RequestBody is a V, as in MutableMap<String, RequestBody>.
            // Otherwise nothing is added and no error is raised.
            if (name is K && it is V) this.put(name, it)
        }
    }
}
fun convertToRequestBody(param: String): RequestBody {
    // OkHttp encodes a String body as UTF-8 when the media type names no charset.
    return param.toRequestBody("text/plain".toMediaTypeOrNull())
}

@Throws(PackageManager.NameNotFoundException::class)
fun Context?.isMainProcess(): Boolean {
    if (this == null) return false

    // The main process carries the application's process name. This returns false when no running
    // process has this pid.
    val mainProcessName = applicationInfo.processName
    val myPid = android.os.Process.myPid()
    return isPidOfProcessName(this, myPid, mainProcessName)
}

/**
 * The first running process with a matching pid decides the result. A null name returns false.
 */
private fun isPidOfProcessName(context: Context, pid: Int, processName: String?): Boolean {
    if (processName == null) return false
    (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses.forEach {
        if (it.pid == pid) {
            return it.processName == processName
        }
    }
    return false
}

/**
 * Catches Exception only, so Errors still propagate. Being inline lets action use a non-local
 * return from the caller.
 */
inline fun tryCatchFunction(action: () -> Unit) {
    try {
        action.invoke()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * A null context skips the load. A finishing or destroyed Activity also returns early, so no load
 * starts for a screen that is going away.
 */
fun ImageView.setImageUrl(context: Context?, imgUrl: String? = ""){
    context?.run {
        if (this is Activity){
            if (isFinishing || isDestroyed) return
        }
        EasyGlideApp.with(this)
            .load(imgUrl)
            .into(this@setImageUrl)
    }
}

/**
 * radius is in pixels. CenterCrop runs before RoundedCorners, so the corners are cut on the
 * already-cropped image.
 */
fun ImageView.setImageRadiusUrl(context: Context?, imgUrl: String = "",radius:Int){
    context?.run {
        if (this is Activity){
            if (isFinishing || isDestroyed) return
        }
        EasyGlideApp.with(this)
            .load(imgUrl)
            .transform(
                CenterCrop(),
                RoundedCorners(radius)
            )
            .into(this@setImageRadiusUrl)
    }
}
/**
 * A call with only a context and url resolves to the two-argument overload above, which sets no
 * placeholder. pla must be passed to reach this one.
 */
fun ImageView.setImageUrl(context: Context?, imgUrl: String? = "",pla:Int=R.drawable.ic_default_head){
    context?.run {
        if (this is Activity){
            if (isFinishing || isDestroyed) return
        }
        EasyGlideApp.with(this)
            .load(imgUrl)
            .placeholder(pla)
            .into(this@setImageUrl)
    }
}

fun String?.imgSize(w:Int= 120,h:Int= 120):String? =
    if (this.isNullOrEmpty()) this else if (!this.contains("?") && this.startsWith("http")) "$this?x-oss-process=image/resize,h_$h,w_$w,m_fill,limit=0"
    else this

/**
 * Passing the placeholder explicitly selects the three-argument overload.
 */
fun ImageView.setLabelUrl(context: Context?, imgUrl: String? = ""){
    setImageUrl(context,imgUrl,R.drawable.labe_placeholder)
}

/**
 * A null badge does nothing. Otherwise the badge is always made visible and resized by count.
 */
fun MsgView?.show(num: Int) {
    if(this == null)return
    val lp = layoutParams
    val dm = resources.displayMetrics
    visibility = View.VISIBLE
    // Zero or negative counts show a plain dot of 8dp by 8dp, which is 24px at density 3.
    if (num <= 0) {//圆点,设置默认宽高
        this.setStrokeWidth(0)
        this.text = ""
        lp.width = (8 * dm.density).toInt()
        lp.height = (8 * dm.density).toInt()
        // The layout params are reassigned after changing them, so that the new size is laid out.
        layoutParams=lp
    } else {
        lp.height = (20 * dm.density).toInt()
        // One digit gives a fixed 20dp circle. Two digits give a 20dp-high badge whose width wraps
        // the text, with 6dp side padding.
        if (num in 1..9) {
            lp.width = (20 * dm.density).toInt()
            text = num.toString()
        } else if (num in 10..99) {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            setPadding((6 * dm.density).toInt(), 0, (6 * dm.density).toInt(), 0)
            text = num.toString()
        } else {
            // Counts above 99 are shown as the text "99".
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            setPadding((6 * dm.density).toInt(), 0, (6 * dm.density).toInt(), 0)
            text = "99"
        }
        layoutParams=lp
    }

}

/**
 * Width and height of the badge (`msgView.size = dp2px(10)`). The existing params are changed
 * without being reassigned, so the new size only applies on the next layout pass.
 */
var MsgView?.size: Int
    get() = this?.layoutParams?.width ?: 0
    set(size) {
        // A null badge is ignored. The view must already have layout params, or this line fails.
        if (this == null) return
        layoutParams.width = size
        layoutParams.height = size
    }

@Synchronized
fun isFastClick(): Boolean {
    return isFastClick(300)
}

/**
 * 检查当前点击事件是否是快速点击
 * @param interval 频率
 * @return true是，false不是
 */
@Synchronized
fun isFastClick(interval: Long): Boolean {
    // A fast click returns true without moving the timestamp, so the window counts from the last
    // accepted click. For example, with a 300 ms interval and the last accepted click at 1000, a
    // click at 1200 returns true, and a click at 1350 returns false and records 1350.
    val currentClickTime = System.currentTimeMillis()
    val delta = currentClickTime - LAST_CLOCK_TIME
    if (delta < interval) {
        return true
    }
    LAST_CLOCK_TIME = currentClickTime
    return false
}
/**
 * Starts at 0, so the first click is never fast. It is a single global value, so a click on one
 * control also throttles every other control that calls isFastClick.
 */
var LAST_CLOCK_TIME: Long = 0
