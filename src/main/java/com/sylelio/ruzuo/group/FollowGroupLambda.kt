/*
 * Asks the fragment's view model to follow group mGroupId with "-1". On success FollowGroupSuccess
 * runs through this wrapper, and on failure FollowGroupError toasts the message.
 */
package com.sylelio.ruzuo.group

class FollowGroupLambda(val fragment: GroupDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.followGroup(
            fragment.mGroupId, "-1",
            FollowGroupSuccess(this),
            FollowGroupError
        )
    }

}
