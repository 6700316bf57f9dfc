/*
 * Tells DiffUtil how to compare ManageVoice rows: a row keeps its identity by user_id, and it is
 * redrawn when the user name, portrait, vote flag or any of its three timestamps changes.
 */
package com.base.library.util

import androidx.recyclerview.widget.DiffUtil
import com.base.library.base.entity.ManageVoice

/**
 *    desc   : ManageVoice 列表差异比较回调
 */
class AdapterItemCallback : DiffUtil.ItemCallback<ManageVoice>() {

    override fun areItemsTheSame(oldItem: ManageVoice, newItem: ManageVoice): Boolean {
        return oldItem.user_id == newItem.user_id
    }

    override fun areContentsTheSame(oldItem: ManageVoice, newItem: ManageVoice): Boolean {
        loge("areContentsTheSame:${oldItem.voice_switch_at}===${newItem.voice_switch_at}")
        // The ?. reads make two rows that both have null user_info compare equal, while null on
        // only one side counts as a change.
        return oldItem.user_info?.name == newItem.user_info?.name
                    && oldItem.user_info?.portrait == newItem.user_info?.portrait
                    && oldItem.voice_switch_at == newItem.voice_switch_at
                    && oldItem.say_at == newItem.say_at
                    && oldItem.manage_at == newItem.manage_at
                    && oldItem.user_info?.is_voted == newItem.user_info?.is_voted
    }

    override fun getChangePayload(oldItem: ManageVoice, newItem: ManageVoice): Any? {
        // The whole new item is returned as the payload, so a partial bind receives the fresh
        // data.
        return newItem;
    }

}
