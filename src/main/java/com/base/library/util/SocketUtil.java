/*
 * Builds JSON text messages for a long-lived chat and live-room connection and returns each one as
 * a String for the caller to send. Every method is static and keeps no state, so calls can come in
 * any order. Most messages carry a numeric action code under "a", such as 4 in sendChat, 9 in
 * getChatList and 300 to 323 in the mic-link and room methods. addChatItem and both sendAllChat
 * overloads write no such code. Methods built on JSONObject escape every value and return "" when
 * building throws, while StringBuffer methods splice arguments in as they are and escape only
 * where JSONObject.quote is called. addChat parses the output of addChatItem and adds its own
 * fields on top.
 */
package com.base.library.util;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.base.library.BaseApplication;

import org.json.JSONObject;

public class SocketUtil {


    /**
     * Builds the action-1 message from the caller's token, mac id and key. It adds the OS version
     * from SystemUtil, Build.MODEL, the version code from Utils, the HashExtKt.md5 result of the
     * SystemUtil.getMAC string, and a fixed terminal value of 4. Any exception while these values
     * are gathered or put is caught and printed, and the method then returns "" instead of a
     * partial message.
     */
    public static String formatAuthMessage(String aToken, String aMacId, String aKey) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", 1);
            jsonObject.put("authorization", aToken);
            jsonObject.put("macid", aMacId);
            jsonObject.put("os", SystemUtil.getSystemVersion());
            jsonObject.put("phone", android.os.Build.MODEL);
            jsonObject.put("app", Utils.getCurrentVersionCode());
            jsonObject.put("token", HashExtKt.md5(SystemUtil.getMAC(BaseApplication.mApplication)));//唯一标识
            jsonObject.put("key", aKey);
            jsonObject.put("terminal", 4);
            Log.i("长连接:", "长连接请求");
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Writes the cursor as a bare number, so confirm(7) gives {"a":35,"cursor":7}.
     */
    public static String confirm(int cursor) {
        StringBuffer template = new StringBuffer();
        template.append("{\"a\":35,");
        template.append("\"cursor\":");
        template.append(cursor);
        template.append("}");
        return template.toString();
    }


    /**
     * @param targetId：目标编号
     * @param s:消息随机字符(消息本地标识)
     * @param thread_id             <文章、话题id>
     * @param msg:文字消息内容
     * @param thread_content_type   <话题内容类型>
     */
    public static String addChat(int targetId, String s, int thread_id, String mContent, String msg, String thread_content_type, String thread_type) {
        JSONObject jsonObject;
        try {
            //配伍聊天新增: the item's fields travel in the frame
            jsonObject = new JSONObject(addChatItem(1, thread_id, thread_content_type, mContent, thread_type));
            // These puts run after the parse, so a key set here would overwrite an item key of the
            // same name. The key sets do not overlap now: a, targetid, type, s, chat and source
            // against the five item keys.
            jsonObject.put("a", 10);
            jsonObject.put("targetid", targetId);
            jsonObject.put("type", 1);
            jsonObject.put("s", s);
            // A null or empty msg leaves the chat key out entirely instead of sending an empty
            // string.
            if (!TextUtils.isEmpty(msg)) {
                jsonObject.put("chat", msg);//含emoji表情
            }
            // source depends only on mContent, whatever msg holds: non-empty gives 1, and null or
            // empty gives 2.
            if (!TextUtils.isEmpty(mContent)) {
                jsonObject.put("source", 1);//文字+邀请码
            } else {
                jsonObject.put("source", 2);//文字聊天
            }
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    public static String addChatPiPei(int targetId, String s, String msg) {
        // Same fields as addChat without the item part: action 10, type 1, the local id s,
        // optional chat text, and source fixed at 3.
        JSONObject jsonObject = new JSONObject();
        //配伍聊天新增
        try {
            jsonObject.put("a", 10);
            jsonObject.put("targetid", targetId);
            jsonObject.put("type", 1);
            jsonObject.put("s", s);
            if (!TextUtils.isEmpty(msg)) {
                jsonObject.put("chat", msg);//含emoji表情
            }
            jsonObject.put("source", 3);//随机配对
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * 新增配伍在线患者交流聊天记录
     *
     * @param topic_id：群话题id
     * @param thread_id：文章、话題id
     * @param thread_content_type：话题内容类型
     */
    public static String addChatItem(int topic_id, int thread_id, String thread_content_type, String mContent, String thread_type) {
        // thread_content_type must be non-null because equals is called on it. A null throws
        // inside the try, and the method returns "".
        JSONObject json = new JSONObject();
        try {
            json.put("topic_id", topic_id);
            json.put("thread_id", thread_id);
            // Only the exact string "4" swaps the two fields. For example, ("4", mContent "abc",
            // thread_type "u") gives content "u" and content2 "abc". Any other type gives content
            // mContent and content2 "".
            if (thread_content_type.equals("4"))//资讯的分享话题，传分享url
            {
                json.put("content", thread_type);
                json.put("content2", mContent);
            } else {
                json.put("content", mContent);
                json.put("content2", "");
            }
            json.put("thread_content_type", thread_content_type);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds action 10 with type 2 and with targetid and s as quoted strings. Both are spliced in
     * unescaped, so they must not contain quotes or backslashes. ("g1", "x") gives
     * {"a":10,"targetid":"g1","type":2,"s":"x"}.
     */
    public static String addGroupChat(String targetId, String s) {
        //"{"a": 10,"targetid": "群id值","type": 2,"s": "sssssss"}"
        StringBuffer template = new StringBuffer();
        template.append("{\"a\":10,");
        template.append("\"targetid\":\"");
        template.append(targetId);
        template.append("\",\"type\":2,");
        template.append("\"s\":\"");
        template.append(s);
        template.append("\"}");
        return template.toString();
    }

    /**
     * @param ta <话题id >
     */
    public static String addThemeGroupChat(String targetId, String ta, String s) {
        // Same layout as addGroupChat, with a quoted, unescaped tags field carrying ta placed
        // between targetid and type.
        StringBuffer template = new StringBuffer();
        template.append("{\"a\":10,");
        template.append("\"targetid\":\"");
        template.append(targetId);
        template.append("\",\"tags\":\"");
        template.append(ta);
        template.append("\",\"type\":2,");
        template.append("\"s\":\"");
        template.append(s);
        template.append("\"}");
        return template.toString();
    }

    public static String groupChatInvite(String targetId, int session, String s) {
        // Builds action 20. The int session is written inside quotes, so si arrives as a string:
        // session 5 gives "si":"5".
        StringBuffer template = new StringBuffer();
        template.append("{\"a\":20,");
        template.append("\"ui\":\"");
        template.append(targetId);
        template.append("\",\"si\":\"");
        template.append(session);
        template.append("\",\"s\":\"");
        template.append(s);
        template.append("\"}");
        return template.toString();
    }

    /**
     * 群聊 删除人
     */
    public static String groupChatRemove(String targetId, int session, String s) {
        // Same layout as groupChatInvite, but with action 21.
        StringBuffer template = new StringBuffer();
        template.append("{\"a\":21,");
        template.append("\"ui\":\"");
        template.append(targetId);
        template.append("\",\"si\":\"");
        template.append(session);
        template.append("\",\"s\":\"");
        template.append(s);
        template.append("\"}");
        return template.toString();
    }

    /**
     * Builds action 14 carrying only si, written as a quoted string, and s.
     */
    public static String quitGroupChat(int session, String s) {
        StringBuffer template = new StringBuffer();
        template.append("{\"a\":14,");
        template.append("\"si\":\"");
        template.append(session);
        template.append("\",\"s\":\"");
        template.append(s);
        template.append("\"}");
        return template.toString();
    }

    /**
     * Builds action 4 with si and mt as bare numbers. co and ct are quoted strings inserted
     * without escaping. The long s is written inside quotes, so s 42 gives "s":"42".
     */
    public static String sendChatVoice(int session, int messageType, String contentType, String content, long s) {
        StringBuffer template = new StringBuffer();
        template.append("{\"a\":4,");
        template.append("\"si\":");
        template.append(session);
        template.append(",\"mt\":");
        template.append(messageType);
        template.append(",\"co\":\"");
        template.append(content);
        template.append("\",\"ct\":\"");
        template.append(contentType);
        template.append("\",");
        template.append("\"s\":\"");
        template.append(s);
        template.append("\"}");
        return template.toString();
    }

    /**
     * Identical to the overload above, except that a bare numeric st is written between ct and s.
     */
    public static String sendChatVoice(int session, int messageType, String contentType, String content, long s, int st) {
        StringBuffer template = new StringBuffer();
        template.append("{\"a\":4,");
        template.append("\"si\":");
        template.append(session);
        template.append(",\"mt\":");
        template.append(messageType);
        template.append(",\"co\":\"");
        template.append(content);
        template.append("\",\"ct\":\"");
        template.append(contentType);
        template.append("\",\"st\":");
        template.append(st);
        template.append(",\"s\":\"");
        template.append(s);
        template.append("\"}");
        return template.toString();
    }

    /**
     * Unlike sendChatVoice, co goes through JSONObject.quote, which adds the surrounding quotes
     * and backslash-escapes quotes, backslashes and control characters. Free text such as a line
     * containing a double quote therefore still yields a valid JSON string.
     */
    public static String sendChat(int session, int messageType, String content, long s) {
        StringBuffer template = new StringBuffer();
        template.append("{\"a\":4,");
        template.append("\"si\":");
        template.append(session);
        template.append(",\"mt\":");
        template.append(messageType);
        template.append(",\"co\":");
        template.append(JSONObject.quote(content));
        template.append(",");
        template.append("\"s\":\"");
        template.append(s);
        template.append("\"}");
        return template.toString();
    }

    /**
     * Same as the overload above, plus a bare numeric st placed before s. co is escaped in the
     * same way.
     */
    public static String sendChat(int session, int messageType, String content, long s, int st) {
        StringBuffer template = new StringBuffer();
        template.append("{\"a\":4,");
        template.append("\"si\":");
        template.append(session);
        template.append(",\"mt\":");
        template.append(messageType);
        template.append(",\"co\":");
        template.append(JSONObject.quote(content));
        template.append(",");
        template.append("\"st\":");
        template.append(st);
        template.append(",");
        template.append("\"s\":\"");
        template.append(s);
        template.append("\"}");
        return template.toString();
    }


    /**
     * gt：礼物类型ID
     * gn：礼物数量
     */
    public static String sendChatLiWu(int session, int messageType, String content, int gt, int gn, long s) {
        // Gift variant of action 4 built with JSONObject, so co is escaped and s is written as a
        // JSON number. The StringBuffer builders give s as a quoted string instead. gt and gn are
        // always included here, whatever mt is.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("a", 4);
            jsonObject.put("si", session);
            jsonObject.put("mt", messageType);
            jsonObject.put("co", content);
            jsonObject.put("s", s);
            jsonObject.put("gt", gt);
            jsonObject.put("gn", gn);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";


    }


    /**
     * Same fields as the overload above, plus st after co.
     */
    public static String sendChatLiWu(int session, int messageType, String content, int gt, int gn, long s, int st) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("a", 4);
            jsonObject.put("si", session);
            jsonObject.put("mt", messageType);
            jsonObject.put("co", content);
            jsonObject.put("st", st);
            jsonObject.put("s", s);
            jsonObject.put("gt", gt);
            jsonObject.put("gn", gn);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * @param ci      聊天id
     * @param type    0获取之前 1获取之后
     */
    public static String getChatList(int session, String ci, String type, long s) {
        // Builds action 9. ci and type are written as quoted strings, so type is sent as "0" or
        // "1", not as a number.
        StringBuffer template = new StringBuffer();
        template.append("{\"a\":9,");
        template.append("\"si\":");
        template.append(session);
        template.append(",\"ci\":\"");
        template.append(ci);
        template.append("\",\"type\":\"");
        template.append(type);
        template.append("\",\"s\":\"");
        template.append(s);
        template.append("\"}");
        return template.toString();
    }


    /**
     * Same as getChatList, plus a bare numeric nt placed after type.
     */
    public static String getNtChatList(int session, String ci, String type, int nt, long s) {
        StringBuffer template = new StringBuffer();
        template.append("{\"a\":9,");
        template.append("\"si\":");
        template.append(session);
        template.append(",\"ci\":\"");
        template.append(ci);
        template.append("\",\"type\":\"");
        template.append(type);
        template.append("\",\"nt\":");
        template.append(nt);
        template.append(",\"s\":\"");
        template.append(s);
        template.append("\"}");
        return template.toString();
    }


    /**
     * @param ci      聊天id
     * @param type    0获取之前 1获取之后
     */
    public static String getSearchChatList(int session, String ci, String type, String sr, long s) {
        // Same as getChatList, plus sr after type. sr goes through JSONObject.quote, so search
        // text containing quotes keeps the message valid.
        StringBuffer template = new StringBuffer();
        template.append("{\"a\":9,");
        template.append("\"si\":");
        template.append(session);
        template.append(",\"ci\":\"");
        template.append(ci);
        template.append("\",\"type\":\"");
        template.append(type);
        template.append("\",\"sr\":");
        template.append(JSONObject.quote(sr));
        template.append(",\"s\":\"");
        template.append(s);
        template.append("\"}");
        return template.toString();
    }

    /**
     * Builds action 8 with targetId under the key gi and s as a quoted string.
     */
    public static String synchronizeMesList(String targetId, String ci, long s) {
        StringBuffer template = new StringBuffer();
        template.append("{\"a\":8,");
        template.append("\"gi\":");
        template.append("\"");
        template.append(targetId);
        template.append("\",");
        template.append("\"s\":\"");
        template.append(s);
        template.append("\"}");
        return template.toString();
    }


    /**
     * 操作聊天
     */
    public static String operateMes(int a, int session, String targetId, String s) {
        // The action code comes from the caller. Both si and ci are written quoted, so (7, 12,
        // "c9", "x") gives {"a":7,"si":"12","ci":"c9","s":"x"}.
        StringBuffer template = new StringBuffer();
        template.append("{\"a\":" + a + ",");
        template.append("\"si\":");
        template.append("\"" + session + "\"");
        template.append(",");
        template.append("\"ci\":");
        template.append("\"" + targetId + "\"");
        template.append(",\"s\":\"");
        template.append(s);
        template.append("\"}");
        return template.toString();
    }


    /**
     * 操作聊天
     * a 正在输入中
     *
     * @param type    1单聊 2群聊
     */
    public static String inputtingChat(int a, int session, int type, String s) {
        // The action code also comes from the caller here. si and type are written as bare
        // numbers, whereas operateMes quotes si.
        StringBuffer template = new StringBuffer();
        template.append("{\"a\":" + a + ",");
        template.append("\"si\":");
        template.append(session);
        template.append(",");
        template.append("\"type\":");
        template.append(type);
        template.append(",");
        template.append("\"s\":\"");
        template.append(s);
        template.append("\"}");
        return template.toString();
    }


    /**
     * Holds only the given code, so 3 gives {"a":3}.
     */
    public static String getSocketOnline(int a) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("a", a);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";


    }


    /**
     * 群消息支持
     *
     * @return {"mt":9, "co":"http://..","ct":"mpge","s":"xxxx"}
     */

    public static String sendAllChat(int mt, String co, String ct, long s) {
        // No action code is written. mt and s are always present, while co and ct are added only
        // when non-empty. For example, (9, "u", "", 1) gives {"mt":9,"co":"u","s":1}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mt", mt);
            if (!TextUtils.isEmpty(co)) {
                jsonObject.put("co", co);
            }
            if (!TextUtils.isEmpty(ct)) {
                jsonObject.put("ct", ct);
            }
            jsonObject.put("s", s);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }


    /**
     * 礼物类型和数量只在 mt 为 8 或 9 时附带
     */
    public static String sendAllChat(int mt, String co, String ct, long s, int gt, int gn) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mt", mt);
            if (!TextUtils.isEmpty(co)) {
                jsonObject.put("co", co);
            }
            if (!TextUtils.isEmpty(ct)) {
                jsonObject.put("ct", ct);
            }
            jsonObject.put("s", s);
            // For any other mt, such as 4, gt and gn are dropped even when non-zero, and the
            // output matches the four-argument overload.
            if (mt == 8 || mt == 9) {
                jsonObject.put("gt", gt);
                jsonObject.put("gn", gn);
            }
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    //连麦  主播—〉连麦开启信息  消息类型:300
    public static String lianMaiFaQi(String targetId, String roomId) {
        // The mic-link builders put their id under session_id, with target_id here. joinRoom and
        // leaveRoom put theirs under room_id instead.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("a", 300);
            jsonObject.put("target_id", targetId);
            jsonObject.put("session_id", roomId);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //连麦  速配者发起速配〉     消息类型:310
    public static String lianMaiSuPeiFaQi() {
        // The message holds only the action code, with no other fields.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("a", 310);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //连麦  速配者加入〉        消息类型:311
    public static String lianMaiSuPeiJiaRu(String roomId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("a", 311);
            jsonObject.put("session_id", roomId);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //连麦  主播——》速配者掉线         消息类型:312
    public static String lianMaiSuPeiGuaDuan(String roomId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("a", 312);
            jsonObject.put("session_id", roomId);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //连麦  心跳         消息类型:301
    public static String lianMaiXinTiao() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("a", 301);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //连麦  连麦加入发送信令（主播或速配者）消息类型:302
    public static String lianMaiJiaRu(String roomId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("a", 302);
            jsonObject.put("session_id", roomId);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //连麦  连麦挂断发送信令(主播或速配者)消息类型:303
    public static String lianMaiDuanKai(String roomId, int operated) {
        // operated is passed through as a number with no range check.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("a", 303);
            jsonObject.put("session_id", roomId);
            jsonObject.put("operated", operated);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //连麦  加入房间          消息类型:320
    public static String joinRoom(String roomId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("a", 320);
            jsonObject.put("room_id", roomId);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //副播  离开房间          消息类型:321
    public static String leaveRoom(String roomId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("a", 321);
            jsonObject.put("room_id", roomId);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //房间聊天
    public static String chatRoom(String party_id, String target_id, String content) {
        // msg_type is fixed at 1. JSONObject escapes the three caller strings.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("a", 322);
            jsonObject.put("party_id", party_id);
            jsonObject.put("target_id", target_id);
            jsonObject.put("content", content);
            jsonObject.put("msg_type", 1);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //房间礼物
    public static String giftRoom(String party_id, String gift_id, String msg_type, String target_id, int gift_num) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("a", 323);
            jsonObject.put("party_id", party_id);
            jsonObject.put("gift_id", gift_id);
            // The parameter named msg_type is written under the key gift_type, and gift_num goes
            // under num.
            jsonObject.put("gift_type", msg_type);
            jsonObject.put("target_id", target_id);
            jsonObject.put("num", gift_num);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
