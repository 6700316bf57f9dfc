/*
 * Hosts PersonalsFragment, created with the flag true, as this activity's root scene and presents
 * it with no animation.
 */
package com.sylelio.ruzuo.jump

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.library.base.BaseActivity
import com.base.library.base.EmptyVM
import com.base.library.databinding.ActivityMainBinding
import com.base.library.navigation.PresentAnimation
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.mine.PersonalsFragment

/**
 * Route /main/main_mine: hosts the profile completion page (PersonalsFragment in onboarding mode).
 */
@Route(path = "/main/main_mine")
class JumpPersonalActivity: BaseActivity<EmptyVM, ActivityMainBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The true flag selects the onboarding mode of PersonalsFragment.
        val fragment = PersonalsFragment.newInstance(true)
        fragment.animation = PresentAnimation.None
        // The fragment's scene is registered as root in shuo_main_content before it is presented.
        setActivityRootFragment(fragment.sceneId, R.id.shuo_main_content)
        present(fragment)
    }

    /**
     * The body is empty, so this activity observes no default UI events.
     */
    override fun registerDefUIChange() {

    }
}
