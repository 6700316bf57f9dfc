/*
 * Base fragment that inflates a view binding and obtains a view model, both chosen from the
 * subclass's generic arguments. On view creation it first creates the view model, scoped to the
 * fragment or, when isShareVM returns true, to the host activity. It then registers that view
 * model as an observer of the fragment lifecycle and hands off to initView. lazyLoadData is
 * scheduled once, half a second after the fragment first reports STARTED. One progress dialog is
 * held per fragment; it is hidden on pause and dismissed and dropped with the view.
 */
package com.cydalor.login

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
import com.base.library.base.BaseViewModel
import com.base.library.base.ViewModelFactory
import com.base.library.navigation.NavigationFragment
import com.base.library.util.logi
import com.base.library.util.showTips
import com.base.library.util.ToastExt
import com.base.library.view.dialog.TipDialog
import com.dylanc.viewbinding.ViewBindingUtil
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

abstract class LoginBaseFragment<VM : BaseViewModel, VB : ViewBinding> : NavigationFragment() {
    /**
     * Assigned in onViewCreated by createViewModel; checkInitModel tells code that may run earlier
     * whether it is ready.
     */
    lateinit var viewModel: VM
        protected set

    private var mChildOfContent: View? = null
    private var dialog: TipDialog? = null
    private var frameLayoutParams: FrameLayout.LayoutParams? = null
    private var usableHeightPrevious = 0

    /**
     * Holds the host only while attached, and only when the host is a FragmentActivity; null
     * otherwise.
     */
    var mActivity: FragmentActivity? = null
    private var isFirst = true

    /**
     * Cleared in onDestroyView, so binding returns null between one view's destruction and the
     * next view's creation.
     */
    private var _binding: VB? = null
    val binding: VB? get() = _binding
    protected fun checkInitModel(): Boolean = this::viewModel.isInitialized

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
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Resolves VB from the generic arguments and inflates it with the fragment's inflater; the
        // container is not used here.
        _binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A clickable root consumes touches, so taps do not reach views lying underneath this
        // fragment.
        view.isClickable = true
        this.onVisible()
        // Must run before addObserver and initView, because both read viewModel.
        createViewModel()
        lifecycle.addObserver(viewModel)
        initView(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        this.onVisible()
    }


    /**
     * 首次处于 Lifecycle.State.STARTED 时，延迟 500ms 执行一次 lazyLoadData
     */
    private fun onVisible() {
        // During onResume the lifecycle still reads STARTED, since RESUMED is set only after the
        // callback returns; the call from onViewCreated sees CREATED and does nothing.
        if (lifecycle.currentState === Lifecycle.State.STARTED) {
            if(isFirst){
                // Runs in the view lifecycle scope, so destroying the view within the 500 ms
                // cancels the delay and lazyLoadData is skipped.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    delay(500)
                    ensureActive()
                    this@LoginBaseFragment.lazyLoadData()
                    cancel()
                }
                // Cleared right after scheduling, so a run cancelled with its view is not
                // scheduled again on a later resume.
                isFirst=false
            }
        }
    }


    private fun createViewModel() {
        // For class X : LoginBaseFragment<LoginVM, XBinding>, argument 0 is LoginVM; if it is not
        // a concrete Class, BaseViewModel is used instead. Only the direct superclass is
        // inspected.
        val type = this::class.java.genericSuperclass
        if (type is ParameterizedType) {
            val cls: Class<*> =
                type.actualTypeArguments[0] as? Class<*> ?: BaseViewModel::class.java
            viewModel = if (isShareVM()) {
                // The activity's store gives every fragment of that activity the same instance for
                // this class.
                ViewModelProvider(requireActivity().viewModelStore, ViewModelFactory()).get(cls as Class<BaseViewModel>) as VM
            } else {
                ViewModelProvider(this.viewModelStore, ViewModelFactory()).get(cls as Class<BaseViewModel>) as VM
            }
        }
    }

    protected abstract fun initView(view: View, savedInstanceState: Bundle?)

    /**
     * 是不是要跟activity 共享viewmodel
     */
    open fun isShareVM(): Boolean = false

    /**
     * 懒加载的数据
     */
    protected open fun lazyLoadData() {

    }

    fun showToast(content: String?) {
        content?.let {
            if(it.isNotEmpty()){
                ToastExt.showShort(content)
            }
        }
    }

    protected fun showToast(resId: Int) {
        ToastExt.showShort(resId)
    }

    fun getComAppColor(res: Int): Int {
        return ContextCompat.getColor(BaseApplication.mApplication, res)
    }

    override fun onPause() {
        super.onPause()
        hideProgressDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.doDismiss()
        _binding = null
        dialog = null
    }

    /**
     * 显示转圈
     */
    protected fun showProgressDialog(tip: String = "") {
        // Returns early so a second call while the dialog is showing does not open another one.
        if (dialog != null && dialog!!.isShow) {
            return  // 已经显示则直接返回
        }
        logi("ShuoUser", "showProgressDialog！")
        // Requires the host activity to be an AppCompatActivity.
        dialog = (activity as AppCompatActivity).showTips(tip)
    }

    /**
     * 隐藏转圈
     */
    fun hideProgressDialog() {
        dialog?.doDismiss()
    }

    /**
     * 更新加载中的等待消息
     */
    protected fun updateProgressDialog(msg: String) {
        if (dialog != null && dialog!!.isShow) {
            logi("ShuoUser", "update progress dialog $msg")
            dialog!!.setMessage(msg)
        }
    }

    /**
     * 状态栏颜色
     */
    open fun statusBarColor() {

    }
}
