/*
 * Callback taking a code and message that removes userEntity from the fragment's
 * mGroupInviteBuddyDialog and then toasts the message, whatever the code is.
 */
package com.sylelio.ruzuo.group

import com.base.library.base.entity.UserEntity
import com.base.library.util.toast

class InviteUserRemoveCallback(
    private val runEntity: UserEntity,
    private val fragment: GroupDetailFragment,
    private val userEntity: UserEntity
) : (Int, String?) -> Unit {
    override fun invoke(code: Int, msg: String?) {
        fragment.mGroupInviteBuddyDialog.removeAddUser(userEntity)
        toast(msg)
    }
}
