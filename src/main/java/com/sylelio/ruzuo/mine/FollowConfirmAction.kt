/*
 * Confirm action of the unfollow dialog: calls followUser on the shown user and clears
 * isOperatingFollow.
 */
package com.sylelio.ruzuo.mine

internal class FollowConfirmAction(private val listener: FollowClickListener) : Function0<Unit> {
    override fun invoke() {
        listener.fragment.viewModel.followUser(listener.fragment.mUserEntity!!)
        listener.fragment.isOperatingFollow = false
    }
}
