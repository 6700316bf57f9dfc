/*
 * Declares the profile, follow and group endpoints as a Retrofit service interface whose calls
 * return RxJava Observables of BaseResult. Form-encoded methods map each parameter to one @Field,
 * and bodiless ones such as officalInfo and getrecommendList post nothing. Following and
 * unfollowing go through single endpoints, followGroup and followLabel, where the act string from
 * the caller chooses the action. Paged lists take their page number from the caller, and
 * getMineFollowInterestList starts at 1 by default.
 */
package com.base.library.net.services

import com.base.library.base.BaseResult
import com.base.library.base.entity.AssociatedGroupEntity
import com.base.library.base.entity.BaseListEntity
import com.base.library.base.entity.FollowLabelEntity
import com.base.library.base.entity.InterestEntityResp
import com.base.library.base.entity.MineCommFollow
import com.base.library.base.entity.OfficalInfoEntity
import com.base.library.base.entity.ResponseBaseLevel
import com.base.library.base.entity.ResponseUserEntity
import com.base.library.base.entity.ShareQREntity
import com.base.library.base.entity.UserEntity

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * String defaults of "" are still sent: configShare, qrBuild and getFollowsLabels post every
 * field, empty ones included, rather than omitting them. The page size field of
 * getFollowsOrFansContent is named pagesize in lowercase, unlike the pageSize used by the other
 * service interfaces. getInterestList pages by page_id rather than page, so these field names must
 * be kept exactly as written. The act of followGroup is a String here, whereas roomWant in HomeApi
 * takes act as an Int.
 */
interface MineApi {
    /**
     * [我的]正式用户身份详情
     */
    @POST("/api/user/formal/info")
    fun officalInfo(): Observable<BaseResult<OfficalInfoEntity>>

    @POST("/api/user/formal/text")
    fun formalText(): Observable<BaseResult<OfficalInfoEntity>>


    /**
     * [我的]用户邀请码等验证身份
     */
    @FormUrlEncoded
    @POST("/api/user/formal")
    fun userRegisterOffical(
            @Field("code") code: String
    ): Observable<BaseResult<ResponseBaseLevel>>

    /**
     * [我的]用户信息
     */
    @FormUrlEncoded
    @POST("/api/user/detail")
    fun userDetailInfo(
            @Field("user_id") user_id: String
    ): Observable<BaseResult<ResponseUserEntity>>

    /**
     * 分享配置
     */
    @FormUrlEncoded
    @POST("/api/config/share")
    fun configShare(
            @Field("module") module: String = "",
            @Field("room_id") room_id: String = "",
            @Field("invite_code") invite_code: String = "",
            @Field("group_id") group_id: String = "",
            @Field("platform") platform: String = ""
    ): Observable<BaseResult<ResponseUserEntity>>

    /**
     * 【我的】我的用户关注、粉丝列表
     */
    @FormUrlEncoded
    @POST("/api/user/related")
    fun getFollowsOrFansContent(
            @Field("type") type: String,
            @Field("page") page: Int,
            @Field("pagesize") pagesize: Int = 20,
            @Field("target_id") target_id: String = ""
    ): Observable<BaseResult<BaseListEntity<UserEntity>>>


    /**
     * 关联群组列表
     */
    @POST("/api/group/relevancy/lists")
    fun getAssociatedGroupList(): Observable<BaseResult<AssociatedGroupEntity>>


    /**
     * [联系人]获取关注标签、已选
     */
    @FormUrlEncoded
    @POST("/api/user/labelrelated")
    fun getFollowsLabels(
            @Field("target_id") target_id: String = ""
    ): Observable<BaseResult<FollowLabelEntity>>

    /**
     * [联系人]获取用户兴趣群组列表
     */
    @FormUrlEncoded
    @POST("/api/group/lists")
    fun getInterestList(
            @Field("page_id") page_id: String,
            @Field("status") status: String,
            @Field("target_id") target_id: String
    ): Observable<BaseResult<InterestEntityResp>>

    /**
     * [联系人]推荐群组列表
     */
    @POST("/api/group/recommend")
    fun getrecommendList(): Observable<BaseResult<InterestEntityResp>>

    /**
     * 关注、取消关注群
     */
    @FormUrlEncoded
    @POST("/api/group/follow")
    fun followGroup(
            @Field("group_id") group_id: String,
            @Field("act") act: String
    ): Observable<BaseResult<Any>>

    /**
     * 用户关注标签
     */
    @FormUrlEncoded
    @POST("/api/user/followlabel")
    fun followLabel(
            @Field("act") act: String,
            @Field("label_id") label_id: String
    ): Observable<BaseResult<Any>>

    /**
     * [我的]获取关注群组列表
     */
    @FormUrlEncoded
    @POST("/api/group/follow/lists")
    fun getMineFollowInterestList(
            @Field("target_id") target_id: String,
            @Field("page") page: Int = 1
    ): Observable<BaseResult<InterestEntityResp>>


    /**
     * [我的]获取分享Qr的地址
     */
    @FormUrlEncoded
    @POST("/api/qr/xcx/build")
    fun qrBuild(
            @Field("module") module: String = "",
            @Field("id") id: String = ""
    ): Observable<BaseResult<ShareQREntity>>


    /**
     * 【我的】查看与目标用户的共同关注、粉丝
     */
    @FormUrlEncoded
    @POST("/api/user/commfollow")
    fun getCommFollow(
            @Field("target_id") target_id: String
    ): Observable<BaseResult<MineCommFollow>>
}
