/*
 * Shows the login flow: on creation it makes a new LoginFragment the activity's root scene in
 * login_jump_content and presents it with no animation, and the companion's starter opens this
 * activity as the only one of a fresh task.
 */
package com.cydalor.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.library.base.BaseActivity
import com.base.library.base.EmptyVM
import com.base.library.navigation.PresentAnimation
import com.cydalor.login.databinding.LoginJumpCommonActivityBinding
import com.cydalor.login.fragment.LoginFragment

/**
 * 登录入口：根页面为 LoginFragment，其后的登录页面都在 login_jump_content 中 present。
 */
@Route(path = "/login/login_launcher")
class LoginActivity : BaseActivity<EmptyVM, LoginJumpCommonActivityBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = LoginFragment.newInstance()
        fragment.animation = PresentAnimation.None
        setActivityRootFragment(fragment.sceneId, R.id.login_jump_content)
        present(fragment)
    }

    override fun registerDefUIChange() {
    }

    companion object {
        /** 打开登录页，并关掉当前任务里的其他页面（启动页、退出登录前的页面） */
        fun startLoginActivity(activity: Activity) {
            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, so
            // both are set; login becomes the task's only activity, and back leaves the app.
            activity.startActivity(
                Intent(activity, LoginActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}
