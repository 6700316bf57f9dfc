/*
 * A no-op success handler that ignores the UserEntity it gets.
 */
package com.sylelio.ruzuo.group

import com.base.library.base.entity.UserEntity

object GroupViewModelFollowUserSuccess :  (UserEntity) -> Unit {
    override fun invoke(p1: UserEntity) {

    }

}
