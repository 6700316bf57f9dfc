/*
 * Adds common headers to each request that passes through it and sends the rebuilt request on down
 * the OkHttp chain. It sets Accept, a form Content-Type for bodies without a type, the device time
 * zone id, an Authorization header when login info is cached, and a User-Agent made from app tag,
 * version, hashed MAC and user id. For GET and POST requests it only logs query parameters or body
 * fields. The URL and body go on as they were.
 */
package com.base.library.net

import android.provider.Settings
import android.util.Log
import com.base.library.BaseApplication
import com.base.library.net.utils.CacheUtil
import com.base.library.util.SystemUtil
import com.base.library.util.md5
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response
import java.util.TimeZone

/**
 * 公共请求头 拦截器
 *
 */
class ParamsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val urlBuilder = request.url.newBuilder()
        // Each part is prefixed with "|". For example, version 1.2.0 and user 7 give
        // "|app_android|v:1.2.0|s:<md5 of MAC>|u:7".
        var appInfo = StringBuffer()
        //固定头
        builder.addHeader("Accept", "application/json")
        // Only a body without its own type is marked as a form (a multipart upload keeps its type).
        if (request.body != null && request.body?.contentType() == null) {
            // header() replaces any existing Content-Type value, whereas the addHeader calls
            // append another value.
            builder.header("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
        }

        //获取当前时区id
        val zone = TimeZone.getDefault()
        // This is the default zone id, for example "Asia/Shanghai".
        builder.addHeader("TimeZone", zone.id)

        // When no login info is cached, the request goes out with no Authorization header.
        val realm = CacheUtil.loginInfo

        realm?.let {
            // For example, token_type "Bearer" with access_token "abc" gives "Bearer abc".
            builder.addHeader("Authorization", "${it.token_type} ${it.access_token}")
        }

        //自定义信息头User-Agent
        //app描述
        appInfo.append("|app_android")
        //app版本
        if (!versionName.isNullOrEmpty())
            appInfo.append("|v:${versionName}")
        //android_id
        val android_id = Settings.Secure.getString(BaseApplication.mApplication.contentResolver, Settings.Secure.ANDROID_ID)
        //设备的mac地址
        val mac = SystemUtil.getMAC(BaseApplication.mApplication)
        if (!mac.isNullOrEmpty())
            // Only the md5 hash of the MAC address goes into the header, not the raw address.
            appInfo.append("|s:${mac.md5()}")
        //用户的ID
        val user = CacheUtil.user
        user?.let {
            appInfo.append("|u:${it.user_id}")
        }
        Log.i("长连接:", "http的User-Agent:" + appInfo.toString())
        // If the request already has a User-Agent, addHeader adds a second value rather than
        // replacing it.
        builder.addHeader(HEADER_KEY_USER_AGENT, appInfo.toString())

        //判断请求方式
        if (METHOD_GET == request.method) {
            // The URL builder was never modified, so this rebuilds the original URL unchanged.
            val build = urlBuilder.build()
            val names = build.queryParameterNames
            for (name in names) {
                Log.d("ParamsInterceptor", "$name ${build.queryParameter(name)}")
            }
            builder.url(build)
        } else if (METHOD_POST == request.method) {
            // Only FormBody and MultipartBody are inspected; any other POST body goes through
            // without logging.
            if (request.body is FormBody) {
                //body内容   表单形式
                val formBody = request.body as FormBody?
                for (i in 0 until formBody!!.size) {
                    Log.d("ParamsInterceptor", "FormBody = ${formBody.encodedName(i)}")
                }
            } else if (request.body is MultipartBody) {
                val multipartBody = request.body as MultipartBody?
                for (i in 0 until multipartBody!!.size) {
                    Log.d("ParamsInterceptor", "MultipartBody = ${multipartBody.part(i).body}")
                }
            }
        }
        // Other methods, such as PUT, skip both branches and get only the headers.
        val build = builder.build()
        return chain.proceed(build)
    }

    companion object {
        /** The app's version name, read once. */
        private val versionName: String? by lazy {
            val app = BaseApplication.mApplication
            app.packageManager.getPackageInfo(app.packageName, 0).versionName
        }
        private val METHOD_GET = "GET"
        private val METHOD_POST = "POST"
        private val HEADER_KEY_USER_AGENT = "User-Agent"
    }
}
