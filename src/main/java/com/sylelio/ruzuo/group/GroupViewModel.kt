package com.sylelio.ruzuo.group

import androidx.lifecycle.MutableLiveData

import com.base.library.base.BaseResult
import com.base.library.base.BaseViewModel
import com.base.library.base.LiveData
import com.base.library.base.entity.GroupApplyEntityResp
import com.base.library.base.entity.GroupEntity
import com.base.library.base.entity.GroupFollowsListEntity
import com.base.library.base.entity.GroupJoinStatuEntity
import com.base.library.base.entity.GroupListEntity
import com.base.library.base.entity.LabelEntity
import com.base.library.base.entity.ResponseUserEntity
import com.base.library.base.entity.UpLoadAvatarEntity
import com.base.library.base.entity.UserEntity
import com.base.library.net.ApiServiceManager
import com.base.library.net.HttpDefaultResult
import com.base.library.util.RxUtil

import io.reactivex.Observable

import java.io.File

import okhttp3.RequestBody

/**
 * Each request hands its result either to one of the LiveData fields below or to the callbacks the
 * caller passes, through the matching HttpDefaultResult callback class of this package. The default
 * error callbacks do nothing, so failures are dropped unless a caller supplies one.
 */
class GroupViewModel : BaseViewModel() {
    /**标签*/
    var mLabelList = MutableLiveData<LabelEntity?>()

    /**上传头像*/
    val uploadAvatarLiveData = MutableLiveData<LiveData<UpLoadAvatarEntity?>>()

    /**群组列表*/
    var mGroupList = MutableLiveData<LiveData<GroupListEntity?>>()

    /**群组详情*/
    var groupDataDetail = MutableLiveData<GroupEntity>()
    /**
     * Wrapped as LiveData(data). On failure the data is null and the code and message are set, so
     * observers see failed requests too.
     */
    var userDetailLiveData = MutableLiveData<LiveData<ResponseUserEntity>>()

    /**join group*/
    var joinStatus = MutableLiveData<GroupJoinStatuEntity>()
    var applyGroup = MutableLiveData<LiveData<GroupApplyEntityResp?>>()
    /**
     * Carries the list position passed to agreeJoinGroup, not a server payload. It is null when
     * the request fails.
     */
    var agreeJoinGroup = MutableLiveData<LiveData<Int?>>()

    /**
     * followListGroup writes this field and ignores the success callback it is given.
     */
    var followsList = MutableLiveData<GroupFollowsListEntity>()

    /**
     * Runs the request on the io thread and hands the reply to callback on the main thread. The
     * callbacks of this package are typed HttpDefaultResult<Any>, so the reply type is widened here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun request(observable: Observable<out BaseResult<*>>, callback: HttpDefaultResult<*>) {
        (observable as Observable<BaseResult<Any>>).compose(RxUtil.schedule())
            .subscribe(callback as HttpDefaultResult<Any>)
    }


    /**群组列表*/
    fun getGroupList(
        status: String = "",
        page: Int = 1,
        sort: String?,
        label_id: String = ""
    ) =
        // A null sort is sent as "1".
        request(
            ApiServiceManager.client.getGroupLists(status, page = page, sort = sort ?: "1", label_id = label_id),
            GroupViewModelGetGroupListCallback<GroupListEntity>(this, null, false, null, false, this, this)
        )


    fun uploadAvatar(file: File) {
        // LinkedHashMap keeps insertion order, so the form parts are built in the order type,
        // timelen, cate.
        val params = LinkedHashMap<String, String?>()
        params["type"] = "pic"
        params["timelen"] = "0"
        params["cate"] = "group_portrait"
        // only non-null values are sent as form parts
        val requestBodyMap = LinkedHashMap<String, RequestBody?>()
        for (key in params.keys) {
            val value = params[key] ?: continue
            requestBodyMap[key] = convertToRequestBody(value)
        }
        // This request goes through loginClient, while the other group calls use client or
        // mimeClient.
        request(
            ApiServiceManager.loginClient.uploadAvatar(
                requestBodyMap, filesToMultipartBodyParts(file, "file")
            ),
            GroupViewModelUploadAvatarCallback(this, null, false, null, false, this, this)
        )
    }

    /**获取群组标签*/
    fun getLabeList() {
        // On failure mLabelList is set to null, as labelListOptions does.
        request(
            ApiServiceManager.client.labelList(),
            GroupViewModelGetLabeListCallback<LabelEntity>(this, null, false, null, false, this)
        )
    }

    /**获取群组标签ops*/
    fun labelListOptions() {
        request(
            ApiServiceManager.client.labelListOptions(),
            GroupViewModelLabelListOptionsCallback<LabelEntity>(this, null, false, null, false, this, this)
        )
    }

    /**群组保存*/
    fun groupSave(
        name: String,
        portrait: String,
        introduce: String,
        group_id: String = "0",
        label_id: String,
        only_member_create: Int = 0,
        success: (() -> Unit) = GroupViewModelGroupSaveSuccess,
        errors: ((Int, String?) -> Unit) = GroupViewModelGroupSaveError
    ) =
        request(
            ApiServiceManager.client.groupSave(
                name,
                portrait,
                introduce,
                group_id,
                label_id,
                only_member_create
            ),
            GroupViewModelGroupSaveCallback<Any>(this, null, false, null, false, success, errors)
        )

    /**群组详情*/
    fun getGroupDetail(
        group_id: String = "0",
        errors: (Int, String?) -> Unit = GroupViewModelGetGroupDetailError
    ) =
        request(
            ApiServiceManager.client.getGroupDetail(group_id),
            GroupDetailCallback(this, null, false, null, false, this, errors)
        )


    /**join group*/
    fun joinGroup(
        group_id: String,
        source_id: String = "0",
        errors: (Int, String?) -> Unit = GroupViewModelJoinGroupError
    ) =
        // Shared dialog mode: the status goes to joinStatus, a failure to defUI (netError or
        // msgEvent).
        request(
            ApiServiceManager.client.joinGroup(group_id, source_id),
            GroupViewModelJoinGroupCallback(this, null, true, joinStatus, true, errors)
        )


    /**roomCard*/
    fun roomCard(
        target_id: Int
    ) =
        // The endpoint takes the id as a string, so the Int is converted here.
        request(
            ApiServiceManager.mimeClient.userDetailInfo(target_id.toString()),
            GroupViewModelRoomCardCallback(this, null, false, null, false, this, this)
        )

    /**smcGroup*/
    fun smcGroup(
        group_id: String,
        target_id: String,
        role: String,
        success: () -> Unit = GroupViewModelSmcGroupSuccess,
        errors: (Int, String?) -> Unit = GroupViewModelSmcGroupError
    ) =
        request(
            ApiServiceManager.client.smcGroup(group_id, target_id, role),
            GroupViewModelSmcGroupCallback(this, null, false, null, false, success, errors)
        )

    /**onFollowUser*/
    fun onFollowUser(
        act: String,
        target_id: String,
        success: (UserEntity) -> Unit = GroupViewModelFollowUserSuccess,
        errors: (Int, String?) -> Unit = GroupViewModelFollowUserError
    ) =
        // The reply is a user list; its first user is handed to success, an empty one to errors.
        request(
            ApiServiceManager.client.onFollowUser(act, target_id),
            GroupViewModelFollowUserCallback(this, null, false, null, false, success, errors, errors)
        )

    /**inviteGroup*/
    fun inviteGroup(
        group_id: String,
        target_id: String = "0",
        success: (() -> Unit) = GroupViewModelInviteGroupSuccess,
        errors: ((Int, String?) -> Unit) = GroupViewModelInviteGroupError
    ) =
        request(
            ApiServiceManager.client.inviteGroup(group_id, target_id),
            GroupViewModelInviteGroupCallback<Any>(this, null, false, null, false, success, errors)
        )

    /**followGroup*/
    fun followGroup(
        group_id: String,
        act: String,
        success: (() -> Unit) = GroupDetailEmptyAction,
        errors: ((Int, String?) -> Unit) = FollowGroupErrorNoop
    ) =
        // Also posts EVENT_GROUP with the new is_follow before success runs.
        request(
            ApiServiceManager.client.followGroup(group_id, act),
            FollowGroupCallback(this, null, false, null, false, act, group_id, success, errors)
        )

    /**quitGroup*/
    fun quitGroup(
        group_id: String,
        success: () -> Unit = GroupViewModelQuitGroupSuccess,
        errors: (Int, String?) -> Unit = GroupViewModelQuitGroupError
    ) =
        request(
            ApiServiceManager.client.quitGroup(group_id),
            GroupViewModelQuitGroupCallback(this, null, false, null, false, success, errors)
        )

    /**applyGroup*/
    fun applyGroup(
        page_id: String = ""
    ) =
        request(ApiServiceManager.client.applyGroup(page_id), ApplyGroupCallback(this, null, false, null, false, this))

    /**agreeJoinGroup*/
    fun agreeJoinGroup(
        pos: Int,
        group_id: String = "",
        target_id: String = ""
    ) =
        request(
            ApiServiceManager.client.agreeJoinGroup(group_id, target_id),
            AgreeJoinGroupCallback(this, null, false, null, false, this, pos)
        )

    /**解散群组*/
    fun dissolveGroup(
        group_id: String,
        reason: String,
        success: (() -> Unit) = DissolveGroupSuccessNoop,
        errors: ((Int, String?) -> Unit) = DissolveGroupErrorNoop
    ) =
        request(
            ApiServiceManager.client.dissolveGroup(group_id, reason),
            DissolveGroupCallback(this, null, false, null, false, success, errors)
        )

    /**群组粉丝列表*/
    fun followListGroup(
        group_id: String,
        page: Int,
        success: (() -> Unit) = FollowListGroupSuccess,
        errors: ((Int, String?) -> Unit) = FollowListGroupError
    ) =
        request(
            ApiServiceManager.client.followListGroup(group_id, page),
            FollowListGroupCallback(this, null, false, null, false, this, errors)
        )
}
