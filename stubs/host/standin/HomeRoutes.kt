// Part of the backend stand-in (see ServerStandIn.kt): the home, explore, message, search and update paths.
//
// Reads (owned elsewhere): users (LoginRoutes, UserEntity fields); rooms (ChatRoutes, HomeRoomEntity fields; mode 2 =
// reservation, else a live room; ended rooms are removed; want_user [SpeakMember] / want_num are written here by
// /api/room/want); groups, group_members {group_id, user_id, role 1 creator / 2 manager / 3 member} and group_applies
// {group_id, target_id, status 2 pending, applied, is_read} (GroupRoutes).
// Owns: messages (MessageInfoEntity fields plus to_user; is_read 2 = unread, 1 = read); the other areas leave theirs
// through addMessage (a follow, a group reviewed, a room or group invitation).
package standin

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.imageio.ImageIO

object HomeRoutes {
    /** The release the stand-in offers; older clients are asked to update. */
    private const val LATEST_VERSION = "2.0.1"
    private const val APK_PATH = "/download/app.apk"
    private const val APK_TITLE = "update-$LATEST_VERSION"

    // message parent_type: 1 fans, 2 group, 3 system, 4 helper, 5 the message tab's own list
    const val FANS = 1
    const val SYSTEM = 3
    private const val HELPER = 4
    const val INTERACTION = 5
    private const val UNREAD = 2
    private const val READ = 1

    fun install(s: ServerStandIn) {
        s.route("/api/room/list") { roomList(s, it) }
        s.route("/api/banner/show") { banners(s) }
        s.route("/banner/") { bannerImage(s, it) }
        s.route("/api/room/check/sub") { dueReservation(s, it) }
        s.route("/api/room/want") { want(s, it) }
        s.route("/api/room/wantlist") { wantList(s, it) }
        s.route("/api/notice") { notice(s, it) }
        s.route("/api/message/info") { messageList(s, it) }
        s.route("/api/message/read") { readAll(s, it) }
        s.route("/api/app/upgrade") { upgrade(s, it) }
        s.page(APK_PATH, APK_TITLE)
        s.route("/api/group/relevancy/lists") { relevantGroups(s, it) }
        s.route("/api/group/recommend") { recommendGroups(s, it) }
        s.route("/api/search/get") { search(s, it) }
    }

    // ---- rooms ----

    private fun roomList(s: ServerStandIn, req: Req): Any {
        val me = id(req.me()["user_id"])
        val page = req.int("page", 1)
        val size = req.int("pageSize", 20)
        val roomId = req.int("room_id")
        val rooms = s.table("rooms").filter { visible(it, me) }
        if (roomId > 0) {
            val found = rooms.filter { id(it["room_id"]) == roomId }.map { roomOut(s, it, me) }
            // asked as a reservation (type 2) but already started: status 2 and the live room to enter
            if (req.int("type") == 2) found.filter { id(it["mode"]) != 2 }.forEach { it["status"] = 2; it["room_begin_id"] = roomId }
            return mapOf("data" to found)
        }
        val upcoming = rooms.filter { isReservation(it) }.sortedByDescending { id(it["room_id"]) }
        return when (req.int("type")) {
            1 -> {
                val live = rooms.filter { isOpenLive(it) }.sortedByDescending { id(it["room_id"]) }
                // my reservations: the ones I created first (they carry the start button), then the ones I want
                val mine = upcoming.filter { id(it["user_id"]) == me }.map { roomOut(s, it, me).apply { put("type", "my_create") } } +
                    upcoming.filter { id(it["user_id"]) != me && me in wants(it) }
                        .map { roomOut(s, it, me).apply { put("type", "my_want") } }
                val others = upcoming.filter { id(it["user_id"]) != me && me !in wants(it) }
                mapOf(
                    "count" to live.size,
                    "data" to live.page(page, size).map { roomOut(s, it, me) },
                    "my_data" to mine,
                    "my_count" to mine.size,
                    "sub_data" to if (page == 1) others.take(size).map { roomOut(s, it, me) } else emptyList()
                )
            }
            else -> {
                // 2: all reservations (of a group or about a user when asked); 3: mine (created or wanted)
                val target = req.int("target_id").takeIf { it > 0 } ?: if (req.int("type") == 3) me else 0
                val groupId = req.int("group_id")
                val list = upcoming.filter { groupId <= 0 || id(it["group_id"]) == groupId }
                    .filter { target <= 0 || id(it["user_id"]) == target || target in wants(it) }
                mapOf(
                    "count" to list.size,
                    "max_id" to (list.maxOfOrNull { id(it["room_id"]) } ?: 0).toString(),
                    "data" to list.page(page, size).map { roomOut(s, it, me) }
                )
            }
        }
    }

    private fun banners(s: ServerStandIn): Any {
        // the newest reservations, each opening its room card
        val list = s.table("rooms").filter { isReservation(it) && id(it["auth"]) != 2 }
            .sortedByDescending { id(it["room_id"]) }.take(3)
            .map {
                val roomId = id(it["room_id"])
                mapOf(
                    "id" to roomId.toString(), "type" to 1, "title" to (it["name"] ?: ""), "content" to (it["notice"] ?: ""),
                    "special_params" to "",
                    "ext" to mapOf(
                        "image" to s.baseUrl + "banner/$roomId.png?w=690&h=300",
                        "jump_type" to 1, "private_id" to roomId.toString(), "jump_address" to ""
                    )
                )
            }
        return mapOf("data" to list)
    }

    /** A banner's image (/banner/<room_id>.png?w=&h=): the asked size in a colour taken from the room's name. */
    private fun bannerImage(s: ServerStandIn, req: Req): ByteArray {
        val room = s.table("rooms").firstOrNull { id(it["room_id"]) == id(req.path.substringAfterLast('/').substringBefore('.')) }
            ?: throw Refuse(230004, "房间不存在或已关闭")
        val w = req.int("w", 690)
        val h = req.int("h", 300)
        val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        img.setRGB(0, 0, w, h, IntArray(w * h) { room["name"].hashCode() or 0x404040 }, 0, w)
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    /** The signed-in user's own reservation whose start time has come, earliest first, to be started. */
    private fun dueReservation(s: ServerStandIn, req: Req): Any {
        val me = id(req.me()["user_id"])
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date())
        val room = s.table("rooms").filter { isReservation(it) && id(it["user_id"]) == me && it["start_at"].toString() <= now }
            .minByOrNull { it["start_at"].toString() } ?: throw Refuse("没有到开始时间的预约")
        return roomOut(s, room, me)
    }

    private fun want(s: ServerStandIn, req: Req): Any {
        val meRow = req.me()
        val me = id(meRow["user_id"])
        val roomId = req.int("room_id")
        val room = s.table("rooms").firstOrNull { id(it["room_id"]) == roomId && isReservation(it) }
            ?: throw Refuse(230004, "预约不存在")
        val wanted = speakMembers(room["want_user"]).toMutableList()
        if (req.int("act") == 1) {
            if (wanted.none { id(it["user_id"]) == me }) {
                wanted.add(member(meRow))
                val owner = id(room["user_id"])
                if (owner != me) {
                    addMessage(
                        s, owner, INTERACTION, "${meRow["name"] ?: ""}想来你的预约", "${room["name"] ?: ""}",
                        jumpType = 1, privateId = roomId.toString(), source = member(meRow)
                    )
                }
            }
        } else {
            wanted.removeAll { id(it["user_id"]) == me }
        }
        room["want_user"] = wanted
        room["want_num"] = wanted.size
        return mapOf("room_id" to roomId, "want_num" to wanted.size)
    }

    private fun wantList(s: ServerStandIn, req: Req): Any {
        req.me()
        val room = s.table("rooms").firstOrNull { id(it["room_id"]) == req.int("room_id") }
        val users = room?.let { wants(it) }.orEmpty().mapNotNull { user(s, it) }
        return mapOf("count" to users.size, "data" to users.page(req.int("page", 1), 20).map { LinkedHashMap(it) })
    }

    // ---- messages ----

    private fun notice(s: ServerStandIn, req: Req): Any {
        val me = id(req.me()["user_id"])
        welcome(s, me)
        val mine = s.table("messages").filter { id(it["to_user"]) == me }
        fun sub(parentType: Int): Map<String, Any?> {
            val list = mine.filter { id(it["parent_type"]) == parentType }
            return mapOf("red_num" to 0, "num" to list.count { id(it["is_read"]) == UNREAD }, "last_msg" to (list.lastOrNull()?.get("content") ?: ""))
        }
        // pending applications to join the groups I create or manage
        val myGroups = s.table("group_members").filter { id(it["user_id"]) == me && id(it["role"]) in 1..2 }.map { id(it["group_id"]) }.toSet()
        val applications = s.table("group_applies").count { id(it["group_id"]) in myGroups && id(it["status"]) == 2 && it["applied"] == true && id(it["is_read"]) == 0 }
        val subs = mapOf(
            "fans" to sub(1),
            "group" to mapOf("red_num" to 0, "num" to applications, "last_msg" to ""),
            "system" to sub(SYSTEM),
            "helper" to sub(HELPER)
        )
        val total = subs.values.sumOf { id(it["num"]) } + mine.count { id(it["parent_type"]) == INTERACTION && id(it["is_read"]) == UNREAD }
        return mapOf("data" to emptyList<Any>(), "message" to mapOf("sub" to subs, "total" to mapOf("red_num" to 0, "num" to total, "last_msg" to "")))
    }

    /** One page of the user's messages of a kind, newest first; reading them marks them read. */
    private fun messageList(s: ServerStandIn, req: Req): Any {
        val me = id(req.me()["user_id"])
        welcome(s, me)
        val parentType = req.int("parent_type", 1)
        val page = s.table("messages").filter { id(it["to_user"]) == me && id(it["parent_type"]) == parentType }
            .reversed().page(req.int("page", 1), 20)
        val answer = page.map { LinkedHashMap(it) }
        page.forEach { it["is_read"] = READ }
        return mapOf("data" to answer)
    }

    private fun readAll(s: ServerStandIn, req: Req): Any {
        val me = id(req.me()["user_id"])
        s.table("messages").filter { id(it["to_user"]) == me }.forEach { it["is_read"] = READ }
        return emptyMap<String, Any>()
    }

    /** The helper greets every user once. */
    private fun welcome(s: ServerStandIn, me: Int) {
        if (s.table("messages").none { id(it["to_user"]) == me && id(it["parent_type"]) == HELPER }) {
            addMessage(s, me, HELPER, "小助手", "欢迎你！在这里可以创建语音房间、预约想聊的话题，和大家一起聊天。", jumpType = 4, privateId = "")
        }
    }

    fun addMessage(
        s: ServerStandIn, to: Int, parentType: Int, title: String, content: String,
        jumpType: Int, privateId: String, source: Map<String, Any?>? = null
    ) {
        val now = Date()
        s.table("messages").add(
            s.row(
                "to_user" to to, "parent_type" to parentType, "type" to parentType, "title" to title, "content" to content,
                "content_type" to 1, "is_read" to UNREAD, "status" to 1, "send_user" to (source?.get("name") ?: ""),
                "created_at" to dateTime(now), "created_at2" to SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(now),
                "updated_at" to dateTime(now), "special_params" to "",
                "ext" to mapOf("jump_type" to jumpType, "private_id" to privateId, "jump_address" to "", "image" to "", "type" to parentType, "source_info" to source)
            )
        )
    }

    // ---- update ----

    private fun upgrade(s: ServerStandIn, req: Req): Any {
        if (compareVersions(req.str("version"), LATEST_VERSION) >= 0) return emptyMap<String, Any>()
        return mapOf(
            "version" to LATEST_VERSION, "version_name" to LATEST_VERSION, "upgrade" to false, "dialog" to false,
            "url" to s.baseUrl.removeSuffix("/") + APK_PATH + "?md5=" + md5(apkBody()),
            "desc" to "修复了一些问题，体验更流畅", "is_push" to 1, "channel" to req.str("channel")
        )
    }

    /** The bytes ServerStandIn.page serves for the update file (same template). */
    private fun apkBody(): String =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$APK_TITLE</title></head>" +
            "<body><h1>$APK_TITLE</h1><p>$APK_TITLE</p></body></html>"

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
            if (d != 0) return d
        }
        return 0
    }

    // ---- groups ----

    private fun relevantGroups(s: ServerStandIn, req: Req): Any {
        val me = id(req.me()["user_id"])
        val groups = s.table("groups").filter { id(it["status"]) == 2 }
        fun tier(role: Int) = s.table("group_members").filter { id(it["user_id"]) == me && id(it["role"]) == role }
            .mapNotNull { m -> groups.firstOrNull { id(it["group_id"]) == id(m["group_id"]) } }.map { LinkedHashMap(it) }
        val creator = tier(1)
        val manage = tier(2)
        val common = tier(3)
        return mapOf("creator" to creator, "manage" to manage, "common" to common, "full_list" to creator + manage + common)
    }

    /** Groups the user has not joined, newest first (all of them when none is left). */
    private fun recommendGroups(s: ServerStandIn, req: Req): Any {
        val me = id(req.me()["user_id"])
        val joined = s.table("group_members").filter { id(it["user_id"]) == me }.map { id(it["group_id"]) }.toSet()
        val groups = s.table("groups").filter { id(it["status"]) == 2 }.sortedByDescending { id(it["group_id"]) }
        val list = groups.filter { id(it["group_id"]) !in joined }.ifEmpty { groups }
        return mapOf("data" to list.take(20).map { GroupRoutes.view(s, it, req.user) }, "total" to list.size)
    }

    // ---- search ----

    private fun search(s: ServerStandIn, req: Req): Any {
        val me = id(req.me()["user_id"])
        val key = req.str("info").trim()
        val type = req.str("type").ifEmpty { "all" }
        val page = req.int("page", 1)
        val size = req.int("pageSize", 20)
        fun has(vararg values: Any?) = key.isNotEmpty() && values.any { it?.toString()?.contains(key, ignoreCase = true) == true }
        fun <T> pick(kind: String, list: List<T>): List<T> = when (type) {
            "all" -> list.take(size)
            kind -> list.page(page, size)
            else -> emptyList()
        }
        val rooms = s.table("rooms").filter { visible(it, me) }
        return mapOf(
            "users" to pick("user", s.table("users").filter { has(it["name"], it["one_sentence_introduction"]) }.map { LoginRoutes.view(s, it, req.user) }),
            "group" to pick("group", s.table("groups").filter { id(it["status"]) == 2 && has(it["name"], it["introduce"]) }.map { GroupRoutes.view(s, it, req.user) }),
            "rooms" to pick("room", rooms.filter { isOpenLive(it) && has(it["name"], it["notice"]) }.map { roomOut(s, it, me) }),
            "roomssub" to pick("roomsub", rooms.filter { isReservation(it) && has(it["name"], it["notice"]) }.map { roomOut(s, it, me) })
        )
    }

    // ---- helpers ----

    /** A room as HomeRoomEntity, with the fields that depend on who asks. */
    fun roomOut(s: ServerStandIn, room: Row, me: Int): Row {
        val out: Row = LinkedHashMap(room)
        val roomId = id(room["room_id"])
        val owner = id(room["user_id"])
        val wanted = wants(room)
        out["id"] = roomId.toString()
        out["room_id"] = roomId
        if (out["user"] !is Map<*, *>) out["user"] = user(s, owner)?.let { member(it) }
        out["group"] = groupOf(s, room, me)
        out["want_num"] = wanted.size
        out["want_status"] = if (me in wanted) 1 else 0
        out["start_but"] = if (isReservation(room) && owner == me) 1 else 0
        if (out["start_atcn"] == null || out["start_atcn"] == "") out["start_atcn"] = startText(room["start_at"])
        return out
    }

    private fun isReservation(room: Row) = id(room["mode"]) == 2

    private fun isOpenLive(room: Row) = !isReservation(room)

    /** A private room (auth 2) shows only to its owner and the people invited to or wanting it. */
    private fun visible(room: Row, me: Int): Boolean =
        id(room["auth"]) != 2 || id(room["user_id"]) == me || me in wants(room) ||
            speakMembers(room["invite_user"]).any { id(it["user_id"]) == me }

    @Suppress("UNCHECKED_CAST")
    private fun speakMembers(value: Any?): List<Map<String, Any?>> = value as? List<Map<String, Any?>> ?: emptyList()

    private fun wants(room: Row): List<Int> = speakMembers(room["want_user"]).map { id(it["user_id"]) }

    private fun user(s: ServerStandIn, userId: Int): Row? = s.table("users").firstOrNull { id(it["user_id"]) == userId }

    private fun member(user: Row): Map<String, Any?> = mapOf(
        "user_id" to id(user["user_id"]), "name" to user["name"], "portrait" to user["portrait"],
        "one_sentence_introduction" to user["one_sentence_introduction"]
    )

    /** The room's group as it is now, with the viewer's role and is_follow. */
    private fun groupOf(s: ServerStandIn, room: Row, me: Int): Map<String, Any?>? {
        val groupId = id(room["group_id"])
        if (groupId <= 0) return null
        return s.table("groups").firstOrNull { id(it["group_id"]) == groupId }?.let { GroupRoutes.view(s, it, user(s, me)) }
    }

    /** "start_at" is in seconds; shown like 05月20日 19:30. */
    private fun startText(startAt: Any?): String {
        val seconds = startAt?.toString()?.toDoubleOrNull()?.toLong() ?: return ""
        return SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(Date(seconds * 1000))
    }

    private fun dateTime(date: Date) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date)

    private fun id(value: Any?): Int = when (value) {
        is Number -> value.toInt()
        is String -> value.toDoubleOrNull()?.toInt() ?: 0
        else -> 0
    }

    private fun <T> List<T>.page(page: Int, size: Int): List<T> = drop((page - 1).coerceAtLeast(0) * size).take(size)

    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
