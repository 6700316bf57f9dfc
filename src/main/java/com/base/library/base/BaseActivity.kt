/*
 * The base screen that subclasses build on. onCreate swaps the AutoSize width and height when the
 * width is the larger, requests an orientation and registers the activity with the application. It
 * then inflates the view binding or a layout id and creates the view model, which it adds as a
 * lifecycle observer before calling registerDefUIChange, initView and initData in that order. The
 * view model class is read by reflection from the generic type arguments. One TipDialog field
 * backs the progress-dialog helpers, and LAST_CLOCK_TIME holds the state for the fast-click
 * checks.
 */
package com.base.library.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.base.library.BaseApplication
import com.base.library.R
import com.base.library.navigation.NavigationActivity
import com.base.library.util.ToastExt
import com.base.library.util.Utils
import com.base.library.util.showTips
import com.base.library.view.dialog.TipDialog
import com.bytedance.applog.tracker.Tracker
import com.dylanc.viewbinding.ViewBindingUtil
import com.umeng.socialize.UMShareAPI
import java.lang.reflect.ParameterizedType
import java.util.Locale
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : NavigationActivity() {
    protected var toolbar: Toolbar? = null
    lateinit var viewModel: VM

    /**
     * Time in milliseconds of the last click that isFastClick let through; it starts at zero, so
     * the first check returns false.
     */
    var LAST_CLOCK_TIME: Long = 0L
    private var dialog: TipDialog? = null

    /**
     * Stays null when generic inflation throws and the layout-id path in initViewDataBinding is
     * used instead.
     */
    protected var mBinding: VB? = null //视图绑定器

    override fun onCreate(savedInstanceState: Bundle?) {
        // AutoSize is given portrait dimensions: a stored 1920 by 1080 becomes width 1080 and
        // height 1920; if the width is not larger, nothing changes.
        val sizeConfig = AutoSizeConfig.getInstance()
        if (sizeConfig.screenWidth > sizeConfig.screenHeight) {
            val screenWidth = sizeConfig.screenWidth
            AutoSizeConfig.getInstance().screenWidth = sizeConfig.screenHeight
            AutoSizeConfig.getInstance().screenHeight = screenWidth
        }
        fixAndroidN()
        super.onCreate(savedInstanceState)
        // Adds this activity to the application's list before any content or view model exists.
        BaseApplication.mApplication.addActivity(this)
        // This also creates viewModel, which is lateinit, so it must run before the observer is
        // added.
        initViewDataBinding()
        lifecycle.addObserver(viewModel) //生命周期绑定viewmodel
        // Abstract, so every subclass must supply it; it runs after viewModel exists, so observers
        // can be attached to it here.
        registerDefUIChange()
        initView(savedInstanceState) //初始化控件
        initData() //业务逻辑
    }

    open fun initView(savedInstanceState: Bundle?) {}

    /**
     * Not called by onCreate; a subclass calls it after the content is set, because it looks up
     * R.id.toolbar in the current layout and does nothing when no such view exists.
     */
    open fun setToolbar() {
        toolbar = findViewById(R.id.toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            if (supportActionBar != null) {
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                supportActionBar!!.title = ""
            }
            // The navigation icon reports the click to Tracker first, then behaves as the back
            // button.
            toolbar!!.setNavigationOnClickListener { view: View? ->
                Tracker.onClick(
                    view
                )
                onBackPressed()
            }
        }
    }

    open fun initData() {}

    abstract fun registerDefUIChange()

    /**
     * API 26 不锁定方向，其余版本固定竖屏
     */
    private fun fixAndroidN() {
        // Only API 26 leaves the orientation unspecified; every other level locks portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * 获取布局ID
     *
     * @return 布局ID
     */
    open fun getLayoutId(): Int = 0

    /**
     * Splits a count of seconds: 3725 gives hour 1, min 2, second 5 and prints 01:02:05, while 125
     * has no hours and prints 02:05.
     */
    protected fun getStringTime(cnt: Int): String {
        val hour = cnt / 3600
        val min = (cnt % 3600) / 60
        val second = cnt % 60
        var strtime: String = if (hour > 0) {
            String.format(
                Locale.CHINA,
                "%02d:%02d:%02d",
                hour,
                min,
                second
            )
        } else {
            String.format(Locale.CHINA, "%02d:%02d", min, second)
        }
        return strtime
    }

    protected fun setColor(resId: Int): Int {
        return ContextCompat.getColor(this, resId)
    }

    protected fun setDrawable(resId: Int): Drawable? =
        ContextCompat.getDrawable(this, resId)

    protected fun showKeyboard(view: View) {
        // Waits 200 ms, then focuses the view and asks for the keyboard; if the service is not an
        // InputMethodManager, the safe cast gives null and nothing is shown.
        view.postDelayed({
            view.requestFocus()
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }, 200)
    }

    protected fun hideKKeyboard(view: View) {
        Utils.hideKeyboard(view)
    }

    protected open val isGrantedDrawOverlays: Boolean
        /**
         * Below API 23, permission is reported as granted without calling Utils.
         */
        protected get() = if (Build.VERSION.SDK_INT >= 23) {
            Utils.isGrantedDrawOverlays()
        } else {
            true
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results to the share SDK and then to each fragment in supportFragmentManager;
        // fragments nested inside those fragments are not reached here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        val fragments = supportFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            for (fragment in supportFragmentManager.fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun initViewDataBinding() {
        try {
            // Resolves VB from the generic type arguments; when that throws
            // IllegalArgumentException, the layout id is used, and an id of 0 leaves no content
            // set.
            mBinding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
            setContentView(mBinding!!.root)
        } catch (e: IllegalArgumentException) {
            if (getLayoutId() != 0) {
                setContentView(getLayoutId())
            }
        }
        // Runs whichever way inflation went, so viewModel is always initialised before onCreate
        // continues.
        createViewModel()
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel() {
        // Uses the first view-model type argument found walking up the superclasses, so a screen
        // extending a screen gets its parent's; none found falls back to BaseViewModel.
        val modelClass = generateSequence<Class<*>>(javaClass) { it.superclass }
            .map { it.genericSuperclass }.filterIsInstance<ParameterizedType>()
            .map { it.actualTypeArguments[0] }.filterIsInstance<Class<*>>()
            .firstOrNull { BaseViewModel::class.java.isAssignableFrom(it) } ?: BaseViewModel::class.java
        // The instance lives in this activity's ViewModelStore, so the provider returns the same
        // object when the store is kept across a configuration change.
        viewModel = ViewModelProvider(this, ViewModelFactory()).get(modelClass as Class<VM>)
    }

    protected fun showToast(content: String?) {
        // Null or empty text shows no toast.
        if (content.isNullOrEmpty()) return
        ToastExt.showShort(content)
    }

    protected fun showToast(resId: Int) {
        ToastExt.showShort(resId)
    }

    protected override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // In landscape, AutoSize recomputes the global density for the new configuration.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSize.autoConvertDensityOfGlobal(this)
        }
    }

    protected fun showProgressDialog() {
        // Only one dialog at a time: while one is showing, a second call does nothing.
        if (dialog != null && dialog!!.isShow) return
        dialog = showTips(this)
    }

    protected fun hideProgressDialog() {
        // Dismisses only a dialog that is showing; the reference is kept, so showProgressDialog
        // checks isShow next time.
        if (dialog != null && dialog!!.isShow) {
            dialog!!.doDismiss()
        }
    }

    protected fun updateProgressDialog(msg: String) {
        if (dialog != null && dialog!!.isShow) {
            dialog!!.setMessage(msg)
        }
    }

    @Synchronized
    fun isFastClick(): Boolean {
        return isFastClick(300)
    }

    @Synchronized
    fun isFastClick(interval: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        // A click inside the interval is rejected and does not move the timestamp. With 300 ms,
        // clicks at t, t+200 and t+350 give false, true and false, because t+350 is measured from
        // t.
        return if (currentTime - LAST_CLOCK_TIME < interval) {
            true
        } else {
            LAST_CLOCK_TIME = currentTime
            false
        }
    }
}
