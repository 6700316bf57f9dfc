/*
 * Records expand and collapse events from an expandable text view in the room entity's isOpen
 * flag, so that state lives on the shared entity.
 */
package com.sylelio.ruzuo.home.utils

import android.view.View
import com.base.library.util.ExpandableTextViewManager
import com.base.library.view.dialog.CustomDialog

class RoomTextOpenClickListener(
    private val dialogContext: RoomInfoDialogContext,
    private val view: View, // 视图
    private val dialog: CustomDialog? // 弹窗
) : ExpandableTextViewManager.OnTextOpenClick {
    /**
     * Each callback writes a fixed value, so repeated events of the same kind leave the flag
     * unchanged.
     */
    override fun open() {

        dialogContext.homeRoomEntity.isOpen = false
    }

    override fun close() {

        dialogContext.homeRoomEntity.isOpen = true
    }
}
