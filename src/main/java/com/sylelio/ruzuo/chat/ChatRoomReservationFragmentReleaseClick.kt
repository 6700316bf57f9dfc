/*
 * Handles the save tap on the reservation form. It checks the form, turns the fragment's fields
 * into request strings and calls viewModel.saveReservationRoom. Each check that fails shows a
 * toast and returns before anything is sent. The success and error callbacks wrap this instance,
 * which is how they reach the fragment as outer.outer, and both of them hide the progress dialog
 * that is shown just before the request.
 */
package com.sylelio.ruzuo.chat

import android.text.TextUtils
import android.view.View
import com.base.library.base.entity.VoteOptions
import com.base.library.util.GsonUtils
import com.base.library.util.Utils
import com.base.library.util.toast
import com.bytedance.applog.tracker.Tracker

class ChatRoomReservationFragmentReleaseClick(val outer: ChatRoomReservationFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        Tracker.onClick(view)
        // Taps within 1000 ms of the last one are dropped, so a save is not sent twice.
        if (outer.isFastClick(1000)) {
            return
        }
        // A target group is required only when creating (room_id empty), and it must have isGroup
        // set.
        if (TextUtils.isEmpty(outer.room_id)) if (outer.group == null) {
            "请选择想发布到哪个「吧」哦~".toast()
            outer.setropertyAnim()
            return
        } else if (outer.group != null && !outer.group!!.isGroup) {
            "请选择想发布到哪个「吧」哦~".toast()
            outer.setropertyAnim()
            return
        }
        // When the switch is off, client_action_type stays 1 and visible_duration stays null.
        var client_action_type = 1
        var visible_duration: Int? = null
        if (outer.binding?.addSwitchBtn?.isSelected == true) {
            visible_duration = outer.binding?.addConversationTimeTlv?.time
            val min = outer.binding?.addConversationTimeTlv?.min ?: 3
            // Timed speaking needs a duration of at least min (3 when unset); it then switches
            // client_action_type to 2.
            if (visible_duration != null && visible_duration >= min) client_action_type = 2 else {
                ("发言时间不能小于${outer.binding?.addConversationTimeTlv?.min ?: 3}分钟").toast()
                return
            }
        }
        // Label ids are joined with commas, e.g. 4, 7, 9 gives "4,7,9"; the trailing comma is
        // removed.
        val stringBuffer = StringBuffer("")
        // A null mcf or entityList falls back to an empty list, which gives an empty label string.
        val labelID = outer.mcf?.entityList ?: ArrayList()
        for (i in labelID) {
            stringBuffer.append(i.component1().toString() + ",")
        }
        if (stringBuffer.length > 1) {
            stringBuffer.deleteCharAt(stringBuffer.length - 1)
        }
        // Personnel ids are joined the same way, so ids 12 and 30 give "12,30" and an empty list
        // gives "".
        val stringBufferPerson = StringBuffer("")
        for (i in outer.mPersonnelList) {
            stringBufferPerson.append(i.id.toString() + ",")
        }
        if (stringBufferPerson.length > 1) {
            stringBufferPerson.deleteCharAt(stringBufferPerson.length - 1)
        }
        // The keyboard is hidden only after every check passes, so it stays open when a check
        // fails.
        Utils.hideKeyboard(view)

        val stet = outer.Timedate?.time.toString()


        //转为秒级别
        val time = stet.substring(0, stet.length - 3)

        val list = ArrayList<VoteOptions>()
        // Vote options are sent only as a complete pair; otherwise the list is empty.
        if (outer.voteOptions1 != null && outer.voteOptions2 != null) {
            list.add(outer.voteOptions1!!)
            list.add(outer.voteOptions2!!)
        }
        // With no dataWeb, an empty string is sent.
        var webJson = outer.dataWeb?.run {
            GsonUtils.toJson(this)
        } ?: ""
        outer.showProgressDialog()
        // The title is trimmed and has its newlines removed, so " a\nb " is sent as "ab", while
        // the description is sent as typed. room_id is passed unchanged and is empty for a new
        // reservation, and the group id falls back to "" when no group is set.
        outer.viewModel.saveReservationRoom(
            view,
            outer.binding?.conversationEt?.text.toString().trim().replace("\n", ""),
            outer.binding?.descriptionEt?.text.toString(),
            2,
            1,
            stringBuffer.toString(),
            time,
            "1",
            stringBufferPerson.toString(),
            outer.room_id,
            outer.group?.group_id?.toString() ?: "",
            GsonUtils.toJson(list),
            client_action_type,
            visible_duration,
            webJson,
            success = ChatRoomReservationFragmentReleaseSuccess(this),
            error = ChatRoomReservationFragmentReleaseError(this)
        )
    }
}
