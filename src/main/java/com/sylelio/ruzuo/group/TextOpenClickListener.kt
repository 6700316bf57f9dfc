/*
 * Copies the expandable text view's open and close clicks into the entity's isOpen flag, so the
 * expanded state is kept on the GroupEntity.
 */
package com.sylelio.ruzuo.group

import com.base.library.base.entity.GroupEntity
import com.base.library.util.ExpandableTextViewManager

class TextOpenClickListener(private val data: GroupEntity) : ExpandableTextViewManager.OnTextOpenClick {
    override fun open() {
        data.isOpen = true
    }

    override fun close() {
        data.isOpen = false
    }
}
