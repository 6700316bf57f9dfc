// Part of the backend stand-in (see ServerStandIn.kt): login, onboarding and account paths.
// Tables: users (UserEntity field names; invite_code the user's own, invited_code the one signed up with),
// tokens {token, refresh_token, token_type, user_id}, sms {id, phone, area_code, scene, code, used, verified} (every
// code issued, so tests can read it), labels {id, label, img_url, parent_id, level}, invite_codes {code, phone, used}
// (each user's own code among them), follows {user_id, target_id},
// files {id, user_id, name, size, cate, src, bytes}. Reads groups (GroupRoutes) and rooms (ChatRoutes); a follow leaves
// the followed user a fans message (HomeRoutes).
package standin

import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import java.util.UUID

object LoginRoutes {
    private val random = Random()

    fun install(s: ServerStandIn) {
        seed(s)

        // is the phone on the invite (beta) list
        s.route("/api/invite/code") { req ->
            mapOf("invite" to s.table("invite_codes").any { it["phone"] == req.str("phone") })
        }

        s.route("/api/invite/checkCode") { req ->
            mapOf("result" to (inviteRow(s, req.str("code")) != null))
        }

        // issues a 4-digit code (the app's CodeView has 4 boxes) for the phone and scene
        s.route("/api/user/sms") { req ->
            val phone = req.str("phone")
            if (phone.isEmpty() || !phone.all { it.isDigit() }) throw Refuse(100002, "您的输入有误")
            s.table("sms").add(
                s.row(
                    "id" to s.newId(), "phone" to phone, "area_code" to req.str("area_code").ifEmpty { "+86" },
                    "scene" to req.str("scene").ifEmpty { "login" }, "code" to String.format("%04d", random.nextInt(10000)),
                    "used" to false, "verified" to false
                )
            )
            println("(短信) 验证码 ${s.table("sms").last()["code"]} 已发送至 $phone")
            null
        }

        // phone + code: the user of that phone, created with an empty profile on first login
        s.route("/api/u/rl") { req ->
            val phone = req.str("username")
            checkCode(s, phone, "login", req.str("phone_password"))
            val existing = s.table("users").firstOrNull { it["phone"] == phone }
            val first = existing == null
            val user = existing ?: newUser(s, phone, req.str("area_code").ifEmpty { "+86" }, req.str("channel")).also { u ->
                inviteRow(s, req.str("invite_code"))?.let {
                    it["used"] = true
                    u["invited_code"] = req.str("invite_code")
                }
            }
            mapOf(
                "first" to first, "user" to view(s, user, user), "access_token" to "", "expires_in" to 0,
                "refresh_token" to "", "token_type" to ""
            )
        }

        // password grant (phone + the same code, which is used up here) or refresh_token grant
        s.route("/api/token") { req ->
            val user = if (req.str("grant_type") == "refresh_token") {
                val old = s.table("tokens").firstOrNull { it["refresh_token"] == req.str("refresh_token") }
                    ?: throw Refuse(100005, "非法的续期令牌")
                s.table("tokens").remove(old)
                s.table("users").first { it["user_id"] == old["user_id"] }
            } else {
                val phone = req.str("username")
                val sms = checkCode(s, phone, "login", req.str("phone_password"))
                val u = s.table("users").firstOrNull { it["phone"] == phone } ?: throw Refuse(140004, "未找到用户")
                sms["used"] = true
                u
            }
            val token = s.row(
                "token" to UUID.randomUUID().toString().replace("-", ""),
                "refresh_token" to UUID.randomUUID().toString().replace("-", ""),
                "token_type" to "Bearer", "user_id" to user["user_id"]
            )
            s.table("tokens").add(token)
            mapOf(
                "first" to false, "user" to view(s, user, user), "access_token" to token["token"], "expires_in" to 7200,
                "refresh_token" to token["refresh_token"], "token_type" to token["token_type"]
            )
        }

        s.route("/api/area") {
            mapOf(
                "hot" to listOf(area("+86", "中国大陆"), area("+852", "中国香港"), area("+853", "中国澳门"), area("+886", "中国台湾")),
                "area" to listOf(
                    area("+1", "美国"), area("+44", "英国"), area("+61", "澳大利亚"), area("+65", "新加坡"),
                    area("+81", "日本"), area("+82", "韩国")
                )
            )
        }

        // multipart {type, timelen, cate, file}: keeps the file's facts and answers its address
        s.route("/api/file/upload") { req ->
            val me = req.me()
            val parts = multipart(req)
            val file = parts["file"] ?: throw Refuse(100002, "请选择文件")
            val id = s.newId()
            val ext = file.filename?.substringAfterLast('.', "jpg") ?: "jpg"
            val src = "${s.baseUrl}upload/$id.$ext"
            s.table("files").add(
                s.row(
                    "id" to id, "user_id" to me["user_id"], "name" to file.filename, "size" to file.bytes.size,
                    "cate" to parts["cate"]?.text, "src" to src, "bytes" to file.bytes
                )
            )
            mapOf("src" to src)
        }

        // the uploaded files' bytes, at the address the upload answered
        s.route("/upload/") { req ->
            s.table("files").firstOrNull { (it["src"] as String).endsWith(req.path) }?.get("bytes") ?: throw Refuse("文件不存在")
        }

        // the signed-in user
        s.route("/user") { req -> view(s, req.me(), req.me()) }

        // multipart @PartMap: only the fields sent change
        s.route("/api/user/modify") { req ->
            val me = req.me()
            val parts = multipart(req)
            parts["sex"]?.text?.let { if (it != "1" && it != "2") throw Refuse(100002, "您的输入有误") }
            parts["name"]?.text?.let { if (it.isBlank()) throw Refuse(100002, "请输入昵称") }
            for (key in listOf(
                "name", "portrait", "sex", "introduce", "one_sentence_introduction", "position", "university", "live",
                "label_id", "industry", "birthday"
            )) {
                parts[key]?.let { me[key] = it.text }
            }
            me["updated_at"] = now()
            view(s, me, me)
        }

        // label groups with their son labels
        s.route("/api/u/label") {
            val labels = s.table("labels")
            mapOf(
                "labels" to labels.filter { it["parent_id"] == 0 }.map { parent ->
                    LinkedHashMap(parent).also { p ->
                        p["son"] = labels.filter { it["parent_id"] == parent["id"] }.map { LinkedHashMap(it) }
                    }
                },
                "sort" to emptyList<Any>()
            )
        }

        // people you may know: contacts first, then others with a profile, not yet followed
        s.route("/api/u/contacts") { req -> recommendUsers(s, req, req.me(), null) }
        s.route("/api/user/reccontacts") { req -> recommendUsers(s, req, req.me(), req.str("target_id")) }

        // friend_data: registered users among the uploaded contacts; interest_data: others, those sharing labels first
        s.route("/api/u/regcontacts") { req ->
            val me = req.me()
            val contacts = contacts(req.str("contacts"))
            val followed = followedIds(s, me)
            val friends = s.table("users").mapNotNull { u ->
                if (u["user_id"] == me["user_id"] || u["user_id"] in followed) return@mapNotNull null
                val name = contactName(contacts, u) ?: return@mapNotNull null
                view(s, u, me).also { it["mobile_contacts_name"] = name; it["friends_status"] = 3 }
            }
            val friendIds = friends.map { it["user_id"] }.toSet()
            val myLabels = labelIds(me)
            val interest = s.table("users").filter {
                it["user_id"] != me["user_id"] && it["user_id"] !in followed && it["user_id"] !in friendIds &&
                    (it["name"] as? String).orEmpty().isNotEmpty()
            }.sortedByDescending { labelIds(it).intersect(myLabels).size }
            mapOf("friend_data" to friends, "interest_data" to page(interest, req).map { view(s, it, me) })
        }

        // act "1" follows, anything else unfollows; target_id may list several ids
        s.route("/api/user/follow") { req ->
            val me = req.me()
            val follows = s.table("follows")
            val targets = req.str("target_id").split(',').mapNotNull { it.trim().toIntOrNull() }
            if (targets.isEmpty()) throw Refuse(100002, "您的输入有误")
            val rows = targets.map { id -> s.table("users").firstOrNull { it["user_id"] == id } ?: throw Refuse(140004, "未找到用户") }
            for (target in rows) {
                if (target["user_id"] == me["user_id"]) continue
                val existing = follows.firstOrNull { it["user_id"] == me["user_id"] && it["target_id"] == target["user_id"] }
                if (req.str("act") == "1") {
                    if (existing == null) {
                        follows.add(s.row("user_id" to me["user_id"], "target_id" to target["user_id"]))
                        HomeRoutes.addMessage(
                            s, target["user_id"] as Int, HomeRoutes.FANS, "新粉丝", "${me["name"]}关注了你", jumpType = 6,
                            privateId = me["user_id"].toString(), source = view(s, me, target)
                        )
                    }
                } else if (existing != null) {
                    follows.remove(existing)
                }
                counts(s, target)
            }
            counts(s, me)
            mapOf("data" to rows.map { view(s, it, me) }, "count" to rows.size)
        }

        // open groups to follow after sign-up, largest first, with the user's role and is_follow
        s.route("/api/reg/group/recommend") { req ->
            val me = req.me()
            val groups = s.table("groups").filter { it["status"] == 2 }
                .sortedByDescending { (it["total_member"] as? Number)?.toInt() ?: 0 }.take(20)
            mapOf("data" to groups.map { GroupRoutes.view(s, it, me) }, "count" to groups.size)
        }

        // checks a real-name code (used up here) and marks the phone verified for realNameVerify
        s.route("/api/user/verifyPhoneCode") { req ->
            val sms = checkCode(s, req.str("phone"), req.str("scene").ifEmpty { "real_name" }, req.str("password"))
            sms["used"] = true
            sms["verified"] = true
            null
        }

        s.route("/api/user/realNameVerify") { req ->
            val me = req.me()
            val phone = req.str("phone")
            if (phone != me["phone"]) throw Refuse("请使用当前登录的手机号")
            if (s.table("sms").none { it["phone"] == phone && it["scene"] == "real_name" && it["verified"] == true }) {
                throw Refuse(140002, "短信已经失效")
            }
            val name = req.str("real_name").trim()
            val card = req.str("id_card").trim().uppercase()
            if (name.isEmpty() || (card.length != 18 && card.length != 15)) throw Refuse(100002, "您的输入有误")
            me["real_name"] = name.take(1) + "*".repeat(name.length)
            me["id_card"] = card.take(4) + "*".repeat(card.length - 8) + card.takeLast(4)
            null
        }

        // a user's profile (the signed-in user's own when user_id is empty) and share card
        s.route("/api/user/detail") { req ->
            val me = req.me()
            val id = req.int("user_id", me["user_id"] as Int)
            val user = s.table("users").firstOrNull { it["user_id"] == id } ?: throw Refuse(140004, "未找到用户")
            mapOf(
                "user" to view(s, user, me),
                "share" to mapOf(
                    "url" to "${s.baseUrl}agreement.html?user_id=$id", "title" to "${user["name"]}的主页",
                    "content" to (user["one_sentence_introduction"] ?: ""), "invite_code" to (user["invite_code"] ?: ""),
                    "original_id" to ""
                ),
                "img" to "",
                // the reservations the user made or wants, and the live room the user is in (ChatRoutes' tables)
                "room_sub" to s.table("rooms").filter { r ->
                    r["mode"] == 2 && (r["user_id"] == id || (r["want_user"] as? List<*>).orEmpty().any { (it as? Map<*, *>)?.get("user_id").toString() == "$id" })
                }.map { HomeRoutes.roomOut(s, it, me["user_id"] as Int) },
                "room" to s.table("room_members").firstOrNull { it["user_id"] == id }
                    ?.let { m -> s.table("rooms").firstOrNull { it["room_id"] == m["room_id"] && it["mode"] == 1 } }
                    ?.let { HomeRoutes.roomOut(s, it, me["user_id"] as Int) }
            )
        }

        // what stands in the way of closing the account: groups the user still owns (not dissolved)
        s.route("/api/user/cancellation_check") { req ->
            val me = req.me()
            mapOf(
                "attention_items" to "注销后，账号的资料、关注和聊天记录将被清空且无法恢复。",
                "message_list" to s.table("groups").filter { it["user_id"] == me["user_id"] && it["status"] != 4 }.map {
                    mapOf("title" to "你还是「${it["name"]}」的吧主", "message" to "请先转让或解散你创建的吧")
                }
            )
        }
    }

    private fun seed(s: ServerStandIn) {
        val labels = s.table("labels")
        if (labels.isEmpty()) {
            mapOf(
                "兴趣" to listOf("音乐", "电影", "读书", "游戏"),
                "生活" to listOf("美食", "旅行", "运动", "宠物"),
                "职业" to listOf("互联网", "设计", "教育", "金融")
            ).forEach { (parent, sons) ->
                val pid = s.newId()
                labels.add(s.row("id" to pid, "label" to parent, "img_url" to "", "parent_id" to 0, "level" to "1"))
                sons.forEach { labels.add(s.row("id" to s.newId(), "label" to it, "img_url" to "", "parent_id" to pid, "level" to "2")) }
            }
        }
        if (s.table("invite_codes").isEmpty()) {
            s.table("invite_codes").add(s.row("code" to "888888", "phone" to "13900000001", "used" to false))
        }
    }

    /** The latest unused code issued for phone and scene; a wrong or missing code is refused with the app's SMS codes. */
    private fun checkCode(s: ServerStandIn, phone: String, scene: String, code: String): Row {
        val sms = s.table("sms").lastOrNull { it["phone"] == phone && it["scene"] == scene && it["used"] != true }
            ?: throw Refuse(140002, "短信已经失效")
        if (code.isEmpty() || sms["code"] != code) throw Refuse(140000, "短信验证错误")
        return sms
    }

    private fun inviteRow(s: ServerStandIn, code: String): Row? =
        if (code.isEmpty()) null else s.table("invite_codes").firstOrNull { it["code"] == code && it["used"] != true }

    private fun newUser(s: ServerStandIn, phone: String, areaCode: String, channel: String): Row {
        val user = s.row(
            "user_id" to s.newId(), "username" to phone, "phone" to phone, "area_code" to areaCode, "name" to "",
            "portrait" to "", "sex" to "", "introduce" to "", "one_sentence_introduction" to "", "label_id" to "",
            "position" to "", "university" to "", "live" to "", "industry" to "", "birthday" to "",
            "fans" to "0", "follows" to "0", "level" to 1, "status" to 1, "online" to 1, "real_name" to "",
            "id_card" to "", "channel" to channel, "created_at" to now(), "updated_at" to now(),
            "invite_code" to generateSequence { String.format("%06d", random.nextInt(1000000)) }
                .first { c -> s.table("invite_codes").none { it["code"] == c } }
        )
        s.table("users").add(user)
        s.table("invite_codes").add(s.row("code" to user["invite_code"], "phone" to "", "used" to false))
        return user
    }

    /** A copy of the user row as viewer sees it: is_follow 0 none, 1 viewer follows, 2 mutual. */
    fun view(s: ServerStandIn, user: Row, viewer: Row?): Row {
        val copy = LinkedHashMap(user)
        val follows = s.table("follows")
        val out = viewer != null && follows.any { it["user_id"] == viewer["user_id"] && it["target_id"] == user["user_id"] }
        val back = viewer != null && follows.any { it["user_id"] == user["user_id"] && it["target_id"] == viewer["user_id"] }
        copy["is_follow"] = if (out && back) 2 else if (out) 1 else 0
        return copy
    }

    private fun counts(s: ServerStandIn, user: Row) {
        val follows = s.table("follows")
        user["follows"] = follows.count { it["user_id"] == user["user_id"] }.toString()
        user["fans"] = follows.count { it["target_id"] == user["user_id"] }.toString()
    }

    private fun followedIds(s: ServerStandIn, me: Row): Set<Any?> =
        s.table("follows").filter { it["user_id"] == me["user_id"] }.map { it["target_id"] }.toSet()

    private fun recommendUsers(s: ServerStandIn, req: Req, me: Row, exclude: String?): Map<String, Any?> {
        val contacts = contacts(req.str("contacts"))
        val followed = followedIds(s, me)
        val users = s.table("users").filter {
            it["user_id"] != me["user_id"] && it["user_id"] !in followed && it["user_id"].toString() != exclude &&
                (it["name"] as? String).orEmpty().isNotEmpty()
        }.sortedBy { if (contactName(contacts, it) != null) 0 else 1 }
        return mapOf("data" to page(users, req).map { view(s, it, me) }, "count" to users.size)
    }

    private fun page(list: List<Row>, req: Req): List<Row> {
        val size = req.int("pageSize", 20).coerceAtLeast(1)
        return list.drop((req.int("page", 1).coerceAtLeast(1) - 1) * size).take(size)
    }

    /** The uploaded contacts ([{name, phone}] as ContactUtils reads them), as phone digits to name. */
    private fun contacts(json: String): Map<String, String> {
        if (json.isBlank()) return emptyMap()
        return try {
            JsonParser.parseString(json).asJsonArray.associate {
                val o = it.asJsonObject
                o.get("phone").asString.filter { c -> c.isDigit() } to (o.get("name")?.asString ?: "")
            }
        } catch (e: Exception) {
            throw Refuse(100002, "您的输入有误")
        }
    }

    /** The contact name under which the user's phone is saved (a contact may carry a country prefix). */
    private fun contactName(contacts: Map<String, String>, user: Row): String? {
        val phone = (user["phone"] as? String).orEmpty()
        if (phone.isEmpty()) return null
        return contacts.entries.firstOrNull { it.key.endsWith(phone) }?.value
    }

    private fun labelIds(user: Row): Set<String> =
        (user["label_id"] as? String).orEmpty().split(',').filter { it.isNotBlank() }.toSet()

    private fun area(code: String, name: String) = mapOf("code" to code, "name" to name)

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    class Part(val filename: String?, val bytes: ByteArray) {
        val text: String get() = String(bytes, Charsets.UTF_8)
    }

    /** The parts of a multipart/form-data body by name. */
    private fun multipart(req: Req): Map<String, Part> {
        val boundary = req.contentType?.substringAfter("boundary=", "")?.trim('"') ?: ""
        if (boundary.isEmpty()) return emptyMap()
        val body = String(req.body, Charsets.ISO_8859_1)
        val parts = LinkedHashMap<String, Part>()
        for (chunk in body.split("--$boundary")) {
            val headerEnd = chunk.indexOf("\r\n\r\n")
            if (headerEnd < 0) continue
            val headers = chunk.substring(0, headerEnd)
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: continue
            val filename = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            val content = chunk.substring(headerEnd + 4).removeSuffix("\r\n")
            parts[name] = Part(filename, content.toByteArray(Charsets.ISO_8859_1))
        }
        return parts
    }
}
