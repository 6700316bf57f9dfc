package com.sylelio.ruzuo.group

class FollowGroupSuccess(private val outer: FollowGroupLambda) : () -> Unit {
    /**
     * Reloads group detail first, then posts the follow event with -1.
     */
    override fun invoke() {
        outer.fragment.getGroupDetail(outer.fragment.mGroupId)
        outer.fragment.postFollowEvent(-1)
    }
}
