/*
 * Declares the Retrofit service for the app's HTTP API, covering login, room, group and user
 * endpoints. Retrofit builds the implementation at runtime, and each call returns a cold RxJava
 * Observable that sends its request only when subscribed. Every response body is read into
 * BaseResult wrapping the entity named in the return type. Every path starts with a slash, so it
 * resolves from the host root of the base URL and drops any path the base URL carries. Four
 * methods post to /api/room/save, each sending a different set of form fields.
 */
package com.base.library.net.services

import com.base.library.base.BaseResult
import com.base.library.base.entity.BaseListEntity
import com.base.library.base.entity.CreateRoomResult
import com.base.library.base.entity.EachotherEntity
import com.base.library.base.entity.ExpressionEntity
import com.base.library.base.entity.GroupApplyEntityResp
import com.base.library.base.entity.GroupDataEntity
import com.base.library.base.entity.GroupEntity
import com.base.library.base.entity.GroupFollowsListEntity
import com.base.library.base.entity.GroupJoinStatuEntity
import com.base.library.base.entity.GroupListEntity
import com.base.library.base.entity.InitLaunchEntity
import com.base.library.base.entity.InterestEntityResp
import com.base.library.base.entity.InterestEntitySelect
import com.base.library.base.entity.LabelEntity
import com.base.library.base.entity.LoginEntity
import com.base.library.base.entity.OpenRoomEntity
import com.base.library.base.entity.RommInf
import com.base.library.base.entity.RtmConfigEntity
import com.base.library.base.entity.ShareQREntity
import com.base.library.base.entity.SocketAddressBean
import com.base.library.base.entity.TaskEntity
import com.base.library.base.entity.UserDetail
import com.base.library.base.entity.UserEntity
import com.base.library.base.entity.WebLinkEntity

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CydaLorApi {

    /**
     * The type value is placed into the path without URL encoding because encoded is true, so a
     * slash in it adds path segments. Every map entry is sent as a form field, and Kotlin's
     * non-null String types keep null keys and values out of the map.
     */
    @FormUrlEncoded
    @POST("/login/{type}")
    fun login(
        @Path(value = "type", encoded = true) type: String,
        @FieldMap params: Map<String, String>
    ): Observable<BaseResult<LoginEntity>>


    /**
     * Sends the phone and token as form fields and reads the reply as the same LoginEntity that
     * login returns.
     */
    @FormUrlEncoded
    @POST("/user/bind-phone")
    fun checkBindSms(
        @Field("phone") phone: String,
        @Field("token") token: String
    ): Observable<BaseResult<LoginEntity>>

    /**
     * Sends a POST with no body. It has no form fields, so it is not marked FormUrlEncoded.
     */
    @POST("/api/config/csl")
    fun getconfigcsl(): Observable<BaseResult<RtmConfigEntity>>

    //获取IP.tcpconnect
    @POST("/api/tcpconnect")
    fun getIpAddress(): Observable<BaseResult<SocketAddressBean>>
    //app/launch
    @POST("/api/app/launch")
    fun getAppLaunch(): Observable<BaseResult<InitLaunchEntity>>

    /**
     * Like the config and launch calls above, this POST has no parameters and no body.
     */
    @POST("/api/task")
    fun task(): Observable<BaseResult<TaskEntity>>

    /**
     * 获取用户信息
     */
    @GET("/user")
    fun getUser(): Observable<BaseResult<UserEntity>>

    //标签列表
    @GET("/api/u/label")
    fun labelList(): Observable<BaseResult<LabelEntity>>

    /**
     * 获取房间信息
     */
    @FormUrlEncoded
    @POST("/api/room/join")
    fun joinRoom(
        @Field("room_id") room_id: Int,
        @Field("special_params") special_params: String = ""
    ): Observable<BaseResult<RommInf>>

    /**
     * 分配管理员
     */
    @FormUrlEncoded
    @POST("/api/room/transfer_manage")
    fun transfer_manage(
        @Field("room_id") room_id: Int,
        @Field("user_id") user_id: Int
    ): Observable<BaseResult<Any>>

    /**
     * 修改房间人员权限
     */
    @FormUrlEncoded
    @POST("/api/room/manage")
    fun roomManage(
        @Field("room_id") room_id: Int,
        @Field("target_id") target_id: Int
        , @Field("manage") manage: String,
        @Field("action") action: String
    ): Observable<BaseResult<Any>>

    /**
     * 房间邀请
     */
    @FormUrlEncoded
    @POST("/api/room/invite")
    fun roomInvite(
        @Field("room_id") room_id: Int,
        @Field("target_id") target_id: Int
    ): Observable<BaseResult<Any>>

    /**
     * 房间公告
     */
    @FormUrlEncoded
    @POST("/api/room/modify/notice")
    fun roomNotice(
        @Field("room_id") room_id: String,
        @Field("notice") notice: String
    ): Observable<BaseResult<Any>>

    /**
     * 离开房间
     */
    @FormUrlEncoded
    @POST("/api/room/leave")
    fun leaveRoom(
        @Field("room_id") room_id: Int
    ): Observable<BaseResult<Any>>

    /**
     * 房间心跳
     */
    @FormUrlEncoded
    @POST("/api/room/heartbeat")
    fun heartbeat(
        @Field("room_id") room_id: Int
    ): Observable<BaseResult<Any>>

    /**
     * 房间互动事件
     */
    @FormUrlEncoded
    @POST("/api/room/interactive")
    fun interactive(
        @Field("room_id") room_id: Int,
        @Field("interactive_id") interactive_id: Int
    ): Observable<BaseResult<Any>>

    /**
     * 表情包
     */
    @POST("/api/expression/list")
    fun expressionList(): Observable<BaseResult<BaseListEntity<ExpressionEntity>>>

    //获取约的好友
    @FormUrlEncoded
    @POST("/api/user/eachother")
    fun getUserEachother(
        @Field("page") page: Int
        , @Field("pageSize") pageSize: Int
        , @Field("name") name: String
    ): Observable<BaseResult<EachotherEntity>>

    //获取约的好友
    @FormUrlEncoded
    @POST("/api/user/eachother")
    fun getUserEachother(
        @Field("page") page: Int
        , @Field("pageSize") pageSize: Int
        , @Field("name") name: String
        , @Field("room_id") room_id: String
        , @Field("group_id") group_id: String
    ): Observable<BaseResult<EachotherEntity>>

    /**
     * The status integer goes to the server unchanged. What each value means is not decided here.
     */
    @FormUrlEncoded
    @POST("/api/room/pat2/voiceskip")
    fun roomVoiceskip(
        @Field("room_id") room_id: Int,
        @Field("status") status: Int
    ): Observable<BaseResult<Any>>

    /**
     * Takes only the room id and discards the response payload by typing it as Any.
     */
    @FormUrlEncoded
    @POST("/api/room/pat2/begin")
    fun roomBegin(
        @Field("room_id") room_id: Int
    ): Observable<BaseResult<Any>>

    //用户详情 /api/user/detail
    @FormUrlEncoded
    @POST("/api/user/detail")
    fun userdetail(
        @Field("user_id") user_id: Int
    ): Observable<BaseResult<UserDetail>>

    //分享分二维码
    @FormUrlEncoded
    @POST("/api/qr/build")
    fun getShareQRImg(@Field("url") url: String): Observable<BaseResult<ShareQREntity>>

    /**
     * Sends the url as a plain form field, and form encoding escapes it in the request body.
     */
    @FormUrlEncoded
    @POST("/api/room/checkurl")
    fun checkurl(
        @Field("url") url: String
    ): Observable<BaseResult<WebLinkEntity>>

    /**
     * Defaulted parameters come before out_url, which has no default. A caller that relies on a
     * default must therefore pass out_url by name. Retrofit leaves out a field whose value is
     * null, so passing null for pattern_value drops that field, while the default sends
     * pattern_value=3 with pattern=1.
     */
    @FormUrlEncoded
    @POST("/api/room/save")
    fun saveRoom(
        @Field("name") name: String,
        @Field("notice") notice: String,
        @Field("mode") mode: Int,
        @Field("auth") auth: Int,
        @Field("label_id") label_id: String,
        @Field("room_id") room_id: String,
        @Field("group_id") group_id: String = "",
        @Field("pattern") pattern: Int = 1,
        @Field("pattern_value") pattern_value: Int? = 3,
        @Field("out_url") out_url: String
    ): Observable<BaseResult<CreateRoomResult>>

    //预约房间 /api/room/save
    @FormUrlEncoded
    @POST("/api/room/save")
    fun saveReservationRoom(
        @Field("name") name: String,
        @Field("notice") notice: String,
        @Field("mode") mode: Int,
        @Field("auth") auth: Int,
        @Field("label_id") label_id: String,
        @Field("start_at") start_at: String,
        @Field("operate") operate: String,
        @Field("invite_users") invite_users: String,
        @Field("room_id") room_id: String,
        @Field("group_id") group_id: String,
        @Field("vote_options") vote_options: String,
        @Field("pattern") pattern: Int = 1,
        @Field("pattern_value") pattern_value: Int? = 3,
        @Field("out_url") out_url: String
    ): Observable<BaseResult<Any>>

    /**
     * Posts to the same save endpoint as saveRoom, but sends only these four fields, all as
     * strings. The reply is read as OpenRoomEntity rather than CreateRoomResult.
     */
    @FormUrlEncoded
    @POST("/api/room/save")
    fun cancelReserveRoom(
        //预约房间取消操作
        @Field("room_id") room_id: String,
        @Field("mode") mode: String,
        @Field("operate") operate: String,
        @Field("auth") auth: String
    ): Observable<BaseResult<OpenRoomEntity>>

    /**
     * Because sort has no default and follows the defaulted page, a caller who skips target_id or
     * page must pass sort by name. Empty-string defaults are still sent as empty fields, since
     * only null values are left out.
     */
    @FormUrlEncoded
    @POST("/api/group/lists")
    fun getGroupLists(
        @Field("status") status: String,
        @Field("target_id") target_id: String = "",
        @Field("page") page: Int = 1,
        @Field("sort") sort: String,
        @Field("label_id") label_id: String = ""
    ): Observable<BaseResult<GroupListEntity>>

    /**
     * Sends a single group_id field and returns the whole GroupEntity.
     */
    @FormUrlEncoded
    @POST("/api/group/detail")
    fun getGroupDetail(
        @Field("group_id") group_id: String
    ): Observable<BaseResult<GroupEntity>>


    /**
     * room_id is a String here but an Int in most room calls. Form encoding sends both as the same
     * text.
     */
    @FormUrlEncoded
    @POST("/api/room/change/public")
    fun changePublic(
        @Field("room_id") room_id: String, @Field("auth") auth: Int //0 默认 1不公开
    ): Observable<BaseResult<Any>>

    /**
     * Reads the reply into LabelEntity, the same type labelList uses, though the path is a group
     * endpoint.
     */
    @POST("/api/group/screen/options")
    fun labelListOptions(): Observable<BaseResult<LabelEntity>>

    //退出登录
    @FormUrlEncoded
    @POST("/api/user/logout")
    fun logout(
        @Field("cancellation") cancellation: String = "0"
    ): Observable<BaseResult<Any>>

    /**
     * The parameter named page is sent as the room_id form field.
     */
    @FormUrlEncoded
    @POST("/api/room/dissolve")
    fun roomDissolve(@Field("room_id") page: String): Observable<BaseResult<Any>>

    /**
     * When room_id keeps its default, an empty room_id field is still sent. The reply is a list
     * wrapper of UserEntity rather than an empty result.
     */
    @FormUrlEncoded
    @POST("/api/user/follow")
    fun onFollowUser(
        @Field("act") act: String
        , @Field("target_id") target_id: String
        , @Field("room_id") room_id: String = ""
    ): Observable<BaseResult<BaseListEntity<UserEntity>>>


    /**
     * only_member_create is sent as 0 unless the caller passes a value. group_id is always sent,
     * including when it is empty.
     */
    @FormUrlEncoded
    @POST("/api/group/save")
    fun groupSave(
        @Field("name") name: String,
        @Field("portrait") portrait: String,
        @Field("introduce") introduce: String,
        @Field("group_id") group_id: String,
        @Field("label_id") label_id: String,
        @Field("only_member_create") only_member_create: Int = 0
    ): Observable<BaseResult<Any>>

    /**
     * The parameter named source_id is sent as the target_id form field.
     */
    @FormUrlEncoded
    @POST("/api/group/invite")
    fun inviteGroup(
        @Field("group_id") group_id: String,
        @Field("target_id") source_id: String
    ): Observable<BaseResult<GroupDataEntity>>

    /**
     * act is sent as free text. This interface does not limit its values.
     */
    @FormUrlEncoded
    @POST("/api/group/follow")
    fun followGroup(
        @Field("group_id") group_id: String,
        @Field("act") act: String
    ): Observable<BaseResult<GroupDataEntity>>

    /**
     * Needs only the group id, and the reply is read as GroupDataEntity, the type the invite,
     * follow and smcGroup calls also use.
     */
    @FormUrlEncoded
    @POST("/api/group/quit")
    fun quitGroup(
        @Field("group_id") group_id: String
    ): Observable<BaseResult<GroupDataEntity>>

    //添加社群
    @FormUrlEncoded
    @POST("/api/group/join")
    fun joinGroup(
        @Field("group_id") group_id: String,
        @Field("source_id") source_id: String
    ): Observable<BaseResult<GroupJoinStatuEntity>>

    //添加社群申请记录列表
    @FormUrlEncoded
    @POST("/api/group/apply")
    fun applyGroup(
        @Field("page_id") page_id: String
    ): Observable<BaseResult<GroupApplyEntityResp>>


    //社群关注列表
    @FormUrlEncoded
    @POST("/api/group/user/follow")
    fun followListGroup(
        @Field("group_id") group_id: String,
        @Field("page") page: Int
    ): Observable<BaseResult<GroupFollowsListEntity>>


    //同意群聊
    @FormUrlEncoded
    @POST("/api/group/agreeJoin")
    fun agreeJoinGroup(
        @Field("group_id") group_id: String
        , @Field("target_id") target_id: String
    ): Observable<BaseResult<Any>>


    /**
     * All three values, role included, are sent as strings. Any meaning they carry is left to the
     * server.
     */
    @FormUrlEncoded
    @POST("/api/group/smc")
    fun smcGroup(
        @Field("group_id") group_id: String
        , @Field("target_id") target_id: String
        , @Field("role") role: String
    ): Observable<BaseResult<GroupDataEntity>>

    /**
     * The reason text is sent with the group id, and the response payload is discarded as Any.
     */
    @FormUrlEncoded
    @POST("/api/group/dissolve")
    fun dissolveGroup(
        @Field("group_id") group_id: String
        , @Field("reason") reason: String
    ): Observable<BaseResult<Any>>

    //发现列表
    @FormUrlEncoded
    @POST("/api/group/find_more_list")
    fun find_more_list(
        @Field("page") page: Int
    ): Observable<BaseResult<InterestEntityResp>>

    //兴趣共同体  选择列表 choose_list
    @POST("/api/group/choose_list")
    fun choose_list(
    ): Observable<BaseResult<InterestEntitySelect>>
}
