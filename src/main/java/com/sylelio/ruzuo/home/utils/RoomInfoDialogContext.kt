package com.sylelio.ruzuo.home.utils

import android.app.Activity
import com.base.library.base.entity.HomeRoomEntity
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * What the room info dialog's click handlers share: the manager, the room shown, the host activity
 * and the list the room came from (null when it came from no list).
 */
class RoomInfoDialogContext(
    val manager: ListRoomDialogManager,
    val homeRoomEntity: HomeRoomEntity,
    val activity: Activity,
    val listAdapter: BaseQuickAdapter<HomeRoomEntity, *>?
)
