package com.sylelio.ruzuo.group

class FollowGroupSuccess(private val outer: FollowGroupLambda) : () -> Unit {
    /**
     * Reloads group detail first, then posts the follow event with 2 (not following).
     */
    override fun invoke() {
        outer.fragment.getGroupDetail(outer.fragment.mGroupId)
        outer.fragment.postFollowEvent(2)
    }
}
