package com.sylelio.ruzuo.group

import androidx.lifecycle.MutableLiveData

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

import java.io.File

import okhttp3.RequestBody

/**
 * Each request hands its result either to one of the LiveData fields below or to the callbacks the
 * caller passes. The default error callbacks do nothing, so failures are dropped unless a caller
 * supplies one.
 */
class GroupViewModel : BaseViewModel() {
    /**标签*/
    var mLabelList = MutableLiveData<LabelEntity?>()

    /**上传头像*/
    val uploadAvatarLiveData = MutableLiveData<LiveData<UpLoadAvatarEntity?>>()

    /**群组列表*/
    var mGroupList = MutableLiveData<LiveData<GroupListEntity?>>()

    /**群组详情*/
    var groupDataDetail = MutableLiveData<GroupEntity?>()
    /**
     * Wrapped as LiveData(flag, data). On failure the flag is false and the data is null, so
     * observers see failed requests too.
     */
    var userDetailLiveData = MutableLiveData<LiveData<ResponseUserEntity>>()

    /**join group*/
    var joinStatus = MutableLiveData<GroupJoinStatuEntity?>()
    var applyGroup = MutableLiveData<LiveData<GroupApplyEntityResp?>>()
    /**
     * Carries the list position passed to agreeJoinGroup, not a server payload. It is null when
     * the request fails.
     */
    var agreeJoinGroup = MutableLiveData<LiveData<Int?>>()

    /**
     * followListGroup writes this field and ignores the success callback it is given.
     */
    var followsList = MutableLiveData<GroupFollowsListEntity?>()


    /**群组列表*/
    fun getGroupList(
        status: String = "",
        page: Int = 1,
        sort: String?,
        label_id: String = ""
    ) =
        onRequest(
            success = { mGroupList.value = LiveData(true, it) },
            failed = { _, _ -> mGroupList.value = LiveData(false, null) }
        ) {
            // A null sort is sent as "1".
            ApiServiceManager.client.getGroupLists(status, page = page, sort = sort ?: "1", label_id = label_id)
        }


    fun uploadAvatar(file: File) {
        // LinkedHashMap keeps insertion order, so the form parts are built in the order type,
        // timelen, cate.
        val params = LinkedHashMap<String, String?>()
        params["type"] = "pic"
        params["timelen"] = "0"
        params["cate"] = "group_portrait"
        // only non-null values are sent as form parts
        val requestBodyMap = LinkedHashMap<String, RequestBody>()
        for (key in params.keys) {
            val value = params[key] ?: continue
            requestBodyMap[key] = convertToRequestBody(value)
        }
        onRequest(
            success = { uploadAvatarLiveData.value = LiveData(true, it) },
            failed = { _, _ -> uploadAvatarLiveData.value = LiveData(false, null) }
        ) {
            // This request goes through loginClient, while the other group calls use client or
            // mimeClient.
            ApiServiceManager.loginClient.uploadAvatar(
                requestBodyMap, filesToMultipartBodyParts(file, "file")
            )
        }
    }

    /**获取群组标签*/
    fun getLabeList() {
        // No failed handler is given here, so on failure mLabelList keeps its previous value.
        // labelListOptions writes the same field but clears it to null on failure, so observers
        // cannot tell which call produced a value.
        onRequest(success = { mLabelList.value = it }) {
            ApiServiceManager.client.labelList()
        }
    }

    /**获取群组标签ops*/
    fun labelListOptions() {
        onRequest(
            success = { mLabelList.value = it },
            failed = { _, _ -> mLabelList.value = null }
        ) {
            ApiServiceManager.client.labelListOptions()
        }
    }

    /**群组保存*/
    fun groupSave(
        name: String,
        portrait: String,
        introduce: String,
        group_id: String = "0",
        label_id: String,
        only_member_create: Int = 0,
        success: (() -> Unit) = {},
        errors: ((Int, String?) -> Unit) = { i: Int, s: String? -> }
    ) =
        onRequest(success = { success() }, failed = errors) {
            ApiServiceManager.client.groupSave(
                name,
                portrait,
                introduce,
                group_id,
                label_id,
                only_member_create
            )
        }

    /**群组详情*/
    fun getGroupDetail(
        group_id: String = "0",
        errors: (Int, String?) -> Unit = { i: Int, s: String? -> }
    ) =
        onRequest(success = { groupDataDetail.value = it }, failed = errors) {
            ApiServiceManager.client.getGroupDetail(group_id)
        }


    /**join group*/
    fun joinGroup(
        group_id: String,
        source_id: String = "0",
        errors: (Int, String?) -> Unit = { i: Int, s: String? -> }
    ) =
        onRequest(isShowLoading = true, liveData = joinStatus, failed = errors) {
            ApiServiceManager.client.joinGroup(group_id, source_id)
        }


    /**roomCard*/
    fun roomCard(
        target_id: Int
    ) =
        onRequest(
            success = { userDetailLiveData.value = LiveData(true, it) },
            failed = { _, _ -> userDetailLiveData.value = LiveData(false, null) }
        ) {
            // The endpoint takes the id as a string, so the Int is converted here.
            ApiServiceManager.mimeClient.userDetailInfo(target_id.toString())
        }

    /**smcGroup*/
    fun smcGroup(
        act: String,
        target_id: String,
        role: String,
        success: () -> Unit = {},
        errors: (Int, String?) -> Unit = { i: Int, s: String? -> }
    ) =
        onRequest(success = { success() }, failed = errors) {
            ApiServiceManager.client.smcGroup(act, target_id, role)
        }

    /**onFollowUser*/
    fun onFollowUser(
        act: String,
        target_id: String,
        success: (UserEntity?) -> Unit = { },
        errors: (Int, String?) -> Unit = { i: Int, s: String? -> }
    ) =
        onRequest(
            success = success,
            failed = errors,
            onFinish = errors
        ) {
            ApiServiceManager.client.onFollowUser(act, target_id)
        }

    /**inviteGroup*/
    fun inviteGroup(
        group_id: String,
        target_id: String = "0",
        success: (() -> Unit) = {},
        errors: ((Int, String?) -> Unit) = { i: Int, s: String? -> }
    ) =
        onRequest(success = { success() }, failed = errors) {
            ApiServiceManager.client.inviteGroup(group_id, target_id)
        }

    /**followGroup*/
    fun followGroup(
        group_id: String,
        act: String,
        success: (() -> Unit) = {},
        errors: ((Int, String?) -> Unit) = { i: Int, s: String? -> }
    ) =
        onRequest(success = { success() }, failed = errors) {
            ApiServiceManager.client.followGroup(group_id, act)
        }

    /**quitGroup*/
    fun quitGroup(
        group_id: String,
        success: () -> Unit = {},
        errors: (Int, String?) -> Unit = { i: Int, s: String? -> }
    ) =
        onRequest(success = { success() }, failed = errors) {
            ApiServiceManager.client.quitGroup(group_id)
        }

    /**applyGroup*/
    fun applyGroup(
        page_id: String = ""
    ) =
        onRequest(
            success = { applyGroup.value = LiveData(true, it) },
            failed = { _, _ -> applyGroup.value = LiveData(false, null) }
        ) {
            ApiServiceManager.client.applyGroup(page_id)
        }

    /**agreeJoinGroup*/
    fun agreeJoinGroup(
        pos: Int,
        group_id: String = "",
        target_id: String = ""
    ) =
        onRequest(
            success = { agreeJoinGroup.value = LiveData(true, pos) },
            failed = { _, _ -> agreeJoinGroup.value = LiveData(false, null) }
        ) {
            ApiServiceManager.client.agreeJoinGroup(group_id, target_id)
        }

    /**解散群组*/
    fun dissolveGroup(
        group_id: String,
        reason: String,
        success: (() -> Unit) = {},
        errors: ((Int, String?) -> Unit) = { i: Int, s: String? -> }
    ) =
        onRequest(success = { success() }, failed = errors) {
            ApiServiceManager.client.dissolveGroup(group_id, reason)
        }

    /**群组粉丝列表*/
    fun followListGroup(
        group_id: String,
        page: Int,
        success: (() -> Unit) = {},
        errors: ((Int, String?) -> Unit) = { i: Int, s: String? -> }
    ) =
        onRequest(success = { followsList.value = it }, failed = errors) {
            ApiServiceManager.client.followListGroup(group_id, page)
        }
}
