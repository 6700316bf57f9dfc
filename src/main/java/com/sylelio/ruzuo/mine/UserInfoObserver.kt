/*
 * Applies a loaded user profile to MineFragment. On success it stores the user, fills the header
 * and room views and requests common follows; on failure it shows the error in the loading view.
 * For one's own profile it caches the share info and the user. For another user, a closed or
 * disabled account shows a toast, posts a RETURN_ROOM bus event and pops the fragment.
 */
package com.sylelio.ruzuo.mine

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.base.library.base.LiveData
import com.base.library.base.entity.ResponseUserEntity
import com.base.library.net.utils.CacheUtil
import com.base.library.util.logi
import com.base.library.util.toast
import com.base.library.view.LoadingView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.databinding.MainFragmentMineLayoutBinding

internal class UserInfoObserver(
    private val binding: MainFragmentMineLayoutBinding,
    private val fragment: MineFragment
) : Observer<LiveData<ResponseUserEntity>> {
    override fun onChanged(data: LiveData<ResponseUserEntity>) {
        if (data.isSuccess) {
            // mUserEntity becomes null if the response carries no user, and the calls below then
            // receive that null.
            fragment.mUserEntity = data.data?.user
            fragment.setSelfInfo(fragment.mUserEntity)
            fragment.setRoom(data.data?.room_sub, data.data?.room)
            fragment.getCommFollow()
            binding.logi("个人页测试数据：", "${data.data?.share}")
            if (fragment.isSelf) {
                CacheUtil.setUserShareInfo(data.data?.share);
                CacheUtil.setUser(fragment.mUserEntity, false);
            } else {
                // status 5: account closed; status 2 or 4: account disabled
                if(fragment.mUserEntity?.status == 5){
                    toast("该用户已注销")
                    // The payload tells listeners whether the page was opened from a room; any
                    // other source posts an empty string.
                    if (!TextUtils.isEmpty(fragment.sourceType) && "source_room" == fragment.sourceType) {
                        LiveEventBus.get<Any>("RETURN_ROOM").post("个人信息返回房间")
                    }else {
                        LiveEventBus.get<Any>("RETURN_ROOM").post("")
                    }
                    fragment.pop();
                }else if(fragment.mUserEntity?.status == 2 || fragment.mUserEntity?.status == 4) {
                    toast("该用户已被禁用")
                    if (!TextUtils.isEmpty(fragment.sourceType) && "source_room" == fragment.sourceType) {
                        LiveEventBus.get<Any>("RETURN_ROOM").post("个人信息返回房间")
                    }else {
                        LiveEventBus.get<Any>("RETURN_ROOM").post("")
                    }
                    fragment.pop();
                }
            }
        } else {
            // A null message becomes an empty error text.
            binding.loading.setError(data.message ?: "")
            binding.loading.showError()
        }
    }
}
