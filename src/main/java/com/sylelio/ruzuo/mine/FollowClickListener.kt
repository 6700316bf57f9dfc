/*
 * Handles the follow button on the profile page. On one's own profile it opens PersonalsFragment.
 * For another user it follows right away, or, if already following, asks first before
 * FollowConfirmAction calls followUser again.
 */
package com.sylelio.ruzuo.mine

import android.view.View
import com.base.library.util.publicDialog
import com.bytedance.applog.tracker.Tracker

internal class FollowClickListener(internal val fragment: MineFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)
        if (fragment.isSelf) {
            fragment.present(PersonalsFragment.newInstance())
            return
        }
        // Not yet following (neither 1 nor 2): follow directly, otherwise ask before unfollowing
        if (fragment.mUserEntity?.is_follow != 1 && fragment.mUserEntity?.is_follow != 2) {
            fragment.viewModel.followUser(fragment.mUserEntity!!)
            // Set true on a direct follow; FollowConfirmAction sets it false instead.
            fragment.isOperatingFollow = true
            return
        }
        fragment.requireContext().publicDialog(
            "确定取消关注${fragment.mUserEntity!!.name}吗", "",
            FollowConfirmAction(this),
            "取消关注", "点错了"
        )
    }
}
