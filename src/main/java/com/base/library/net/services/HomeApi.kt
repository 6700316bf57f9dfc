package com.base.library.net.services

import com.base.library.base.BaseResult
import com.base.library.base.entity.AppUpdateEntity
import com.base.library.base.entity.BaseListEntity
import com.base.library.base.entity.HomeRoomEntity
import com.base.library.base.entity.MessageEntity
import com.base.library.base.entity.NoticeEntity
import com.base.library.base.entity.SearchEntity
import com.base.library.base.entity.UserEntity
import com.base.library.base.entity.VoteOptionsBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**首页Api */
interface HomeApi {
    /**
     * 检测是否有更新
     * channel 渠道
     */
    @FormUrlEncoded
    @POST("/api/app/upgrade")
    fun checkUpdate(@Field("channel") channel: String, @Field("version") version: String): Observable<BaseResult<AppUpdateEntity>>

    /**
     * 首页会议室列表
     */
    @FormUrlEncoded
    @POST("/api/room/list")
    fun roomList(@Field("type") type: Int, @Field("room_id") room_id: String, @Field("id") id: String, @Field("page") page: Int = 1, @Field("pageSize") pageSize: String = "20", @Field("target_id") target_id: String = "", @Field("group_id") group_id: String = "", @Field("auto_mic") auto_mic: String? = null): Observable<BaseResult<BaseListEntity<HomeRoomEntity>>>

    /**
     * 用户投票项
     */
    @FormUrlEncoded
    @POST("/api/vote/vote")
    fun vote(@Field("vote_id") vote_id: String, @Field("room_sub_id") room_sub_id: String, @Field("room_id") room_id: String): Observable<BaseResult<VoteOptionsBean>>

    /**
     * 获取通知、系统公告
     */
    @FormUrlEncoded
    @POST("/api/message/info")
    fun message(@Field("page") page: Int = 1, @Field("parent_type") parent_type: Int = 1): Observable<BaseResult<MessageEntity>>

    /**
     * 将通知系统公告设置为已读
     */
    @POST("/api/message/read")
    fun messageRead(): Observable<BaseResult<Any>>

    /**轮播图*/
    @POST("/api/banner/show")
    fun bannerList(): Observable<BaseResult<MessageEntity>>

    /**首页公告*/
    @POST("/api/notice")
    fun notice(): Observable<BaseResult<NoticeEntity>>

    /**
     * 搜索
     */
    @FormUrlEncoded
    @POST("/api/search/get")
    fun search(@Field("info") info: String, @Field("type") type: String, @Field("page") page: Int, @Field("pageSize") pageSize: Int): Observable<BaseResult<SearchEntity>>

    /**
     * 报名
     */
    @FormUrlEncoded
    @POST("/api/room/want")
    fun roomWant(@Field("room_id") room_id: String, @Field("act") act: Int): Observable<BaseResult<Any>>

    /**检查会议室*/
    @POST("/api/room/check/sub")
    fun checkRoom(): Observable<BaseResult<HomeRoomEntity>>

    /**
     * 获取报名列表
     */
    @FormUrlEncoded
    @POST("/api/room/wantlist")
    fun wantlist(@Field("page") page: Int, @Field("room_id") room_id: String): Observable<BaseResult<BaseListEntity<UserEntity>>>

}
