/*
 * Starts the profile-completion flow by making a UserInitFragment the root scene of this activity
 * and presenting it. The fragment's flag depends only on the launch extra.
 */
package com.cydalor.login

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.library.base.BaseActivity
import com.base.library.base.EmptyVM
import com.base.library.navigation.PresentAnimation
import com.base.library.util.RouteUtils
import com.cydalor.login.databinding.LoginJumpCommonActivityBinding
import com.cydalor.login.fragment.UserInitFragment

/**
 * 补全资料入口（/login/login_userinit）：extra LOGIN_USER_INIT_GROUP 为 LOGIN_USER_INIT_BASE_UPDATE 时，
 * 以不可返回的 UserInitFragment 为根页面。
 */
@Route(path = "/login/login_userinit")
class LoginUserInitActivity : BaseActivity<EmptyVM, LoginJumpCommonActivityBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // True only for the base-update group value; any other value, or no extra at all, gives
        // false.
        val isPerfect = intent.getStringExtra(RouteUtils.LOGIN_USER_INIT_GROUP) == RouteUtils.LOGIN_USER_INIT_BASE_UPDATE
        val fragment = UserInitFragment.newInstance(isPerfect)
        fragment.animation = PresentAnimation.None
        // The fragment is registered as root under its sceneId in login_jump_content before
        // present() shows it.
        setActivityRootFragment(fragment.sceneId, R.id.login_jump_content)
        present(fragment)
    }

    /**
     * Left empty, so the BaseActivity default for this hook does not run.
     */
    override fun registerDefUIChange() {
    }
}
