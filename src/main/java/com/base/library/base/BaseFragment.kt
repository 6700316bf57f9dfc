/*
 * The fragment counterpart of the activity base. onCreateView inflates the view binding from the
 * generic type or falls back to getLayoutId. onViewCreated creates the view model from the
 * fragment's store, or from the activity's when isShareVM is true, binds it to the lifecycle, then
 * calls registerDefUIChange and initView. lazyLoadData runs once per instance, 500 ms after
 * onVisible first sees the STARTED state. Page start and end go to MobclickAgent when
 * isMobclickAgent allows, the binding and dialog are cleared in onDestroyView, and disposableAll
 * runs in onDestroy.
 */
package com.base.library.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.base.library.BaseApplication
import com.base.library.navigation.NavigationFragment
import com.base.library.util.ToastExt
import com.base.library.util.showTips
import com.base.library.view.dialog.TipDialog
import com.dylanc.viewbinding.ViewBindingUtil
import com.umeng.analytics.MobclickAgent
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding>() :
    NavigationFragment() {
    lateinit var viewModel: VM
        protected set
    private var mChildOfContent: View? = null
    private var usableHeightPrevious = 0
    private var frameLayoutParams: FrameLayout.LayoutParams? = null
    /**
     * Set only when the attaching context is a FragmentActivity, and reset to null in onDetach.
     */
    var mActivity: FragmentActivity? = null
    /**
     * Guards lazy loading; it is not reset in onDestroyView, so a view re-created from the back
     * stack does not load again.
     */
    private var isFirst = true

    private var _binding: VB? = null

    /**
     * Null before onCreateView, after onDestroyView, or when the layout-id fallback was used.
     */
    val binding get() = _binding
    var LAST_CLOCK_TIME: Long = 0L
    protected var dialog: TipDialog? = null

    /**
     * viewModel is created in onViewCreated, so this is false when the fragment is destroyed
     * without ever having a view; onDestroy relies on it.
     */
    protected fun checkInitModel(): Boolean {
        return ::viewModel.isInitialized
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentActivity) {
            mActivity = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        try {
            // Inflates with the fragment's own layoutInflater without a parent; on failure,
            // control falls through to the layout-id path.
            _binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
            return _binding?.root
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A clickable root consumes touches, so they do not reach views beneath this fragment.
        view.isClickable = true
        createViewModel()
        lifecycle.addObserver(viewModel) //生命周期绑定viewmodel
        registerDefUIChange()
        initView(view, savedInstanceState)
        // In onViewCreated the lifecycle is not yet STARTED, so the load normally starts from
        // onResume, where the fragment still reports STARTED until the callback returns.
        onVisible()
    }

    /**
     * 注册 UI 事件
     */
    protected open fun registerDefUIChange() {}


    /**
     * 初始化控件
     */
    protected abstract fun initView(view: View, savedInstanceState: Bundle?)

    /**
     * 是否需要友盟统计页面生命周期
     */
    open fun isMobclickAgent(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        val className: String = javaClass.simpleName
        // The page name is the runtime simple class name, so each subclass reports under its own
        // name.
        if (isMobclickAgent()) MobclickAgent.onPageStart(className)
        onVisible()
    }

    override fun onPause() {
        super.onPause()
        val className: String = javaClass.simpleName
        if (isMobclickAgent()) MobclickAgent.onPageEnd(className)
    }

    private fun onVisible() {
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) { //首次可见时延迟加载
            // Tied to the view's lifecycle, so destroying the view within the 500 ms cancels the
            // delay, and ensureActive checks again before loading.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                delay(500)
                ensureActive()
                lazyLoadData() //设置数据
                cancel()
            }
            // Cleared at once, so a load cancelled during the delay is not retried for this
            // instance.
            isFirst = false
        }
    }

    /**
     * 懒加载数据
     *
     */
    protected open fun lazyLoadData() {}

    open fun statusBarColor() {}

    /**
     * 设置布局
     */
    protected abstract fun getLayoutId(): Int

    /**
     * 是否共享ViewModel，共享ViewModel需重写此方法
     *
     * @return false
     */
    open fun isShareVM(): Boolean {
        return false
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel() {
        // The first view-model type argument found walking up the superclasses, else BaseViewModel.
        val modelClass = generateSequence<Class<*>>(javaClass) { it.superclass }
            .map { it.genericSuperclass }.filterIsInstance<ParameterizedType>()
            .map { it.actualTypeArguments[0] }.filterIsInstance<Class<*>>()
            .firstOrNull { BaseViewModel::class.java.isAssignableFrom(it) } ?: BaseViewModel::class.java
        // With sharing, the activity's store returns one instance per class to every fragment of
        // that activity that asks for it; otherwise, each fragment gets its own.
        viewModel = if (isShareVM()) {
            ViewModelProvider(requireActivity().viewModelStore, ViewModelFactory())
                .get(modelClass as Class<VM>)
        } else {
            ViewModelProvider(this.viewModelStore, ViewModelFactory()).get(modelClass as Class<VM>)
        }
    }

    fun showToast(content: String?) {
        if (content.isNullOrEmpty()) return
        ToastExt.showShort(content)
    }

    protected fun showToast(resId: Int) {
        ToastExt.showShort(resId)
    }

    protected fun getComAppColor(res: Int): Int =
        ContextCompat.getColor(BaseApplication.mApplication, res)

    override fun onDestroyView() {
        // The binding is dropped before super, so the destroyed view hierarchy is not held past
        // onDestroyView.
        _binding = null
        dialog?.doDismiss()
        dialog = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (checkInitModel()) {
            viewModel.disposableAll()
        }
        super.onDestroy()
    }

    fun showProgressDialog() {
        if (dialog != null && dialog!!.isShow) return
        // The host must be an AppCompatActivity, or this cast throws.
        val activity: AppCompatActivity = activity as AppCompatActivity
        dialog = showTips(activity)
    }

    fun hideProgressDialog() {
        // Dismisses whenever a dialog reference exists, whether or not it is showing, and keeps
        // the reference.
        if (dialog != null) {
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
        return if (currentTime - LAST_CLOCK_TIME < interval) {
            true
        } else {
            LAST_CLOCK_TIME = currentTime
            false
        }
    }

}
