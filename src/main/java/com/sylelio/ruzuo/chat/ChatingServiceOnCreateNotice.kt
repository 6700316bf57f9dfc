/*
 * Callback that, when the room item's sender differs from the cached current user, sets
 * service.showNotice and removes this room's id key from the SHOWNOTICE_LIST MMKV store.
 */
package com.sylelio.ruzuo.chat

import com.base.library.base.entity.SockRommInf
import com.base.library.net.utils.CacheUtil
import com.tencent.mmkv.MMKV

class ChatingServiceOnCreateNotice(private val service: ChatingService, private val item: Any) :
    () -> Unit {
    override fun invoke() {
        // item must be a SockRommInf, or the cast throws.
        val from = (item as SockRommInf).from
        if (from?.user_id != CacheUtil.getUser()?.user_id) {
            service.showNotice = true

            var mmkv = MMKV.mmkvWithID(ChatingService.SHOWNOTICE_LIST)
            mmkv?.remove(service.roomId.toString())
        }
    }
}
