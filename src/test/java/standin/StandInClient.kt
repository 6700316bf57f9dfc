/*
 * Sends form POSTs straight to ServerStandIn on a file-private OkHttpClient, apart from the app's
 * own network stack, and unwraps the server's reply envelope. phoneLogin chains these posts in the
 * order the app logs in. It reads the SMS code directly from the server's sms table, so the
 * /api/user/sms call must come first.
 */
package standin

import com.base.library.base.entity.LoginEntity
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

// For tests: requests to the backend stand-in from outside the app (another phone).

private val http = OkHttpClient()

/** A form POST as the app sends it, with the token's user (bearer); the envelope's data. Fails on a refusal. */
fun ServerStandIn.postForm(token: String?, path: String, vararg fields: Pair<String, Any>): JsonElement {
    val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second.toString()) } }.build()
    // A leading slash is dropped because baseUrl ends in one, so "/api/token" becomes baseUrl +
    // "api/token".
    val request = Request.Builder().url(baseUrl + path.removePrefix("/")).post(form)
        .apply { if (token != null) header("Authorization", "Bearer $token") }.build()
    val body = http.newCall(request).execute().use { it.body!!.string() }
    val reply = JsonParser.parseString(body).asJsonObject
    // Any code other than 100000 throws IllegalStateException with the path and the raw body. A
    // reply without data gives JsonNull.
    check(reply["code"].asInt == 100000) { "$path refused: $body" }
    return reply["data"] ?: JsonNull.INSTANCE
}

/** Logs a phone in as the app does (SMS code, /api/u/rl, /api/token) and names the user; what /api/token answered. */
fun ServerStandIn.phoneLogin(phone: String, name: String): LoginEntity {
    postForm(null, "/api/user/sms", "phone" to phone, "scene" to "login")
    // last picks the newest code if this phone was sent several.
    val code = table("sms").last { it["phone"] == phone }["code"] as String
    postForm(null, "/api/u/rl", "username" to phone, "phone_password" to code)
    // first throws NoSuchElementException unless a users row with this phone exists by now.
    table("users").first { it["phone"] == phone }["name"] = name
    val data = postForm(null, "/api/token", "grant_type" to "password", "username" to phone, "phone_password" to code)
    return Gson().fromJson(data, LoginEntity::class.java)
}
