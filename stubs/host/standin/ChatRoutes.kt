// Part of the backend stand-in (see ServerStandIn.kt): voice rooms. Create / schedule / edit / start / cancel, link
// check, join / leave / heartbeat, member management, notice, public switch, interactions, votes, invitations. Every
// room change is pushed to the room's RTM channel (room_voice, the channel the app joins) as the app's
// SockMessageObserver reads it: a=41 room data (member_list, voice_apply), a=42 private data, a=40 interactions;
// invitations go to the invitee as peer messages (a=41 voice_invite, a=3 notices).
// Tables: rooms (HomeRoomEntity field names: room_id, user_id (owner), name, notice, auth 1 public / 2 private,
//   label [Label rows], group_id (the group is read when answered), out_url (WebLinkEntity), vote_options [VoteOptions],
//   pattern, pattern_value, start_at "yyyy-MM-dd HH:mm", start_atcn, invite_user [SpeakMember], want_user, want_num,
//   want_status, start_but, online_num, speak_num, speak_member_list, portrait_list, user (owner as SpeakMember),
//   status 0 scheduled / 1 live, created_at, updated_at; plus mode 1 live / 2 reservation, room_voice (the RTC/RTM
//   channel)); a live room is removed when its last member leaves or it is dissolved, a reservation when cancelled.
// room_members {room_id, user_id, is_creator, join_at, manage_at, voice_at, voice_switch_at, voice_apply_at,
//   voice_invite_at, say_at, heartbeat_at} (seconds; 0 = not; voice_at > 0 = speaker, manage_at > 0 = admin),
// room_blacks {room_id, user_id, at}, room_invites {room_id, user_id (inviter), target_id, created_at},
// room_votes {room_id, user_id, option_id}, expressions {alias, chinese_alias, pic_url, type}; a queue room (pattern 2)
// keeps its queue's state as pattern2_info (Pattern2Info: status begin / voice_ready / voice_ing / response /
// allow_response, the speaker concerned); invitations are also left as messages (HomeRoutes).
// Reads users, follows, labels (LoginRoutes), groups, group_members, group_applies (GroupRoutes).
package standin

import io.agora.rtm.RtmClient
import java.text.SimpleDateFormat
import java.util.Date

object ChatRoutes {
    private const val KICK_SECONDS = 30 * 60
    private const val READY_SECONDS = 10
    private const val RESPONSE_SECONDS = 30

    fun install(s: ServerStandIn) {
        seed(s)

        // mode 1: create (or edit, with room_id) a live room; mode 2: schedule (operate 1, create or edit),
        // start (operate 3) or cancel (operate 4) a reservation
        s.route("/api/room/save") { req ->
            val me = req.me()
            if (req.str("mode") == "2") saveReservation(s, req, me) else saveLive(s, req, me)
        }

        // a link's preview: title and name from the address (the stand-in cannot fetch pages)
        s.route("/api/room/checkurl") { req ->
            val url = req.str("url").trim()
            if (!url.startsWith("http://") && !url.startsWith("https://")) throw Refuse(100002, "链接无法解析")
            val host = url.substringAfter("://").substringBefore('/').substringBefore('?')
            if (host.isEmpty()) throw Refuse(100002, "链接无法解析")
            mapOf("desc" to url, "title" to host, "url" to url, "out_url_name" to host, "url_image" to "")
        }

        s.route("/api/room/join") { req ->
            val me = req.me()
            val room = room(s, req.int("room_id"))
            if (num(room["mode"]) != 1) throw Refuse(230004, "房间还没有开始")
            val kicked = s.table("room_blacks").any {
                it["room_id"] == room["room_id"] && it["user_id"] == me["user_id"] && secs() - num(it["at"]) < KICK_SECONDS
            }
            if (kicked) throw Refuse(230013, "你已被踢出了房间")
            s.table("room_members").filter { it["user_id"] == me["user_id"] && it["room_id"] != room["room_id"] }.forEach { other ->
                if (num(other["voice_at"]) > 0) throw Refuse(230000, "请先退出其他房间")
                leave(s, room(s, num(other["room_id"])), me)
            }
            if (member(s, room, me["user_id"]) == null) {
                val owner = room["user_id"] == me["user_id"]
                val at = secs()
                s.table("room_members").add(
                    s.row(
                        "room_id" to room["room_id"], "user_id" to me["user_id"], "is_creator" to if (owner) 1 else 0,
                        "join_at" to at, "manage_at" to if (owner) at else 0, "voice_at" to if (owner) at else 0,
                        "voice_switch_at" to 0, "voice_apply_at" to 0, "voice_invite_at" to 0, "say_at" to 0, "heartbeat_at" to at
                    )
                )
                changed(s, room)
                push(s, room, socket(s, room, 41, "room_info", me, me))
            }
            rommInf(s, room, me)
        }

        s.route("/api/room/leave") { req ->
            val me = req.me()
            s.table("rooms").firstOrNull { it["room_id"] == req.int("room_id") }?.let { leave(s, it, me) }
            emptyMap<String, Any>()
        }

        s.route("/api/room/heartbeat") { req ->
            val me = req.me()
            val room = s.table("rooms").firstOrNull { it["room_id"] == req.int("room_id") }
            val m = room?.let { member(s, it, me["user_id"]) } ?: throw Refuse(230001, "你已不在这个房间")
            m["heartbeat_at"] = secs()
            emptyMap<String, Any>()
        }

        s.route("/api/room/manage") { req -> manage(s, req); emptyMap<String, Any>() }

        s.route("/api/room/transfer_manage") { req ->
            val me = req.me()
            val room = liveRoom(s, req.int("room_id"))
            val actor = admin(s, room, me)
            val target = member(s, room, req.int("user_id")) ?: throw Refuse(230005, "Ta已不在房间")
            if (num(target["voice_at"]) <= 0) throw Refuse("只能转让给发言者")
            actor["manage_at"] = 0
            target["manage_at"] = secs()
            changed(s, room)
            push(s, room, socket(s, room, 41, "transfer_manage_join", me, user(s, num(target["user_id"]))))
            emptyMap<String, Any>()
        }

        s.route("/api/room/dissolve") { req ->
            val me = req.me()
            val room = liveRoom(s, req.int("room_id"))
            admin(s, room, me)
            push(s, room, socket(s, room, 41, "dissolve_party", me, me))
            close(s, room)
            emptyMap<String, Any>()
        }

        // an emoji interaction, shown to the others in the room
        s.route("/api/room/interactive") { req ->
            val me = req.me()
            val room = liveRoom(s, req.int("room_id"))
            member(s, room, me["user_id"]) ?: throw Refuse(230001, "你已不在这个房间")
            push(s, room, mapOf("a" to 40, "room_id" to room["room_id"], "interactive_id" to req.int("interactive_id"), "from" to from(s, room, me)))
            emptyMap<String, Any>()
        }

        // invite a followed user into the room: kept, and the invitee's notices refreshed
        s.route("/api/room/invite") { req ->
            val me = req.me()
            val room = liveRoom(s, req.int("room_id"))
            member(s, room, me["user_id"]) ?: throw Refuse(230001, "你已不在这个房间")
            val target = user(s, req.int("target_id"))
            s.table("room_invites").add(
                s.row("room_id" to room["room_id"], "user_id" to me["user_id"], "target_id" to target["user_id"], "created_at" to now())
            )
            pushPeer(s, target["user_id"], mapOf("a" to 3, "action" to "room_invite", "room_id" to room["room_id"], "from" to from(s, room, me)))
            invited(s, room, me, num(target["user_id"]), "邀请你进入房间")
            emptyMap<String, Any>()
        }

        s.route("/api/room/modify/notice") { req ->
            val me = req.me()
            val room = liveRoom(s, req.int("room_id"))
            admin(s, room, me)
            room["notice"] = req.str("notice")
            room["updated_at"] = now()
            push(s, room, socket(s, room, 42, "change_n_room_info", me, me, "change_room_info" to changeInfo(room)))
            emptyMap<String, Any>()
        }

        // request auth 0 makes the room public (room auth 1), 1 private (room auth 2)
        s.route("/api/room/change/public") { req ->
            val me = req.me()
            val room = liveRoom(s, req.int("room_id"))
            admin(s, room, me)
            room["auth"] = if (req.int("auth") == 1) 2 else 1
            push(s, room, socket(s, room, 42, "room_change_auth", me, me, "auth" to room["auth"]))
            emptyMap<String, Any>()
        }

        s.route("/api/expression/list") {
            val list = s.table("expressions")
            mapOf("data" to list, "count" to list.size)
        }

        // the room the signed-in user is in, if any
        s.route("/api/task") { req ->
            val me = req.me()
            val m = s.table("room_members").firstOrNull { it["user_id"] == me["user_id"] }
            val room = m?.let { s.table("rooms").firstOrNull { r -> r["room_id"] == it["room_id"] } }
            mapOf("room" to room?.let { mapOf("name" to it["name"], "room_id" to it["room_id"], "status" to it["status"]) })
        }

        // the users the signed-in user follows, by name; exist "1" = already in room_id, group_exist "1" = member of
        // group_id, group_invite_exist 1 = invited to it and not answered
        s.route("/api/user/eachother") { req ->
            val me = req.me()
            val name = req.str("name").trim()
            val roomId = req.str("room_id").toIntOrNull()
            val groupId = req.str("group_id").toIntOrNull()
            val ids = s.table("follows").filter { it["user_id"] == me["user_id"] }.map { it["target_id"] }
            val users = ids.mapNotNull { id -> s.table("users").firstOrNull { it["user_id"] == id } }
                .filter { name.isEmpty() || (it["name"] as? String).orEmpty().contains(name) }
            val size = req.int("pageSize", 20).coerceAtLeast(1)
            val page = users.drop((req.int("page", 1).coerceAtLeast(1) - 1) * size).take(size).map { u ->
                LoginRoutes.view(s, u, me).also { v ->
                    v["exist"] = if (roomId != null && s.table("room_members").any { it["room_id"] == roomId && it["user_id"] == u["user_id"] }) "1" else "0"
                    v["group_exist"] = if (groupId != null && s.table("group_members").any { it["group_id"] == groupId && it["user_id"] == u["user_id"] }) "1" else "0"
                    v["group_invite_exist"] = if (groupId != null && s.table("group_applies").any {
                            it["group_id"] == groupId && it["target_id"] == u["user_id"] && it["status"] == 2
                        }) 1 else 0
                }
            }
            mapOf("count" to users.size, "data" to page)
        }

        // a queue room (pattern 2): an admin starts the queue with at least two speakers, the first is asked to get ready
        s.route("/api/room/pat2/begin") { req ->
            val me = req.me()
            val room = liveRoom(s, req.int("room_id"))
            admin(s, room, me)
            if (num(room["pattern"]) != 2) throw Refuse("这个房间不是排麦模式")
            val speakers = speakerIds(s, room)
            if (speakers.size < 2) throw Refuse("发言者至少2人")
            queueTo(s, room, me, "voice_ready", speakers.first(), READY_SECONDS)
            emptyMap<String, Any>()
        }

        // status 1: the speaker asked skips; by an admin, 3: ends the speech, 5: lets those with something to say
        // respond, 2: the next speaker, 6: ends the queue (free speech)
        s.route("/api/room/pat2/voiceskip") { req ->
            val me = req.me()
            val room = liveRoom(s, req.int("room_id"))
            val m = member(s, room, me["user_id"]) ?: throw Refuse(230001, "你已不在这个房间")
            val queue = room["pattern2_info"] as? Map<*, *> ?: throw Refuse("还没有开始排麦")
            val speaker = num(queue["user_id"])
            val status = req.int("status")
            val from = mapOf(1 to "voice_ready", 2 to "response", 3 to "voice_ing", 5 to "response", 6 to queue["status"])[status]
                ?: throw Refuse(100002, "您的输入有误")
            if (queue["status"] != from) throw Refuse("排麦状态已变化")
            if (if (status == 1) speaker != me["user_id"] else num(m["manage_at"]) <= 0) throw Refuse(230002, "没有权限")
            when (status) {
                1, 2 -> speakerIds(s, room).let { ids -> queueTo(s, room, me, "voice_ready", ids[(ids.indexOf(speaker) + 1) % ids.size], READY_SECONDS) }
                3 -> queueTo(s, room, me, "response", speaker, RESPONSE_SECONDS)
                5 -> queueTo(s, room, me, "allow_response", speaker, 0)
                else -> queueTo(s, room, me, "begin", 0, 0)
            }
            emptyMap<String, Any>()
        }

        // vote (or change one's vote) on a room's two options; the room sees the new totals
        s.route("/api/vote/vote") { req ->
            val me = req.me()
            val room = s.table("rooms").firstOrNull { it["room_id"] == req.int("room_sub_id") }
                ?: s.table("rooms").firstOrNull { it["room_id"] == req.int("room_id") } ?: throw Refuse(230004, "房间不存在")
            val optionId = req.str("vote_id")
            val options = options(room)
            if (options.none { it["id"] == optionId }) throw Refuse("投票项不存在")
            val votes = s.table("room_votes")
            votes.removeAll { it["room_id"] == room["room_id"] && it["user_id"] == me["user_id"] }
            votes.add(s.row("room_id" to room["room_id"], "user_id" to me["user_id"], "option_id" to optionId))
            options.forEach { o -> o["total"] = votes.count { it["room_id"] == room["room_id"] && it["option_id"] == o["id"] } }
            val mine = voteView(s, room, me["user_id"])
            if (num(room["mode"]) == 1) push(s, room, socket(s, room, 42, "vote_result", me, me, "result" to mine))
            mapOf("state" to mine)
        }
    }

    private fun seed(s: ServerStandIn) {
        val expressions = s.table("expressions")
        if (expressions.isEmpty()) {
            listOf("鼓掌", "笑", "爱心", "点赞", "哭", "惊讶").forEachIndexed { i, name ->
                expressions.add(s.row("alias" to "e${i + 1}", "chinese_alias" to name, "pic_url" to "", "type" to i + 1))
            }
        }
    }

    // ---------------------------------------------------------------- save

    private fun saveLive(s: ServerStandIn, req: Req, me: Row): Any {
        val name = req.str("name").trim()
        if (name.isEmpty()) throw Refuse(100002, "请输入房间名称")
        val roomId = req.str("room_id").toIntOrNull()
        val room: Row
        if (roomId == null) {
            val groupId = group(s, req.str("group_id"), me)
            val id = s.newId()
            room = newRoom(s, id, me, 1)
            room["group_id"] = groupId
            room["start_at"] = minute(System.currentTimeMillis())
            room["start_atcn"] = minuteCn(System.currentTimeMillis())
            room["status"] = 1
            s.table("rooms").add(room)
        } else {
            room = room(s, roomId)
            if (room["user_id"] != me["user_id"] && member(s, room, me["user_id"])?.let { num(it["manage_at"]) > 0 } != true) {
                throw Refuse(230002, "没有权限")
            }
        }
        room["name"] = name
        room["notice"] = req.str("notice").ifEmpty { room["notice"] as? String ?: "" }
        room["auth"] = req.int("auth", 1).let { if (it == 2) 2 else 1 }
        room["label"] = labels(s, req.str("label_id"))
        room["pattern"] = if (req.int("pattern", 1) == 2) 2 else 1
        room["pattern_value"] = if (room["pattern"] == 2) req.int("pattern_value", 3) else 0
        room["out_url"] = link(s, req.str("out_url"))
        room["updated_at"] = now()
        if (roomId != null) push(s, room, socket(s, room, 42, "change_n_room_info", me, me, "change_room_info" to changeInfo(room)))
        return mapOf(
            "data" to mapOf(
                "auth" to room["auth"].toString(), "created_at" to room["created_at"], "id" to room["room_id"],
                "name" to room["name"], "notice" to room["notice"], "online_num" to num(room["online_num"]),
                "room_id" to room["room_id"], "room_voice" to room["room_voice"], "start_at" to room["start_at"],
                "updated_at" to room["updated_at"], "user_id" to room["user_id"].toString()
            ),
            "join_data" to mapOf(
                "current_auth" to auth(member(s, room, me["user_id"])), "member_list" to memberList(s, room),
                "voice_token" to token(room, me)
            )
        )
    }

    private fun saveReservation(s: ServerStandIn, req: Req, me: Row): Any {
        val operate = req.str("operate")
        val roomId = req.str("room_id").toIntOrNull()
        if (operate == "3" || operate == "4") {
            val room = room(s, roomId ?: 0)
            if (room["user_id"] != me["user_id"]) throw Refuse(230002, "没有权限")
            if (num(room["mode"]) != 2) throw Refuse(230004, "房间已经开始")
            if (operate == "4") {
                s.table("rooms").remove(room)
                return emptyMap<String, Any>()
            }
            room["mode"] = 1
            room["status"] = 1
            room["start_at"] = minute(System.currentTimeMillis())
            room["start_atcn"] = minuteCn(System.currentTimeMillis())
            room["updated_at"] = now()
            val told = (speakMembers(room["invite_user"]) + speakMembers(room["want_user"])).map { it["user_id"] }.toSet()
            told.forEach { pushPeer(s, it, mapOf("a" to 3, "action" to "room_open", "room_id" to room["room_id"], "from" to from(s, room, me))) }
            return mapOf(
                "data" to mapOf(
                    "auth" to room["auth"], "created_at" to room["created_at"], "id" to room["room_id"], "name" to room["name"],
                    "notice" to room["notice"], "online_num" to 0, "room_id" to room["room_id"], "room_voice" to room["room_voice"],
                    "start_at" to room["start_at"], "status" to room["status"], "updated_at" to room["updated_at"], "user_id" to room["user_id"]
                ),
                "join_data" to rommInf(s, room, me)
            )
        }
        val name = req.str("name").trim()
        if (name.isEmpty()) throw Refuse(100002, "请输入房间名称")
        val startAt = req.str("start_at").toLongOrNull() ?: throw Refuse(100002, "请选择开始时间")
        if (startAt * 1000 <= System.currentTimeMillis()) throw Refuse("预约时间必须在当前时间之后")
        val room: Row
        if (roomId == null) {
            val groupId = group(s, req.str("group_id"), me)
            room = newRoom(s, s.newId(), me, 2)
            room["group_id"] = groupId
            room["status"] = 0
            s.table("rooms").add(room)
        } else {
            room = room(s, roomId)
            if (room["user_id"] != me["user_id"]) throw Refuse(230002, "没有权限")
            if (num(room["mode"]) != 2) throw Refuse(230004, "房间已经开始")
        }
        room["name"] = name
        room["notice"] = req.str("notice")
        room["auth"] = req.int("auth", 1).let { if (it == 2) 2 else 1 }
        room["label"] = labels(s, req.str("label_id"))
        room["start_at"] = minute(startAt * 1000)
        room["start_atcn"] = minuteCn(startAt * 1000)
        room["pattern"] = if (req.int("pattern", 1) == 2) 2 else 1
        room["pattern_value"] = if (room["pattern"] == 2) req.int("pattern_value", 3) else 0
        room["out_url"] = link(s, req.str("out_url"))
        room["vote_options"] = voteOptions(s, room, req.str("vote_options"))
        val invited = req.str("invite_users").split(',').mapNotNull { it.trim().toIntOrNull() }.distinct()
        if (invited.size > 10) throw Refuse("最多邀请10个人")
        val before = speakMembers(room["invite_user"]).map { it["user_id"] }.toSet()
        room["invite_user"] = invited.mapNotNull { id -> s.table("users").firstOrNull { it["user_id"] == id } }.map { speakMember(it) }
        invited.filter { it !in before }.forEach {
            pushPeer(s, it, mapOf("a" to 3, "action" to "room_sub_invite", "room_id" to room["room_id"], "from" to from(s, room, me)))
            invited(s, room, me, it, "邀请你参加预约")
        }
        room["updated_at"] = now()
        return emptyMap<String, Any>()
    }

    private fun newRoom(s: ServerStandIn, id: Int, me: Row, mode: Int): Row = s.row(
        "room_id" to id, "user_id" to me["user_id"], "mode" to mode, "room_voice" to "room_$id", "name" to "", "notice" to "",
        "auth" to 1, "label" to emptyList<Any>(), "group_id" to 0, "out_url" to null,
        "vote_options" to mutableListOf<Row>(), "pattern" to 1, "pattern_value" to 0, "start_at" to "", "start_atcn" to "",
        "invite_user" to emptyList<Any>(), "want_user" to emptyList<Any>(), "want_num" to 0, "want_status" to 0,
        "start_but" to 0, "online_num" to "0", "speak_num" to "0", "speak_member_list" to emptyList<Any>(),
        "portrait_list" to emptyList<Any>(), "user" to speakMember(me), "status" to 0, "type" to "", "common" to "",
        "follow_user" to "", "follow_user_num" to 0, "room_begin_id" to 0, "created_at" to now(), "updated_at" to now()
    )

    /** The id of the group chosen for a room (0 for none), once the user may make a room in it. */
    private fun group(s: ServerStandIn, id: String, me: Row): Int {
        val groupId = id.toIntOrNull()?.takeIf { it > 0 } ?: return 0
        val g = s.table("groups").firstOrNull { it["group_id"] == groupId && it["status"] == 2 } ?: throw Refuse("吧不存在")
        val isMember = s.table("group_members").any { it["group_id"] == groupId && it["user_id"] == me["user_id"] }
        if (num(g["only_member_create"]) == 1 && !isMember) throw Refuse("只有吧成员才能在这个吧里创建房间")
        return groupId
    }

    /** Label rows as HomeRoomEntity.label reads them, from LoginRoutes' labels. */
    private fun labels(s: ServerStandIn, ids: String): List<Row> =
        ids.split(',').mapNotNull { it.trim().toIntOrNull() }.mapNotNull { id ->
            s.table("labels").firstOrNull { it["id"] == id }?.let {
                s.row(
                    "img_url" to (it["img_url"] ?: ""), "label" to it["label"], "label_id" to it["id"], "follow_count" to "0",
                    "id" to it["id"], "is_follow" to 0, "son_count" to 0
                )
            }
        }

    @Suppress("UNCHECKED_CAST")
    private fun link(s: ServerStandIn, json: String): Map<String, Any?>? {
        if (json.isBlank()) return null
        val map = try {
            s.gson.fromJson(json, Map::class.java) as Map<String, Any?>
        } catch (e: Exception) {
            throw Refuse(100002, "链接无法解析")
        }
        return if ((map["url"] as? String).isNullOrEmpty()) null else map
    }

    /** The two options sent (option texts; an id keeps a saved option and its count), as VoteOptions rows. */
    @Suppress("UNCHECKED_CAST")
    private fun voteOptions(s: ServerStandIn, room: Row, json: String): MutableList<Row> {
        if (json.isBlank()) return mutableListOf()
        val sent = try {
            s.gson.fromJson(json, List::class.java) as List<Map<String, Any?>>
        } catch (e: Exception) {
            throw Refuse(100002, "投票项有误")
        }
        if (sent.isEmpty()) return mutableListOf()
        if (sent.size != 2 || sent.any { (it["option"] as? String).isNullOrBlank() }) throw Refuse(100002, "投票需要两个选项")
        val old = options(room)
        return sent.map { o ->
            val kept = old.firstOrNull { it["id"] == o["id"] && it["option"] == o["option"] }
            kept ?: s.row(
                "created_at" to now(), "id" to s.newId().toString(), "option" to (o["option"] as String).trim(),
                "room_sub_id" to room["room_id"].toString(), "total" to 0, "updated_at" to now(), "is_voted" to "0", "user_id" to 0
            )
        }.toMutableList()
    }

    @Suppress("UNCHECKED_CAST")
    private fun options(room: Row): List<Row> = room["vote_options"] as? List<Row> ?: emptyList()

    /** The options as one user sees them: is_voted is the option's id on the option that user chose, else "0". */
    private fun voteView(s: ServerStandIn, room: Row, userId: Any?): List<Row> {
        val chosen = votedOption(s, room, userId)
        return options(room).map { o -> LinkedHashMap(o).also { it["is_voted"] = if (o["id"] == chosen) o["id"] else "0" } }
    }

    private fun votedOption(s: ServerStandIn, room: Row, userId: Any?): Any? =
        s.table("room_votes").firstOrNull { it["room_id"] == room["room_id"] && it["user_id"] == userId }?.get("option_id")

    // ---------------------------------------------------------------- members

    private fun manage(s: ServerStandIn, req: Req) {
        val me = req.me()
        val room = liveRoom(s, req.int("room_id"))
        val actor = member(s, room, me["user_id"]) ?: throw Refuse(230001, "你已不在这个房间")
        val targetUser = user(s, req.int("target_id"))
        val key = req.str("manage") + "/" + req.str("action")
        if (key == "voiceDeny/leave") {
            // the invitee declines; target_id is the admin who invited
            actor["voice_invite_at"] = 0
            push(s, room, socket(s, room, 41, "voice_deny", me, targetUser))
            return
        }
        val target = member(s, room, targetUser["user_id"]) ?: throw Refuse(230005, "Ta已不在房间")
        val self = targetUser["user_id"] == me["user_id"]
        val isAdmin = num(actor["manage_at"]) > 0
        val speaker = num(target["voice_at"]) > 0
        fun need(ok: Boolean) {
            if (!ok) throw Refuse(230002, "没有权限")
        }
        when (key) {
            "voiceSwitch/join", "voiceSwitch/leave" -> {
                need(self && speaker)
                target["voice_switch_at"] = if (key.endsWith("join")) secs() else 0
                push(s, room, socket(s, room, 42, if (key.endsWith("join")) "voice_n_switch_join" else "voice_n_switch_leave", me, targetUser))
                // in a queue the speaker asked to get ready starts speaking by opening the mic
                val queue = room["pattern2_info"] as? Map<*, *>
                if (key.endsWith("join") && queue?.get("status") == "voice_ready" && queue["user_id"] == me["user_id"]) {
                    queueTo(s, room, me, "voice_ing", num(me["user_id"]), num(room["pattern_value"]) * 60)
                }
            }
            "voiceManageSwitch/leave" -> {
                need(isAdmin && speaker)
                target["voice_switch_at"] = 0
                push(s, room, socket(s, room, 42, "voice_n_manage_switch_leave", me, targetUser))
            }
            "say/join", "say/leave" -> {
                need(self || isAdmin)
                target["say_at"] = if (key.endsWith("join")) secs() else 0
                push(s, room, socket(s, room, 42, if (key.endsWith("join")) "say_n_join" else "say_n_leave", me, targetUser))
            }
            "voiceApply/join" -> {
                need(self && !speaker)
                target["voice_apply_at"] = secs()
                push(s, room, socket(s, room, 41, "voice_apply", me, targetUser))
            }
            "voiceApply/leave" -> {
                need(self)
                target["voice_apply_at"] = 0
                push(s, room, socket(s, room, 41, "voice_apply_leave", me, targetUser))
            }
            "voice/invite" -> {
                need(isAdmin && !self && !speaker)
                target["voice_invite_at"] = secs()
                pushPeer(s, targetUser["user_id"], socket(s, room, 41, "voice_invite", me, targetUser))
            }
            "voice/join" -> {
                need(isAdmin || (self && num(target["voice_invite_at"]) > 0))
                target["voice_at"] = secs()
                target["voice_switch_at"] = 0
                target["voice_apply_at"] = 0
                target["voice_invite_at"] = 0
                changed(s, room)
                push(s, room, socket(s, room, 41, "voice_join", me, targetUser))
            }
            "voice/leave" -> {
                need(self || (isAdmin && num(target["is_creator"]) == 0))
                target["voice_at"] = 0
                target["voice_switch_at"] = 0
                target["manage_at"] = 0
                target["say_at"] = 0
                changed(s, room)
                push(s, room, socket(s, room, 41, "voice_leave", me, targetUser))
            }
            "manage/join" -> {
                need(isAdmin && speaker)
                target["manage_at"] = secs()
                push(s, room, socket(s, room, 41, "manage_join", me, targetUser))
            }
            "manage/leave" -> {
                need(isAdmin && num(target["is_creator"]) == 0)
                target["manage_at"] = 0
                push(s, room, socket(s, room, 41, "manage_leave", me, targetUser))
            }
            "black/join" -> {
                need(isAdmin && !self && num(target["is_creator"]) == 0)
                s.table("room_members").remove(target)
                s.table("room_blacks").add(s.row("room_id" to room["room_id"], "user_id" to targetUser["user_id"], "at" to secs()))
                changed(s, room)
                push(s, room, socket(s, room, 41, "black_join", me, targetUser))
            }
            else -> throw Refuse(100002, "您的输入有误")
        }
    }

    /** Takes the user out of the room; the last one out closes it. */
    private fun leave(s: ServerStandIn, room: Row, me: Row) {
        val m = member(s, room, me["user_id"]) ?: return
        s.table("room_members").remove(m)
        if (s.table("room_members").none { it["room_id"] == room["room_id"] }) {
            close(s, room)
        } else {
            changed(s, room)
            push(s, room, socket(s, room, 41, "room_info", me, me))
        }
    }

    private fun close(s: ServerStandIn, room: Row) {
        s.table("room_members").removeAll { it["room_id"] == room["room_id"] }
        s.table("rooms").remove(room)
    }

    /** Keeps the list counts HomeRoomEntity shows (online, speakers and their heads) in step with the members. */
    private fun changed(s: ServerStandIn, room: Row) {
        val members = s.table("room_members").filter { it["room_id"] == room["room_id"] }
        val speakers = members.filter { num(it["voice_at"]) > 0 }.mapNotNull { m -> s.table("users").firstOrNull { it["user_id"] == m["user_id"] } }
        room["online_num"] = members.size.toString()
        room["speak_num"] = speakers.size.toString()
        room["speak_member_list"] = speakers.map { speakMember(it) }
        room["portrait_list"] = speakers.map { it["portrait"] ?: "" }
    }

    // ---------------------------------------------------------------- views

    /** The room as /api/room/join answers it (RommInf) for the viewer. */
    private fun rommInf(s: ServerStandIn, room: Row, viewer: Row): Map<String, Any?> = mapOf(
        "current_auth" to auth(member(s, room, viewer["user_id"])),
        "member_list" to memberList(s, room),
        "room_info" to mapOf(
            "auth" to room["auth"], "created_at" to room["created_at"], "id" to room["room_id"], "name" to room["name"],
            "notice" to room["notice"], "start_at" to room["start_at"], "status" to room["status"], "updated_at" to room["updated_at"],
            "user_id" to room["user_id"], "room_voice" to room["room_voice"], "pattern" to room["pattern"], "pattern2_info" to room["pattern2_info"],
            "out_url" to room["out_url"], "vote_options" to voteView(s, room, viewer["user_id"])
        ),
        "voice_token" to token(room, viewer),
        "group" to s.table("groups").firstOrNull { it["group_id"] == room["group_id"] }?.let { GroupRoutes.view(s, it, viewer) },
        "voice_apply" to voiceApply(s, room),
        "action" to ""
    )

    /** Speakers (owner, admins, then by time on the mic), listeners followed by a speaker, the other listeners. */
    private fun memberList(s: ServerStandIn, room: Row): Map<String, Any?> {
        val members = s.table("room_members").filter { it["room_id"] == room["room_id"] }
        val speakers = members.filter { num(it["voice_at"]) > 0 }
            .sortedWith(compareByDescending<Row> { num(it["is_creator"]) }.thenByDescending { if (num(it["manage_at"]) > 0) 1 else 0 }
                .thenBy { num(it["voice_at"]) })
        val speakerIds = speakers.map { it["user_id"] }.toSet()
        val followed = s.table("follows").filter { it["user_id"] in speakerIds }.map { it["target_id"] }.toSet()
        val listeners = members.filter { num(it["voice_at"]) <= 0 }.sortedBy { num(it["join_at"]) }
        val follow = listeners.filter { it["user_id"] in followed }
        val audience = listeners.filter { it["user_id"] !in followed }
        return mapOf(
            "count" to mapOf("manage_voice" to speakers.size, "follow" to follow.size, "audience" to audience.size),
            "manage_voice" to speakers.map { voice(s, room, it) },
            "follow" to follow.map { voice(s, room, it) },
            "audience" to audience.map { voice(s, room, it) }
        )
    }

    /** One member as ManageVoice. */
    private fun voice(s: ServerStandIn, room: Row, m: Row): Map<String, Any?> {
        val u = s.table("users").firstOrNull { it["user_id"] == m["user_id"] } ?: s.row()
        return mapOf(
            "banned_at" to 0, "say_at" to num(m["say_at"]), "black_at" to 0, "created_at" to num(m["join_at"]),
            "is_creator" to num(m["is_creator"]), "join_at" to num(m["join_at"]), "manage_at" to num(m["manage_at"]),
            "manage_invite_at" to 0, "updated_at" to num(m["join_at"]), "user_id" to m["user_id"],
            "user_info" to mapOf(
                "name" to (u["name"] ?: ""), "source" to 0, "level" to num(u["level"]), "one_sentence_introduction" to (u["one_sentence_introduction"] ?: ""),
                "portrait" to (u["portrait"] ?: ""), "is_voted" to (votedOption(s, room, m["user_id"]) ?: ""), "sex" to num(u["sex"])
            ),
            "voice_apply_at" to num(m["voice_apply_at"]), "voice_at" to num(m["voice_at"]), "voice_invite_at" to num(m["voice_invite_at"]),
            "voice_switch_at" to num(m["voice_switch_at"]), "voice_disable_remain_seconds" to 0, "isSpeak" to false
        )
    }

    /** Listeners with a raised hand, earliest first, as UserEntity. */
    private fun voiceApply(s: ServerStandIn, room: Row): List<Row> =
        s.table("room_members").filter { it["room_id"] == room["room_id"] && num(it["voice_apply_at"]) > 0 && num(it["voice_at"]) <= 0 }
            .sortedBy { num(it["voice_apply_at"]) }
            .mapNotNull { m -> s.table("users").firstOrNull { it["user_id"] == m["user_id"] }?.let { LoginRoutes.view(s, it, null) } }

    /** A room message as SockRommInf: who did it (from), to whom (user) and the room's lists after it. */
    private fun socket(s: ServerStandIn, room: Row, a: Int, action: String, actor: Row, user: Row, vararg extra: Pair<String, Any?>): Map<String, Any?> {
        val msg = linkedMapOf<String, Any?>(
            "a" to a, "action" to action, "room_id" to room["room_id"], "from" to from(s, room, actor),
            "user" to LoginRoutes.view(s, user, null).also {
                it["escort"] = emptyList<Any>()
                it["role"] = 0
                it["voice_disable_remain_seconds"] = 0
                it.putIfAbsent("v_authentication", "")
            },
            "online_num" to s.table("room_members").count { it["room_id"] == room["room_id"] }
        )
        if (a == 41) {
            msg["member_list"] = memberList(s, room)
            msg["voice_apply"] = voiceApply(s, room)
        }
        msg.putAll(extra)
        return msg
    }

    private fun from(s: ServerStandIn, room: Row, u: Row): Map<String, Any?> = mapOf(
        "current_auth" to auth(member(s, room, u["user_id"])), "name" to (u["name"] ?: ""), "portrait" to (u["portrait"] ?: ""),
        "user_id" to u["user_id"]
    )

    private fun changeInfo(room: Row): Map<String, Any?> =
        mapOf("name" to room["name"], "notice" to room["notice"], "out_url" to room["out_url"])

    private fun speakMember(u: Row): Row = linkedMapOf(
        "name" to (u["name"] ?: ""), "one_sentence_introduction" to (u["one_sentence_introduction"] ?: ""),
        "portrait" to (u["portrait"] ?: ""), "user_id" to u["user_id"]
    )

    @Suppress("UNCHECKED_CAST")
    private fun speakMembers(v: Any?): List<Map<String, Any?>> = v as? List<Map<String, Any?>> ?: emptyList()

    /** The speakers' ids in the order the room lists them (the queue's order). */
    private fun speakerIds(s: ServerStandIn, room: Row): List<Int> =
        (memberList(s, room)["manage_voice"] as List<*>).map { num((it as Map<*, *>)["user_id"]) }

    /** The queue's new state (Pattern2Info), kept on the room and pushed to it with the speaker concerned. */
    private fun queueTo(s: ServerStandIn, room: Row, actor: Row, status: String, speaker: Int, ttl: Int) {
        val m = member(s, room, speaker)
        val info = mapOf(
            "room_id" to room["room_id"], "user_id" to speaker, "ttl" to ttl, "pattern_value" to num(room["pattern_value"]), "status" to status,
            "say_nums" to s.table("room_members").count { it["room_id"] == room["room_id"] && it["user_id"] != speaker && num(it["say_at"]) > 0 },
            "user_info" to m?.let { voice(s, room, it)["user_info"] }
        )
        room["pattern2_info"] = info
        push(s, room, socket(s, room, 41, status, actor, if (m != null) user(s, speaker) else actor, "pattern2_info" to info))
    }

    /** An invitation is kept as the invitee's message as well as pushed. */
    private fun invited(s: ServerStandIn, room: Row, me: Row, target: Int, text: String) =
        HomeRoutes.addMessage(
            s, target, HomeRoutes.INTERACTION, "${me["name"]}$text", "${room["name"]}", jumpType = 1,
            privateId = room["room_id"].toString(), source = speakMember(me)
        )

    // ---------------------------------------------------------------- push

    private fun push(s: ServerStandIn, room: Row, msg: Map<String, Any?>) {
        RtmClient.publishToChannel(room["room_voice"].toString(), s.gson.toJson(msg))
    }

    private fun pushPeer(s: ServerStandIn, userId: Any?, msg: Map<String, Any?>) {
        RtmClient.publishToPeer(userId.toString(), s.gson.toJson(msg))
    }

    // ---------------------------------------------------------------- lookups

    private fun room(s: ServerStandIn, id: Int): Row =
        s.table("rooms").firstOrNull { it["room_id"] == id } ?: throw Refuse(230004, "房间不存在或已关闭")

    private fun liveRoom(s: ServerStandIn, id: Int): Row =
        room(s, id).also { if (num(it["mode"]) != 1) throw Refuse(230004, "房间还没有开始") }

    private fun member(s: ServerStandIn, room: Row, userId: Any?): Row? =
        s.table("room_members").firstOrNull { it["room_id"] == room["room_id"] && it["user_id"] == userId }

    private fun admin(s: ServerStandIn, room: Row, me: Row): Row {
        val m = member(s, room, me["user_id"]) ?: throw Refuse(230001, "你已不在这个房间")
        if (num(m["manage_at"]) <= 0) throw Refuse(230002, "没有权限")
        return m
    }

    private fun user(s: ServerStandIn, id: Int): Row = s.table("users").firstOrNull { it["user_id"] == id } ?: throw Refuse(140004, "未找到用户")

    /** 1 admin, 2 speaker, 3 listener (or not in the room). */
    private fun auth(m: Row?): Int = when {
        m == null -> 3
        num(m["manage_at"]) > 0 -> 1
        num(m["voice_at"]) > 0 -> 2
        else -> 3
    }

    private fun token(room: Row, u: Row): String = "rtc-${room["room_voice"]}-${u["user_id"]}"

    private fun num(v: Any?): Int = (v as? Number)?.toInt() ?: v?.toString()?.toIntOrNull() ?: 0

    private fun secs(): Int = (System.currentTimeMillis() / 1000).toInt()

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private fun minute(ms: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(ms))

    private fun minuteCn(ms: Long): String = SimpleDateFormat("MM月dd日 HH:mm").format(Date(ms))
}
