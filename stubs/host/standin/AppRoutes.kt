// Part of the backend stand-in (see ServerStandIn.kt): app start-up configuration and the H5 pages.
package standin

object AppRoutes {
    fun install(s: ServerStandIn) {
        s.page("/agreement.html", "用户协议")
        s.page("/privacy.html", "隐私政策")
        s.page("/convention.html", "社区公约")
        s.page("/ybReport.html", "举报")
        s.page("/icon_list.html", "支持的网站")

        // start-up configuration: room limits, texts, app ids
        s.route("/api/app/launch") {
            mapOf(
                "room" to mapOf(
                    "create_num" to 3, "manage_num" to 5, "no_admin_dismiss_time" to 300, "sw_app_id" to "standin-app-id",
                    "voice_num" to 10, "pattern2" to mapOf("voice_max_value" to 20, "voice_min_value" to 3)
                ),
                "group" to mapOf("explainTitle" to "吧说明", "explainDoc" to "加入吧后可参与吧内房间", "inviteTitle" to "邀请", "inviteDoc" to "邀请好友加入"),
                "login" to mapOf("emailDoc" to "", "homePageDoc" to ""),
                "settings" to mapOf("label_version" to "1", "expression_version" to "1", "expression_send_time" to 500)
            )
        }

        // messaging login for the signed-in user: the RTM token, account and the user's own channel
        s.route("/api/config/csl") { req ->
            val me = req.me()
            val token = "rtm-" + s.newId()
            mapOf("rtm" to token, "account" to me["user_id"], "channel" to "user_${me["user_id"]}")
        }

        // the long connection's address (SocketService): this server's; room messages reach the app through the RTM stand-in
        s.route("/api/tcpconnect") { req ->
            req.me()
            val url = java.net.URI(s.baseUrl)
            mapOf("host" to url.host, "port" to url.port)
        }

        // QR code of a shared link (ShareManager.getQRCodeImg): the address of an image that carries it; web links only
        s.route("/api/qr/build") { req ->
            val url = req.str("url")
            if (!url.startsWith("http://") && !url.startsWith("https://")) throw Refuse(100002, "链接无法解析")
            mapOf("img" to s.baseUrl + "qr.png?text=" + java.net.URLEncoder.encode(url, "UTF-8"))
        }
    }
}
