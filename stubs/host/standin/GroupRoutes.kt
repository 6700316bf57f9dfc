// Part of the backend stand-in (see ServerStandIn.kt): group (吧) paths.
// Tables: groups (InterestEntity/GroupEntity field names: group_id, id, user_id = creator, name, portrait, introduce,
// label [label rows], label_id, status 1 reviewing / 2 normal / 3 refused / 4 dissolved / 5 stopped, stop_text,
// total_member, follow, only_member_create, remind, remind_label, portrait_color, created_at, updated_at,
// dissolve_reason), group_members {group_id, user_id, role 1 creator / 2 manager / 3 member, created_at},
// group_follows {group_id, user_id, created_at}, group_applies {id, group_id, source_id (inviter, or the applicant
// for an application), target_id (who joins), is_ai 1 applied / 2 invited, status 2 pending / 1 agreed,
// applied (the target asked to join), is_read, created_at, updated_at}.
// Reads users, labels (LoginRoutes) and rooms (ChatRoutes: a room's group is its group_id; mode 2 =
// reservation, upcoming until its status is 2; else a live room, open unless its status is 0 or closed = true).
// /api/group/relevancy/lists and /api/group/recommend are HomeRoutes', /api/group/follow/lists MineRoutes',
// /api/file/upload LoginRoutes'.
package standin

import java.text.SimpleDateFormat
import java.util.Date

object GroupRoutes {
    private const val PAGE = 20

    fun install(s: ServerStandIn) {
        // one group as the viewer sees it: members by tier, the viewer's role, invitation and the group's rooms
        s.route("/api/group/detail") { req -> detail(s, group(s, req.int("group_id")), req.user) }

        // a new group (group_id empty or "0", the creator becomes role 1) or an edit by the creator or a manager
        s.route("/api/group/save") { req ->
            val me = req.me()
            val name = req.str("name").trim()
            if (name.isEmpty()) throw Refuse(100002, "请输入吧名称")
            if (req.str("portrait").isEmpty()) throw Refuse(100002, "请选择吧头像")
            if (req.str("introduce").isBlank()) throw Refuse(100002, "请输入吧介绍")
            val id = req.int("group_id")
            val g = if (id <= 0) {
                val newId = s.newId()
                s.row(
                    "group_id" to newId, "id" to newId, "user_id" to me["user_id"], "status" to 2, "stop_text" to "",
                    "total_member" to 0, "follow" to 0, "remind" to "", "remind_label" to "", "portrait_color" to "#ffffff",
                    "created_at" to now()
                ).also {
                    s.table("groups").add(it)
                    s.table("group_members").add(s.row("group_id" to newId, "user_id" to me["user_id"], "role" to 1, "created_at" to now()))
                }
            } else {
                group(s, id).also { if (role(s, it, me) !in 1..2) throw Refuse(160008, "您没有群组的操作权限") }
            }
            g["name"] = name
            g["portrait"] = req.str("portrait")
            g["introduce"] = req.str("introduce")
            g["label_id"] = req.str("label_id")
            g["label"] = labels(s, req.str("label_id"))
            g["only_member_create"] = req.int("only_member_create")
            g["updated_at"] = now()
            counts(s, g)
            // a new group passes review at once (the checks above) and its creator is told
            if (id <= 0) HomeRoutes.addMessage(s, num(me["user_id"]), HomeRoutes.SYSTEM, "系统通知", "你创建的吧「$name」已通过审核", jumpType = 3, privateId = g["group_id"].toString())
            mapOf("group_id" to g["group_id"])
        }

        // act "1" follows, "-1" unfollows
        s.route("/api/group/follow") { req ->
            val me = req.me()
            val g = group(s, req.int("group_id"))
            val follows = s.table("group_follows")
            val existing = follows.firstOrNull { it["group_id"] == g["group_id"] && it["user_id"] == me["user_id"] }
            when (req.str("act")) {
                "1" -> if (existing == null) follows.add(s.row("group_id" to g["group_id"], "user_id" to me["user_id"], "created_at" to now()))
                "-1" -> if (existing != null) follows.remove(existing)
                else -> throw Refuse(100002, "您的输入有误")
            }
            counts(s, g)
            mapOf("data" to view(s, g, me))
        }

        // status 1: joined (invited by the creator or a manager); status 2: applied, waiting for an admin
        s.route("/api/group/join") { req ->
            val me = req.me()
            val g = group(s, req.int("group_id"))
            if (role(s, g, me) > 0) return@route mapOf("status" to 1)
            if (g["status"] != 2) throw Refuse("吧暂时不能加入")
            val source = req.int("source_id")
            val applies = s.table("group_applies")
            val invite = applies.lastOrNull {
                it["group_id"] == g["group_id"] && it["target_id"] == me["user_id"] && it["is_ai"] == 2 && it["status"] == 2 &&
                    (source <= 0 || it["source_id"] == source)
            }
            if (invite != null && memberRole(s, g, invite["source_id"]) in 1..2) {
                addMember(s, g, me["user_id"])
                invite["status"] = 1
                invite["updated_at"] = now()
                return@route mapOf("status" to 1)
            }
            val row = invite ?: applies.lastOrNull {
                it["group_id"] == g["group_id"] && it["target_id"] == me["user_id"] && it["is_ai"] == 1 && it["status"] == 2
            } ?: s.row(
                "id" to s.newId(), "group_id" to g["group_id"], "source_id" to me["user_id"], "target_id" to me["user_id"],
                "is_ai" to 1, "status" to 2, "created_at" to now()
            ).also { applies.add(it) }
            row["applied"] = true
            row["is_read"] = 0
            row["updated_at"] = now()
            mapOf("status" to 2)
        }

        // a member invites someone; the invitation shows on the invitee's view of the group and in their messages
        s.route("/api/group/invite") { req ->
            val me = req.me()
            val g = group(s, req.int("group_id"))
            if (role(s, g, me) <= 0) throw Refuse("加入吧后才能邀请")
            val target = user(s, req.int("target_id")) ?: throw Refuse(140004, "未找到用户")
            if (memberRole(s, g, target["user_id"]) > 0) throw Refuse("对方已经是吧成员")
            val applies = s.table("group_applies")
            if (applies.none {
                    it["group_id"] == g["group_id"] && it["source_id"] == me["user_id"] && it["target_id"] == target["user_id"] &&
                        it["is_ai"] == 2 && it["status"] == 2
                }) {
                applies.add(
                    s.row(
                        "id" to s.newId(), "group_id" to g["group_id"], "source_id" to me["user_id"], "target_id" to target["user_id"],
                        "is_ai" to 2, "status" to 2, "applied" to false, "is_read" to 0, "created_at" to now(), "updated_at" to now()
                    )
                )
                HomeRoutes.addMessage(
                    s, num(target["user_id"]), HomeRoutes.INTERACTION, "${me["name"]}邀请你加入吧", "${g["name"]}", jumpType = 3,
                    privateId = g["group_id"].toString(), source = LoginRoutes.view(s, me, target)
                )
            }
            mapOf("data" to detail(s, g, me))
        }

        // role "2" manager, "3" plain member, "0" removes; the creator may act on anyone else, a manager on plain members
        s.route("/api/group/smc") { req ->
            val me = req.me()
            val g = group(s, req.int("group_id"))
            val mine = role(s, g, me)
            if (mine !in 1..2) throw Refuse(160008, "您没有群组的操作权限")
            val row = memberRow(s, g, req.int("target_id")) ?: throw Refuse("对方不是吧成员")
            if (row["user_id"] == me["user_id"] || row["role"] == 1 || (mine == 2 && row["role"] != 3)) throw Refuse(160008, "您没有群组的操作权限")
            when (req.str("role")) {
                "2", "3" -> row["role"] = req.int("role")
                "0" -> s.table("group_members").remove(row)
                else -> throw Refuse(100002, "您的输入有误")
            }
            counts(s, g)
            mapOf("data" to detail(s, g, me))
        }

        // a plain member leaves at once; the creator or a manager only while another admin stays (the creator's
        // place goes to the longest-serving manager)
        s.route("/api/group/quit") { req ->
            val me = req.me()
            val g = group(s, req.int("group_id"))
            val row = memberRow(s, g, me["user_id"]) ?: throw Refuse("你不是吧成员")
            if (row["role"] != 3) {
                val admins = s.table("group_members").filter { it["group_id"] == g["group_id"] && (it["role"] == 1 || it["role"] == 2) }
                if (admins.size < 2) throw Refuse("请至少先设置一位管理者才能退出")
                if (row["role"] == 1) {
                    val next = admins.first { it !== row }
                    next["role"] = 1
                    g["user_id"] = next["user_id"]
                }
            }
            s.table("group_members").remove(row)
            counts(s, g)
            mapOf("data" to view(s, g, me))
        }

        // the creator of a small group (follows + members < 20) dissolves at once; otherwise a reason goes to review
        s.route("/api/group/dissolve") { req ->
            val me = req.me()
            val g = group(s, req.int("group_id"))
            val mine = role(s, g, me)
            if (mine !in 1..2) throw Refuse(160008, "您没有群组的操作权限")
            val reason = req.str("reason").trim()
            if (reason.isEmpty()) {
                if (mine != 1 || num(g["follow"]) + num(g["total_member"]) >= 20) throw Refuse("请填写解散原因")
                g["status"] = 4
            } else {
                g["dissolve_reason"] = reason
                g["dissolve_user"] = me["user_id"]
            }
            g["updated_at"] = now()
            null
        }

        // filters of the group list: classification (全部 + the top labels) and sort
        s.route("/api/group/screen/options") {
            mapOf(
                "labels" to listOf(mapOf("id" to 0, "label" to "全部", "alias" to "全部", "img_url" to "")) +
                    s.table("labels").filter { it["parent_id"] == 0 }.map {
                        mapOf("id" to it["id"], "label" to it["label"], "alias" to it["label"], "img_url" to (it["img_url"] ?: ""))
                    },
                "sort" to listOf(
                    mapOf("id" to 1, "alias" to "综合排序", "label" to "综合排序"),
                    mapOf("id" to 2, "alias" to "最新创建", "label" to "最新创建"),
                    mapOf("id" to 3, "alias" to "成员最多", "label" to "成员最多")
                )
            )
        }

        // target_id or page_id given: the groups target (the signed-in user when empty) has joined, by last id;
        // else all groups of the status, filtered by label (0 = all) and sorted (1 overall, 2 newest, 3 members)
        s.route("/api/group/lists") { req ->
            val me = req.user
            val mine = req.fields.containsKey("page_id") || req.str("target_id").isNotEmpty()
            val list = if (mine) {
                val target = req.str("target_id").toIntOrNull() ?: me?.get("user_id") ?: throw Refuse(401, "请先登录")
                val self = target == me?.get("user_id")
                val lastId = req.str("page_id").toIntOrNull() ?: Int.MAX_VALUE
                s.table("groups").filter { g ->
                    memberRole(s, g, target) > 0 && (if (self) g["status"] != 4 else g["status"] == 2 || g["status"] == 5)
                }.sortedByDescending { num(it["group_id"]) }.filter { num(it["group_id"]) < lastId }
            } else {
                val label = req.str("label_id").toIntOrNull() ?: 0
                val status = req.str("status")
                val groups = s.table("groups").filter { g ->
                    (if (status.isEmpty()) g["status"] == 2 || g["status"] == 5 else g["status"].toString() == status) &&
                        (label <= 0 || groupLabels(g).any { it["id"] == label || it["parent_id"] == label })
                }
                when (req.str("sort")) {
                    "2" -> groups.sortedByDescending { num(it["group_id"]) }
                    "3" -> groups.sortedByDescending { num(it["total_member"]) }
                    else -> groups.sortedByDescending { num(it["total_member"]) + num(it["follow"]) }
                }
            }
            val page = if (mine) list.take(PAGE) else list.drop((req.int("page", 1).coerceAtLeast(1) - 1) * PAGE).take(PAGE)
            mapOf("data" to page.map { view(s, it, me) }, "total" to list.size)
        }

        // join requests of the groups the signed-in user runs, newest first, by last id; gc is the newest id
        s.route("/api/group/apply") { req ->
            val me = req.me()
            val ruled = s.table("group_members").filter { it["user_id"] == me["user_id"] && (it["role"] == 1 || it["role"] == 2) }
                .map { it["group_id"] }.toSet()
            val all = s.table("group_applies").filter { it["group_id"] in ruled && it["applied"] == true }
                .sortedByDescending { num(it["id"]) }
            val lastId = req.str("page_id").toIntOrNull() ?: Int.MAX_VALUE
            val page = all.filter { num(it["id"]) < lastId }.take(PAGE)
            val rows = page.map { a ->
                val g = s.table("groups").first { it["group_id"] == a["group_id"] }
                mapOf(
                    "id" to a["id"], "group_id" to a["group_id"], "source_id" to a["source_id"], "target_id" to a["target_id"],
                    "status" to a["status"], "is_ai" to a["is_ai"], "is_read" to (a["is_read"] ?: 0), "group" to view(s, g, me),
                    "target_info" to user(s, a["target_id"])?.let { LoginRoutes.view(s, it, me) },
                    "source_info" to if (a["is_ai"] == 2) user(s, a["source_id"])?.let { LoginRoutes.view(s, it, me) } else null
                )
            }
            page.forEach { it["is_read"] = 1 }
            mapOf("data" to rows, "total" to all.size, "gc" to (all.firstOrNull()?.get("id")?.toString() ?: ""))
        }

        // an admin lets an applicant in
        s.route("/api/group/agreeJoin") { req ->
            val me = req.me()
            val g = group(s, req.int("group_id"))
            if (role(s, g, me) !in 1..2) throw Refuse(160008, "您没有群组的操作权限")
            val target = req.int("target_id")
            val apply = s.table("group_applies").lastOrNull {
                it["group_id"] == g["group_id"] && it["target_id"] == target && it["applied"] == true && it["status"] == 2
            } ?: throw Refuse("申请不存在")
            if (memberRole(s, g, target) <= 0) addMember(s, g, target)
            apply["status"] = 1
            apply["updated_at"] = now()
            null
        }

        // the group's followers, newest first
        s.route("/api/group/user/follow") { req ->
            val me = req.user
            val g = group(s, req.int("group_id"))
            val users = s.table("group_follows").filter { it["group_id"] == g["group_id"] }.reversed()
                .mapNotNull { user(s, it["user_id"]) }
            mapOf("data" to users.drop((req.int("page", 1).coerceAtLeast(1) - 1) * PAGE).take(PAGE).map { LoginRoutes.view(s, it, me) })
        }

        // groups to pick for a room: joined, followed (not joined), pinned (none here)
        s.route("/api/group/choose_list") { req ->
            val me = req.me()
            val live = s.table("groups").filter { it["status"] == 2 }
            mapOf(
                "data" to mapOf(
                    "join_list" to live.filter { role(s, it, me) > 0 }.map { view(s, it, me) },
                    "follow_list" to live.filter { role(s, it, me) <= 0 && followed(s, it, me) }.map { view(s, it, me) },
                    "place_top_list" to emptyList<Any>()
                )
            )
        }

        // the other groups, largest first
        s.route("/api/group/find_more_list") { req ->
            val me = req.me()
            val list = s.table("groups").filter { it["status"] == 2 && role(s, it, me) <= 0 && !followed(s, it, me) }
                .sortedByDescending { num(it["total_member"]) + num(it["follow"]) }
            mapOf("data" to list.drop((req.int("page", 1).coerceAtLeast(1) - 1) * PAGE).take(PAGE).map { view(s, it, me) }, "total" to list.size)
        }
    }

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private fun num(v: Any?): Int = (v as? Number)?.toInt() ?: v?.toString()?.toIntOrNull() ?: 0

    /** The group of that id, refused when missing or dissolved. */
    private fun group(s: ServerStandIn, id: Int): Row {
        val g = s.table("groups").firstOrNull { it["group_id"] == id } ?: throw Refuse("吧不存在")
        if (g["status"] == 4) throw Refuse("吧已解散")
        return g
    }

    private fun user(s: ServerStandIn, id: Any?): Row? = s.table("users").firstOrNull { it["user_id"] == id }

    private fun memberRow(s: ServerStandIn, g: Row, userId: Any?): Row? =
        s.table("group_members").firstOrNull { it["group_id"] == g["group_id"] && it["user_id"] == userId }

    private fun memberRole(s: ServerStandIn, g: Row, userId: Any?): Int = num(memberRow(s, g, userId)?.get("role"))

    private fun role(s: ServerStandIn, g: Row, me: Row?): Int = if (me == null) 0 else memberRole(s, g, me["user_id"])

    private fun followed(s: ServerStandIn, g: Row, me: Row?): Boolean =
        me != null && s.table("group_follows").any { it["group_id"] == g["group_id"] && it["user_id"] == me["user_id"] }

    private fun addMember(s: ServerStandIn, g: Row, userId: Any?) {
        s.table("group_members").add(s.row("group_id" to g["group_id"], "user_id" to userId, "role" to 3, "created_at" to now()))
        counts(s, g)
    }

    /** Keeps the row's member and follower counts, which other routes read. */
    private fun counts(s: ServerStandIn, g: Row) {
        g["total_member"] = s.table("group_members").count { it["group_id"] == g["group_id"] }
        g["follow"] = s.table("group_follows").count { it["group_id"] == g["group_id"] }
    }

    /** The label rows (LoginRoutes' labels) of a comma-separated id list. */
    private fun labels(s: ServerStandIn, ids: String): List<Map<String, Any?>> =
        ids.split(',').mapNotNull { it.trim().toIntOrNull() }.mapNotNull { id ->
            s.table("labels").firstOrNull { it["id"] == id }?.let {
                mapOf(
                    "id" to it["id"], "label_id" to it["id"], "label" to it["label"], "alias" to it["label"],
                    "img_url" to (it["img_url"] ?: ""), "level" to it["level"], "parent_id" to it["parent_id"], "follow_count" to "0"
                )
            }
        }

    @Suppress("UNCHECKED_CAST")
    private fun groupLabels(g: Row): List<Map<String, Any?>> = g["label"] as? List<Map<String, Any?>> ?: emptyList()

    /** A copy of the group row with the viewer's role and is_follow (1 following, 2 not). */
    fun view(s: ServerStandIn, g: Row, me: Row?): Row {
        val copy = LinkedHashMap(g)
        copy["role"] = role(s, g, me)
        copy["is_follow"] = if (followed(s, g, me)) 1 else 2
        copy.putIfAbsent("label", emptyList<Any>())
        return copy
    }

    private fun detail(s: ServerStandIn, g: Row, me: Row?): Row {
        val copy = view(s, g, me)
        val members = s.table("group_members").filter { it["group_id"] == g["group_id"] }
        fun tier(r: Int) = members.filter { it["role"] == r }.mapNotNull { m ->
            user(s, m["user_id"])?.let { LoginRoutes.view(s, it, me).also { u -> u["role"] = r } }
        }
        copy["member"] = mapOf("creator" to tier(1), "manage" to tier(2), "common" to tier(3))
        copy["is_apply_invite"] = if (me == null || num(copy["role"]) > 0) null else invitation(s, g, me)
        val rooms = s.table("rooms").filter { r ->
            num(r["group_id"]) == g["group_id"]
        }.map { HomeRoutes.roomOut(s, it, num(me?.get("user_id"))) }
        copy["room_sub"] = rooms.filter { num(it["mode"]) == 2 && num(it["status"]) != 2 }
        copy["room"] = rooms.filter { num(it["mode"]) != 2 && num(it["status"]) != 0 && it["closed"] != true }
        return copy
    }

    /**
     * The viewer's open invitation (is_ai 2, with the inviter and the inviter's role) or own application (is_ai 1,
     * source_id the viewer); an invitation the viewer already asked to turn into a join shows as an application.
     */
    private fun invitation(s: ServerStandIn, g: Row, me: Row): Row? {
        val a = s.table("group_applies").lastOrNull {
            it["group_id"] == g["group_id"] && it["target_id"] == me["user_id"] && it["status"] == 2
        } ?: return null
        val applied = a["applied"] == true
        val source = if (applied) me else user(s, a["source_id"]) ?: return null
        return s.row(
            "id" to a["id"], "group_id" to a["group_id"], "is_ai" to if (applied) 1 else 2, "source_id" to source["user_id"],
            "source_info" to LoginRoutes.view(s, source, me).also { it["role"] = memberRole(s, g, source["user_id"]) },
            "target_id" to me["user_id"], "target_info" to LoginRoutes.view(s, me, me), "status" to a["status"],
            "created_at" to a["created_at"], "updated_at" to a["updated_at"]
        )
    }
}
