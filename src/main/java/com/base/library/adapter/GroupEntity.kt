package com.base.library.adapter

/**
 * One row of a [GroupAdapter]: the view type picks the holder, data is handed to its bindVH.
 */
class GroupEntity(val viewType: Int, val data: Any)
