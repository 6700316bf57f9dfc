// Stand-in for the app's backend, which cannot be had here: a small HTTP server (okhttp's MockWebServer)
// on 127.0.0.1 in the same JVM. It answers only the paths the app calls, in the app's envelope
// {"code":100000,"message":"…","data":…}, from plain in-memory state that the app's own requests build,
// serves the H5 pages the app opens, and pushes room messages through the RTM stand-in.
package standin

import com.google.gson.Gson
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.net.URLDecoder

/** A refused request: answered with the given code and message in the envelope. */
class Refuse(val code: Int, message: String) : Exception(message) {
    /** A refusal by the stand-in's rules: a code the app's ResponseErrorCode passes through, so the app shows the message. */
    constructor(message: String) : this(com.base.library.net.ResponseErrorCode.OUT_OF_LIMIT, message)
}

/** One request as the routes read it: its form/query fields, raw body and the signed-in user (from the token). */
class Req(val path: String, val fields: Map<String, String>, val body: ByteArray, val contentType: String?, val user: Row?) {
    fun str(name: String): String = fields[name] ?: ""
    fun int(name: String, default: Int = 0): Int = fields[name]?.toIntOrNull() ?: default

    /** The signed-in user, or the app's 401 refusal. */
    fun me(): Row = user ?: throw Refuse(401, "请先登录")
}

typealias Row = MutableMap<String, Any?>

class ServerStandIn {
    val gson = Gson()
    private val server = MockWebServer()
    private val routes = HashMap<String, (Req) -> Any?>()
    private val pages = HashMap<String, String>()
    private val tables = HashMap<String, MutableList<Row>>()
    private var nextId = 1000

    /** Every request the app made, in order: path and fields. */
    val log: MutableList<Pair<String, Map<String, String>>> = java.util.Collections.synchronizedList(mutableListOf())

    val baseUrl: String get() = "http://127.0.0.1:${server.port}/"

    init {
        for (install in INSTALLERS) install(this)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
    }

    fun start(): ServerStandIn = apply { server.start(InetAddress.getByName("127.0.0.1"), 0) }

    /** Stops the server; a connection the app still holds open does not fail the caller. */
    fun shutdown() {
        try {
            server.shutdown()
        } catch (e: java.io.IOException) {
            System.err.println("backend stand-in: ${e.message}")
        }
    }

    /** Points the app's settings (EventConstants.apiService / h5_URL) at this server. */
    fun pointAppHere(): ServerStandIn = apply {
        System.setProperty("ruzuo.apiService", baseUrl)
        System.setProperty("ruzuo.h5Url", baseUrl.removeSuffix("/"))
    }

    fun route(path: String, handler: (Req) -> Any?) {
        routes[path] = handler
    }

    fun page(path: String, title: String) {
        pages[path] = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head>" +
            "<body><h1>$title</h1><p>$title</p></body></html>"
    }

    fun table(name: String): MutableList<Row> = synchronized(tables) { tables.getOrPut(name) { mutableListOf() } }

    fun newId(): Int = synchronized(this) { nextId++ }

    fun row(vararg pairs: Pair<String, Any?>): Row = linkedMapOf(*pairs)

    @Synchronized
    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: "/"
        pages[path]?.let { return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(it) }
        // a route ending in "/" answers every path under it (files by name)
        val handler = routes[path] ?: routes[path.substringBeforeLast('/') + "/"] ?: return MockResponse().setResponseCode(404).setBody("no such path: $path")
        val body = request.body.readByteArray()
        val fields = LinkedHashMap<String, String>()
        request.requestUrl?.let { url -> url.queryParameterNames.forEach { fields[it] = url.queryParameter(it) ?: "" } }
        val contentType = request.getHeader("Content-Type")
        if (contentType?.startsWith("application/x-www-form-urlencoded") == true || (contentType == null && body.isNotEmpty())) {
            String(body, Charsets.UTF_8).split('&').filter { it.isNotEmpty() }.forEach {
                val kv = it.split('=', limit = 2)
                fields[URLDecoder.decode(kv[0], "UTF-8")] = URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
            }
        }
        log.add(path to fields)
        val token = request.getHeader("Authorization")?.substringAfter(' ')
        val user = token?.let { t -> table("tokens").firstOrNull { it["token"] == t }?.get("user_id") }
            ?.let { id -> table("users").firstOrNull { it["user_id"] == id } }
        return try {
            // a route answering bytes serves an image (a QR code), anything else goes in the envelope
            when (val data = handler(Req(path, fields, body, contentType, user))) {
                is ByteArray -> MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(data))
                else -> envelope(100000, "成功", data)
            }
        } catch (e: Refuse) {
            if (e.code == 401) MockResponse().setResponseCode(401).setBody(gson.toJson(mapOf("code" to 401, "message" to e.message)))
            else envelope(e.code, e.message ?: "", null)
        } catch (e: Exception) {
            // a fault of the stand-in itself: answered as the server's error, so the app does not wait on it
            e.printStackTrace()
            envelope(500, "服务器错误：$e", null)
        }
    }

    private fun envelope(code: Int, message: String, data: Any?): MockResponse =
        MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(gson.toJson(mapOf("code" to code, "message" to message, "data" to data)))

    companion object {
        /** Each area of the app adds its paths here. */
        val INSTALLERS: List<(ServerStandIn) -> Unit> = listOf(
            AppRoutes::install,
            LoginRoutes::install,
            GroupRoutes::install,
            MineRoutes::install,
            ChatRoutes::install,
            HomeRoutes::install,
        )
    }
}
