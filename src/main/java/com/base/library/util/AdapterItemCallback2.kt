/*
 * Matches ManageVoice rows by user_id, as the other callback does, but compares only user name,
 * portrait and vote flag, so timestamp changes alone cause no rebind.
 */
package com.base.library.util

import androidx.recyclerview.widget.DiffUtil
import com.base.library.base.entity.ManageVoice

/**
 *    desc   : ManageVoice 列表差异比较回调（只比较用户信息）
 */
class AdapterItemCallback2 : DiffUtil.ItemCallback<ManageVoice>() {

    override fun areItemsTheSame(oldItem: ManageVoice, newItem: ManageVoice): Boolean {
        return oldItem.user_id == newItem.user_id
    }

    override fun areContentsTheSame(oldItem: ManageVoice, newItem: ManageVoice): Boolean {
        return oldItem.user_info?.name == newItem.user_info?.name
                && oldItem.user_info?.portrait == newItem.user_info?.portrait
                && oldItem.user_info?.is_voted == newItem.user_info?.is_voted
    }

    override fun getChangePayload(oldItem: ManageVoice, newItem: ManageVoice): Any? {
        // Returning the new item as the payload lets the adapter update a row without a full
        // rebind.
        return newItem;
    }

}
