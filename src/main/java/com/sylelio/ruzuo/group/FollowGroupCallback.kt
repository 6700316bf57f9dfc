/*
 * Handles the result of a follow or unfollow request for a group. In default-UI mode it reports
 * through the dialog, netError and msgEvent of baseViewModel. Otherwise a success broadcasts the
 * new follow state on the "EVENT_GROUP" LiveEventBus channel before calling success, and failures
 * go to the errors lambda. The act and groupId passed at construction decide what is broadcast, so
 * one instance belongs to a single request. btn is re-enabled on every outcome.
 */
package com.sylelio.ruzuo.group

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.base.library.base.BaseViewModel
import com.base.library.base.entity.GroupDataEntity
import com.base.library.base.entity.InterestEntity
import com.base.library.event.Message
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.vm.ResultError
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.disposables.Disposable

internal class FollowGroupCallback(private val baseViewModel: BaseViewModel,
                                   private val btn: View?,
                                   private val useDefUI: Boolean,
                                   private val liveData: MutableLiveData<Any>?,
                                   private val isShowNetErrorTip: Boolean,
                                   private val act: String?,
                                   private val groupId:String?,
                                   private val success:()->Unit = GroupDetailEmptyAction,
                                   private val errors:(code:Int,msg:String?)->Unit = FollowGroupErrorNoop):HttpDefaultResult<Any>(){
    override fun onSuccess(t: Any?) {
        btn?.run { isEnabled = true }
        if (useDefUI) {
            baseViewModel.defUI.dismissDialog.call()
            liveData?.value = t
        } else {
            // The cast throws unless t is a non-null GroupDataEntity, and it runs before the event
            // is posted.
            val llx = t as GroupDataEntity
            // An act of "-1" maps to is_follow 2 (not following). Any other act, including null, maps to 1.
            val isFollow =
                    if(act == "-1"){
                        2
                    }else{
                        1
                    }
            // groupId is parsed as an Int: "42" becomes 42, while a null or non-numeric value such
            // as "abc" becomes 0. Observers of EVENT_GROUP receive an InterestEntity with that id
            // and isFollow.
            LiveEventBus.get<Any>("EVENT_GROUP").post(InterestEntity(group_id = groupId?.toIntOrNull()?:0, is_follow = isFollow))
            success()
        }
    }


    override fun onError(code: Int, msg: String?) {
        super.onError(code, msg)
        btn?.run { isEnabled = true }
        if (useDefUI) {
            baseViewModel.defUI.dismissDialog.call()
            if (isShowNetErrorTip) {
                baseViewModel.defUI.netError.postSetValue(msg)
            }
        } else {
            errors(code, msg)
        }
    }

    override fun filterCode(resultError: ResultError?) {
        btn?.run { isEnabled = true }
        // A null resultError goes to errors as code -2 even when useDefUI is true.
        resultError?.run {
            if (useDefUI) {
                baseViewModel.defUI.dismissDialog.call()
                baseViewModel.defUI.msgEvent.postSetValue(Message(code, msg, error))
            } else {
                errors(code, msg)
            }
        } ?: errors(-2, "unknown error")
    }

    override fun disposable(d: Disposable?) {
        d?.run { baseViewModel.list.add(this) }
    }

}
