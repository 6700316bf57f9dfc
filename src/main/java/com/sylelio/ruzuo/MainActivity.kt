/*
 * Hosts the app's home screen: onCreate presents one MainPageFragment as the root scene, refreshes
 * the cached user from the server and records whether notifications and contacts access are on.
 * Deep links and one-time install parameters arrive through umlinkAdapter, which turns the query
 * map into an H5JumpEntity and posts a delayed navigation event to the home fragment group. Push
 * payloads, carried as "data" or "type" extras, are read both in onCreate and in onNewIntent. They
 * select the message tab and, for a logged-in user, run messageJump after a short delay. Install
 * parameters are requested at most once, guarded by a persisted flag that is set after either a
 * result or an error.
 */
package com.sylelio.ruzuo

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.library.base.BaseActivity
import com.base.library.base.EmptyVM
import com.base.library.base.bean.H5JumpEntity
import com.base.library.base.entity.Ext
import com.base.library.navigation.PresentAnimation
import com.base.library.net.ApiServiceManager
import com.base.library.net.utils.CacheUtil
import com.base.library.util.ChannelUtil
import com.base.library.util.GsonUtils
import com.base.library.util.MMKVUtils
import com.base.library.util.NotificationUtil
import com.base.library.util.UMTranceManager
import com.base.library.util.livepermissions.LivePermissions
import com.base.library.util.livepermissions.PermissionResult
import com.base.library.util.logi
import com.base.library.util.loge
import com.base.library.util.onRequest
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.home.MainPageFragment
import com.sylelio.ruzuo.utils.LocalSchoolManager
import com.sylelio.ruzuo.utils.MainCacheUtil
import com.sylelio.ruzuo.utils.messageJump
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import java.util.HashMap
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

/**
 * 主界面
 */
@Route(path = "/main/main_home")
class MainActivity : BaseActivity<EmptyVM, ViewBinding>() {
    /**
     * Assigned in onCreate before any onNewIntent call can reach it, which is why lateinit is used
     * here.
     */
    private lateinit var mMainHomeFragment: MainPageFragment
    /**
     * Set only in onCreate; later pushes are checked directly in onNewIntent.
     */
    private var isPush: Boolean = false
    /**
     * Holds the last non-empty install parameter map received in onInstall.
     */
    private var mInstallParams: HashMap<String, String>? = null
    private val umlinkAdapter = object : UMLinkListener {
        override fun onLink(path: String?, query_params: HashMap<String, String>?) {
            logi(this, "mob测试数据", "-----onLink-----")
            logi(this, "mob测试数据", "-----path-----" + path)
            logi(this, "mob测试数据", "-----query_params-----" + query_params)
            // Serialising the map and parsing it again fills the H5JumpEntity fields whose names
            // match the query keys.
            val jsonStr = GsonUtils.toJson(query_params)
            val entity = GsonUtils.fromJson(jsonStr, H5JumpEntity::class.java)
            // Types 1 and 2 post a fixed string key, while 3 and 4 post the whole entity so the
            // receiver can read its fields. Any other type posts nothing. Each event is sent after
            // 1500 ms, not immediately.
            when (entity.type) {
                1 -> LiveEventBus.get<Any>("NAVIGATION_MAIN_HOME_FRAGMENT_GROUP").postDelay("NAVIGATION_HOME_START", 1500)
                2 -> LiveEventBus.get<Any>("NAVIGATION_MAIN_HOME_FRAGMENT_GROUP").postDelay("NAVIGATION_BEGIN_FRAGMENT_ONE", 1500)
                3,
                4 -> {
                    LiveEventBus.get<Any>("NAVIGATION_MAIN_HOME_FRAGMENT_GROUP").postDelay(entity, 1500)
                }
            }
        }

        override fun onInstall(install_params: HashMap<String, String>?, uri: Uri?) {
            logi(this, "mob测试数据", "-----install_params-----" + install_params + ",url:" + uri)
            // Work continues when either the parameter map is non-empty or the URI string is
            // non-empty.
            if (install_params?.isNotEmpty() == true || uri.toString().isNotEmpty()) {
                if (install_params?.isNotEmpty() == true) {
                    mInstallParams = install_params
                }
                if (uri.toString().isNotEmpty()) {
                    // Passing this same listener means a link found in the URI also ends up in
                    // onLink.
                    MobclickLink.handleUMLinkURI(this@MainActivity, uri, this)
                }
                // The install parameters go through the same jump handling as a link.
                if (install_params?.isNotEmpty() == true) {
                    onLink(null, install_params)
                }
            }
            // The flag is stored whether or not anything was found, so initUMLink skips the
            // request on every later launch.
            MMKVUtils.get().encode(KEY_HAS_GET_INSTALL_PARAMS, true)
        }

        override fun onError(error: String?) {
            logi(this, "mob测试数据", error.toString())

            // Stored on error as well, so a failed fetch is not retried.
            MMKVUtils.get().encode(KEY_HAS_GET_INSTALL_PARAMS, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UMTranceManager.getInstance().getMobAgent("home_onshow")
        initUMLink()
        // Opened from a push (MixPushActivity passes its payload as these extras).
        isPush = isPushIntent(intent)
        pushIntent(intent)
        // Pops every back stack entry, so the fresh MainPageFragment created below becomes the
        // only scene.
        if (savedInstanceState != null) {
            supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        mMainHomeFragment = MainPageFragment()
        if (isPush) {
            val bundle = Bundle()
            // The fragment reads this argument and opens on the message tab.
            bundle.putString(MainPageFragment.KEY_SELECTED_TAB, MainPageFragment.FRAGMENT_MESSAGE)
            mMainHomeFragment.arguments = bundle
        }
        mMainHomeFragment.setAnimation(PresentAnimation.None)
        // The root scene must be registered against the container before present is called.
        setActivityRootFragment(mMainHomeFragment.sceneId, R.id.shuo_main_content)
        present(mMainHomeFragment)
        LocalSchoolManager.getLocalHeigherSchool(lifecycleScope)
        refreshUserInfo()
        checkAdvertisingVersion()
        //权限是否开启
        val readContacts = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)

        // Records the notification setting as off ("关") or on ("开").
        UMTranceManager.getInstance().getMobAgent("permission_noti", if (!NotificationUtil.isNotifyEnabled(this)) "关" else "开")
        UMTranceManager.getInstance().getMobAgent("permission_contact", if (readContacts == PackageManager.PERMISSION_GRANTED) "开" else "关")
    }

    /**
     * 监测广告渠道版本
     */
    private fun checkAdvertisingVersion() {
        //渠道监测：ADVERTISING:广告渠道
        if (ChannelUtil.isAdvertising() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //权限请求
            onPermission()
        }
    }

    /**
     * 刷新用户信息
     */
    private fun refreshUserInfo() {
        if (MainCacheUtil.isLogin()) {
            val user = CacheUtil.getUser()
            ApiServiceManager.getMimeClient().userDetailInfo(user?.user_id.toString()).onRequest({
                if (it != null) {
                    val newUser = it.user
                    // The response replaces the cached user only when its user_id matches the id
                    // of the cached user the request was made for.
                    if (user?.user_id == newUser?.user_id) {
                        if (newUser != null) {
                            CacheUtil.setUser(newUser, false)
                            // When the base profile check fails, the user is routed to the
                            // user-init page in base-update mode.
                            if (!newUser.checkUserBaseInfo()) {
                                ARouter.getInstance().build("/login/login_userinit").withString("LOGIN_USER_INIT_GROUP", "LOGIN_USER_INIT_BASE_UPDATE").navigation()
                            }
                        }
                    }
                }
                // Runs for every response, even a null one, in which case null share info is
                // stored.
                CacheUtil.setUserShareInfo(it?.share)
            })  //个人信息是否完善
        }
    }

    /**
     * 权限动态申请
     */
    private fun onPermission() {
        // Callbacks are tied to this activity's lifecycle, and each of the three results is only
        // logged.
        LivePermissions(this as AppCompatActivity)
                .request(Manifest.permission.READ_PHONE_STATE)
                .observe(this, Observer {
                    when (it) {
                        is PermissionResult.Grant -> {
                            //权限被通过
                            logi(this, "Grant")
                        }
                        is PermissionResult.Rationale -> {
                            //权限没这么简单被通过
                            logi(this, "Rationale")
                        }
                        is PermissionResult.Deny -> {
                            //权限被拒绝
                            logi(this, "deny")
                        }
                    }
                }
                )
    }

    companion object {
        /**
         * MMKV key for the persisted "install parameters already fetched" flag.
         */
        private const val KEY_HAS_GET_INSTALL_PARAMS = "key_Has_Get_Install_Params"
    }

    /**
     * 初始化Umlink，获取是否有邀请注册或者业务跳转
     */
    private fun initUMLink() {
        // A URI on the launching intent is handled on every creation, before the one-time install
        // check.
        val data = intent.data
        if (data != null) {
            MobclickLink.handleUMLinkURI(this, data, umlinkAdapter)
        }
        //获取安装参数，只需获取一次
        if (MMKVUtils.get().decodeBoolean(KEY_HAS_GET_INSTALL_PARAMS, false)) {
            return
        }
        // The install parameters are requested 2000 ms after creation rather than at once.
        Handler().postDelayed(Runnable {
            MobclickLink.getInstallParams(this, umlinkAdapter)
        }, 2000)
    }

    override fun registerDefUIChange() {

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Links and pushes that arrive while the activity is already running take the same
            // paths as at launch.
            MobclickLink.handleUMLinkURI(this, intent.data, umlinkAdapter)
            pushIntent(intent)
            // A push delivered to the running activity also selects the message tab.
            if (isPushIntent(intent)) {
                mMainHomeFragment.pushIntent()
            }
        }
    }

    /**
     * Either extra on its own is enough for an intent to count as a push.
     */
    private fun isPushIntent(intent: Intent?): Boolean =
        intent?.hasExtra("data") == true || intent?.hasExtra("type") == true

    /**
     * 推送消息跳转
     */
    fun pushIntent(intent: Intent?) {
        if (MainCacheUtil.isLogin()) {
            // A jump is scheduled only when the Ext payload is present and has a jump_type.
            val data = intent?.getParcelableExtra<Ext>("data")
            val type = intent?.getStringExtra("type")
            val params = intent?.getStringExtra("params")
            if (data != null && data.jump_type != null) {
                // Waits 600 ms, then ensureActive stops the jump if the scope was cancelled
                // meanwhile, for example by onDestroy. "推送" labels the jump as coming from a push,
                // and cancel() then ends this coroutine's own job.
                lifecycleScope.async {
                    delay(600)
                    ensureActive()
                    messageJump(this@MainActivity, data.jump_type!!, data.private_id, data.jump_address, params, null, "推送", null, type)
                    cancel()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the lifecycle scope also drops any push jump still waiting.
        lifecycleScope.cancel()
        loge(this, "MainActivity:onDestroy")
    }

    /**
     * Because super is not called, nothing is written to outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // 不保存状态
    }

    /**
     * Back sends the whole task to the background instead of finishing this activity, and
     * returning true marks the press as handled.
     */
    override fun handleBackPressed(): Boolean {
        this.moveTaskToBack(true)
        return true
    }
}
