/*
 * Declares the login, account and contacts endpoints as a Retrofit service interface. Retrofit
 * builds the implementation, and each call returns an RxJava Observable that emits the server
 * reply wrapped in BaseResult once it is subscribed. Methods marked @FormUrlEncoded send their
 * @Field arguments as a form body. The @Multipart ones send a PartMap of RequestBody values, plus
 * an optional file part for uploadAvatar. The rest post with no body. Getting a token and
 * refreshing it share one endpoint, so the grant_type the caller supplies and the fields sent
 * decide which one the server performs.
 */
package com.base.library.net.services

import com.base.library.base.BaseResult
import com.base.library.base.entity.BaseListEntity
import com.base.library.base.entity.FindFriendsEntity
import com.base.library.base.entity.InterestEntity
import com.base.library.base.entity.LabelEntity
import com.base.library.base.entity.LoginCheckUser
import com.base.library.base.entity.LoginEntity
import com.base.library.base.entity.LoginInviteCodeEntity
import com.base.library.base.entity.LogoffEntity
import com.base.library.base.entity.PhoneAreaListEntity
import com.base.library.base.entity.UpLoadAvatarEntity
import com.base.library.base.entity.UserEntity

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface LoginApi {

    /**
     * 手机号码登陆
     * username  手机号
     * phone_password 验证码
     */
    @FormUrlEncoded
    @POST("/api/u/rl")
    fun phoneLogin(@Field("username") username: String, @Field("phone_password") phone_password: String, @Field("channel") channel: String, @Field("invite_code") invite_code: String, @Field("area_code") area_code: String): Observable<BaseResult<LoginEntity>>

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("/api/user/sms")
    fun sendSms(@Field("phone") phone: String, @Field("scene") scene: String, @Field("area_code") area_code: String): Observable<BaseResult<Any>>

    /**
     * 获取用户兴趣标签
     * */
    @GET("/api/u/label")
    fun getUserLabels(): Observable<BaseResult<LabelEntity>>

    /**
     * 【群】推荐群列表
     * 参数：无
     */
    @POST("/api/reg/group/recommend")
    fun recommend(): Observable<BaseResult<BaseListEntity<InterestEntity>>>

    /**
     * 修改用户信息
     */
    @Multipart
    @POST("/api/user/modify")
    fun changeUserInfo(@PartMap map: MutableMap<String, RequestBody?>): Observable<BaseResult<UserEntity>>

    /**
     * 获取通讯录
     * */
    @FormUrlEncoded
    @POST("/api/u/regcontacts")
    fun regcontacts(@Field("contacts") contacts: String? = "", @Field("page") page: Int? = 1, @Field("pageSize") pageSize: Int? = 40): Observable<BaseResult<FindFriendsEntity>>

    /**
     * 通讯录推荐联系人
     */
    @FormUrlEncoded
    @POST("/api/u/contacts")
    fun getRecommendContacts(@Field("contacts") contacts: String? = "", @Field("page") page: Int? = 1, @Field("pageSize") pageSize: Int? = 20, @Field("type") type: Int? = 1, @Field("contacts_auth") contacts_auth: Int = 2, @Field("show") show: Int? = 1): Observable<BaseResult<BaseListEntity<UserEntity>>>

    /**
     * 推荐联系人，权限
     */
    @FormUrlEncoded
    @POST("/api/user/reccontacts")
    fun getRecommendContacts(@Field("contacts") contacts: String? = "", @Field("page") page: Int? = 1, @Field("pageSize") pageSize: Int? = 10, @Field("type") type: Int? = 1, @Field("contacts_auth") contacts_auth: Int = 2,@Field("show") show: Int? = 1,@Field("target_id") target_id: String? = ""): Observable<BaseResult<BaseListEntity<UserEntity>>>

    /**
     * 获取token
     */
    @FormUrlEncoded
    @POST("/api/token")
    fun getToken(@Field("grant_type") grant_type: String, @Field("client_id") client_id: Int, @Field("client_secret") client_secret: String, @Field("username") username: String, @Field("phone_password") password: String): Observable<BaseResult<LoginEntity>>

    /**
     * 刷新token
     */
    @FormUrlEncoded
    @POST("/api/token")
    fun refreshToken(@Field("grant_type") grant_type: String, @Field("client_id") client_id: Int, @Field("client_secret") client_secret: String, @Field("refresh_token") refresh_token: String): Observable<BaseResult<LoginEntity>>

    /*
    * 实名认证
    * */
    @FormUrlEncoded
    @POST("/api/user/realNameVerify")
    fun realNameVerify(@Field("id_card") id_card: String, @Field("real_name") real_name: String, @Field("phone") phone: String, @Field("area") area: String): Observable<BaseResult<Any>>

    /*
    * 校验手机验证码
    * */
    @FormUrlEncoded
    @POST("/api/user/verifyPhoneCode")
    fun verifyPhoneCode(@Field("phone") phone: String, @Field("scene") scene: String = "real_name", @Field("sub_type") sub_type: String = "real_name", @Field("password") password: String): Observable<BaseResult<Any>>

    /**
     * 上传图片
     */
    @Multipart
    @POST("/api/file/upload")
    fun uploadAvatar(@PartMap map: MutableMap<String, RequestBody?>?, @Part parts: MultipartBody.Part?): Observable<BaseResult<UpLoadAvatarEntity>>

    /**
     * 注销检测
     */
    @POST("/api/user/cancellation_check")
    fun cancellation_check(): Observable<BaseResult<LogoffEntity>>

    /**
     * 校验临时邀请码
     */
    @FormUrlEncoded
    @POST("/api/invite/checkCode")
    fun checkInviteCode(@Field("code") code: String): Observable<BaseResult<LoginInviteCodeEntity>>


    @POST("/api/area")
    fun phoneArea(): Observable<BaseResult<PhoneAreaListEntity>>

    /**
     * 检查用户是否为临时用户
     */
    @FormUrlEncoded
    @POST("/api/invite/code")
    fun checkUserIsBeta(@Field("phone") phone: String = "") : Observable<BaseResult<LoginCheckUser>>
}
