// Part of the backend stand-in (see ServerStandIn.kt): profile paths (follows, fans, common follows,
// followed labels and groups, official certification, sign-out and account closing), and sharing: the share card
// of a room, group or invitation (/api/config/share), the QR code of a room or group (/api/qr/xcx/build) and the
// QR images those and AppRoutes' /api/qr/build hand out (/qr.png, a grid drawn from the text: not scannable).
// Tables: formal_codes {code, owner_id (0 = the platform), user_id (who used it), is_use (2 free, 1 used)},
// Reads users, tokens, follows, labels (LoginRoutes), groups and group_follows (GroupRoutes), rooms (ChatRoutes),
// messages (HomeRoutes: the fans list reads its fans messages).
package standin

object MineRoutes {
    fun install(s: ServerStandIn) {
        installShare(s)
        if (s.table("formal_codes").isEmpty()) {
            listOf("RZ100001", "RZ100002", "RZ100003").forEach {
                s.table("formal_codes").add(s.row("code" to it, "owner_id" to 0, "user_id" to null, "is_use" to 2))
            }
        }

        // type 1: whom target follows, type 2: target's fans; target_id empty = the signed-in user
        s.route("/api/user/related") { req ->
            val me = req.me()
            val target = target(s, req, me)
            val follows = s.table("follows")
            val ids = if (req.str("type") == "2") {
                follows.filter { it["target_id"] == target["user_id"] }.map { it["user_id"] }
            } else {
                follows.filter { it["user_id"] == target["user_id"] }.map { it["target_id"] }
            }
            val users = ids.mapNotNull { id -> user(s, id) }
            // the signed-in user's own fans list reads their fans messages
            if (req.str("type") == "2" && target === me) {
                s.table("messages").filter { it["to_user"] == me["user_id"] && it["parent_type"] == HomeRoutes.FANS }.forEach { it["is_read"] = 1 }
            }
            mapOf(
                "data" to page(users, req, "pagesize").map { LoginRoutes.view(s, it, me) },
                "count" to users.size, "fc" to users.size.toString()
            )
        }

        // people the signed-in user follows who also follow target
        s.route("/api/user/commfollow") { req ->
            val me = req.me()
            val target = target(s, req, me)
            val follows = s.table("follows")
            val users = follows.filter { it["user_id"] == me["user_id"] }.mapNotNull { f ->
                if (follows.none { it["user_id"] == f["target_id"] && it["target_id"] == target["user_id"] }) null
                else user(s, f["target_id"])
            }
            mapOf(
                "count" to users.size, "list" to users.map { LoginRoutes.view(s, it, me) },
                "name" to (users.firstOrNull()?.get("name") ?: ""), "portraits" to users.map { it["portrait"] ?: "" }
            )
        }

        // the labels target follows (its label_id list); is_follow as the signed-in user sees it
        s.route("/api/user/labelrelated") { req ->
            val me = req.me()
            val target = target(s, req, me)
            val mine = labelIds(me)
            val labels = s.table("labels").filter { it["id"].toString() in labelIds(target) }.map { l ->
                mapOf(
                    "id" to l["id"], "label_id" to l["id"], "label" to l["label"], "img_url" to l["img_url"],
                    "is_follow" to if (l["id"].toString() in mine) 1 else 0,
                    "follow_count" to s.table("users").count { l["id"].toString() in labelIds(it) }.toString(),
                    "son_count" to s.table("labels").count { it["parent_id"] == l["id"] }
                )
            }
            mapOf("count" to labels.size, "labels" to labels)
        }

        // act "1" adds the label to the signed-in user's labels, anything else removes it
        s.route("/api/user/followlabel") { req ->
            val me = req.me()
            val id = req.str("label_id")
            if (s.table("labels").none { it["id"].toString() == id }) throw Refuse(100002, "您的输入有误")
            val ids = labelIds(me).toMutableList()
            if (req.str("act") == "1") {
                if (id !in ids) ids.add(id)
            } else {
                ids.remove(id)
            }
            me["label_id"] = ids.joinToString(",")
            mapOf("label_id" to id, "is_follow" to if (id in ids) 1 else 0)
        }

        // the groups target follows (not dissolved), with the signed-in user's role and is_follow
        s.route("/api/group/follow/lists") { req ->
            val me = req.me()
            val target = target(s, req, me)
            val follows = s.table("group_follows")
            val groups = s.table("groups").filter { g ->
                g["status"] != 4 && follows.any { it["group_id"] == g["group_id"] && it["user_id"] == target["user_id"] }
            }
            mapOf(
                "data" to page(groups, req, "pageSize").map { GroupRoutes.view(s, it, me) },
                "total" to groups.size
            )
        }

        // how an uncertified user becomes a formal one
        s.route("/api/user/formal/text") { req ->
            req.me()
            mapOf(
                "what_formal_user_text" to "正式用户可以创建房间、吧，并获得保送码邀请好友。",
                "how_to_formal_text1" to "填写正式用户给你的保送码，即可成为正式用户。",
                "how_to_formal_text2" to "也可以分享邀请链接，邀请好友加入。",
                "voice_time_text" to ""
            )
        }

        // a free code makes the signed-in user formal (level 2); its owner becomes the user's escort
        s.route("/api/user/formal") { req ->
            val me = req.me()
            val code = s.table("formal_codes").firstOrNull { it["code"] == req.str("code").trim() }
                ?: throw Refuse("保送码不存在")
            if (code["is_use"] != 2) throw Refuse("保送码已被使用")
            if (code["owner_id"] == me["user_id"]) throw Refuse("不能使用自己的保送码")
            code["is_use"] = 1
            code["user_id"] = me["user_id"]
            me["level"] = 2
            mapOf("data" to mapOf("level" to 2))
        }

        // a formal user's codes (three issued on first look), escort and the users escorted
        s.route("/api/user/formal/info") { req ->
            val me = req.me()
            val codes = s.table("formal_codes")
            if (codes.none { it["owner_id"] == me["user_id"] }) {
                repeat(3) { codes.add(s.row("code" to "RZ${s.newId()}", "owner_id" to me["user_id"], "user_id" to null, "is_use" to 2)) }
            }
            val escort = codes.firstOrNull { it["user_id"] == me["user_id"] }?.let { user(s, it["owner_id"]) }
            val escorted = codes.filter { it["owner_id"] == me["user_id"] && it["user_id"] != null }.mapNotNull { user(s, it["user_id"]) }
            mapOf(
                "code" to codes.filter { it["owner_id"] == me["user_id"] }.map { mapOf("code" to it["code"], "is_use" to it["is_use"]) },
                "escort_my" to escort?.let { member(it) },
                "my_escort" to escorted.map { member(it) },
                "my_invite" to s.table("users").filter {
                    it["user_id"] != me["user_id"] && (me["invite_code"] as? String).orEmpty().isNotEmpty() &&
                        it["invited_code"] == me["invite_code"]
                }.map { member(it) },
                "what_formal_user_text" to "", "how_to_formal_text1" to "", "how_to_formal_text2" to "", "voice_time_text" to ""
            )
        }

        // sign out: the signed-in user's tokens end; cancellation "1" also closes the account
        // (status 5, phone released so the number can sign up again)
        s.route("/api/user/logout") { req ->
            val me = req.me()
            s.table("tokens").removeAll { it["user_id"] == me["user_id"] }
            if (req.str("cancellation") == "1") {
                me["status"] = 5
                me["phone"] = ""
            }
            mapOf("user_id" to me["user_id"])
        }
    }

    private fun installShare(s: ServerStandIn) {
        s.page("/share/room.html", "房间")
        s.page("/share/group.html", "吧")
        s.page("/share/invite.html", "邀请")

        // the card a share carries: the room's, the group's or the signed-in user's invitation
        s.route("/api/config/share") { req ->
            val me = req.me()
            val share = when (req.str("module")) {
                "room", "roomSub" -> {
                    val room = s.table("rooms").firstOrNull { it["room_id"].toString() == req.str("room_id") }
                        ?: throw Refuse(230004, "房间不存在或已关闭")
                    val owner = user(s, room["user_id"])
                    card(s, "share/room.html?room_id=${room["room_id"]}", "${room["name"]}",
                        (room["notice"] as? String).orEmpty().ifEmpty { "${owner?.get("name") ?: ""}的房间正在热聊" }, owner?.get("portrait"), me)
                }
                "group" -> {
                    val group = s.table("groups").firstOrNull { it["group_id"].toString() == req.str("group_id") }
                        ?: throw Refuse("吧不存在")
                    card(s, "share/group.html?group_id=${group["group_id"]}", "${group["name"]}", group["introduce"], group["portrait"], me)
                }
                "invite" -> card(s, "share/invite.html?invite_code=${req.str("invite_code")}", "${me["name"]}邀请你加入",
                    "填写邀请码 ${req.str("invite_code")} 即可加入", me["portrait"], me)
                else -> throw Refuse(100002, "您的输入有误")
            }
            mapOf("share" to share)
        }

        // the QR code of a room (module room/roomSub) or a group, by id
        s.route("/api/qr/xcx/build") { req ->
            req.me()
            val id = req.str("id")
            if (req.str("module") == "group") {
                if (s.table("groups").none { it["group_id"].toString() == id }) throw Refuse("吧不存在")
            } else if (s.table("rooms").none { it["room_id"].toString() == id }) throw Refuse(230004, "房间不存在或已关闭")
            mapOf("img" to s.baseUrl + "qr.png?text=" + java.net.URLEncoder.encode("${req.str("module")}:$id", "UTF-8"))
        }

        // a PNG whose 21x21 grid is drawn from the text's hash
        s.route("/qr.png") { req ->
            val seed = java.util.Random(req.str("text").hashCode().toLong())
            // The cells carry none of the finder patterns or encoded data of a real QR code, so no
            // reader can decode the image; because java.util.Random replays the same sequence for
            // the same seed, one text always draws the same 84-pixel image, 4x4 pixels per cell.
            val img = java.awt.image.BufferedImage(84, 84, java.awt.image.BufferedImage.TYPE_BYTE_BINARY)
            for (cell in 0 until 21 * 21) if (seed.nextBoolean()) {
                for (i in 0 until 16) img.setRGB(cell % 21 * 4 + i % 4, cell / 21 * 4 + i / 4, -1)
            }
            java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(img, "png", it) }.toByteArray()
        }
    }

    private fun card(s: ServerStandIn, link: String, title: String, content: Any?, thumb: Any?, me: Row) = mapOf(
        "button" to false, "copywriting" to "", "url" to s.baseUrl + link, "thumb" to (thumb ?: ""), "xcx_path" to "",
        "title" to title, "content" to (content ?: ""), "invite_code" to (me["invite_code"] ?: ""), "original_id" to "",
        "circle_of_friends" to 2, "logo_url" to ""
    )

    /** The user named by target_id, or the signed-in user when it is empty. */
    private fun target(s: ServerStandIn, req: Req, me: Row): Row {
        val id = req.str("target_id").toIntOrNull() ?: return me
        return user(s, id) ?: throw Refuse(140004, "未找到用户")
    }

    private fun user(s: ServerStandIn, id: Any?): Row? = s.table("users").firstOrNull { it["user_id"] == id }

    private fun member(u: Row) = mapOf(
        "user_id" to u["user_id"], "name" to u["name"], "portrait" to u["portrait"],
        "one_sentence_introduction" to u["one_sentence_introduction"]
    )

    private fun labelIds(user: Row): Set<String> =
        (user["label_id"] as? String).orEmpty().split(',').filter { it.isNotBlank() }.toSet()

    private fun page(list: List<Row>, req: Req, sizeField: String): List<Row> {
        val size = req.int(sizeField, 20).coerceAtLeast(1)
        return list.drop((req.int("page", 1).coerceAtLeast(1) - 1) * size).take(size)
    }
}
