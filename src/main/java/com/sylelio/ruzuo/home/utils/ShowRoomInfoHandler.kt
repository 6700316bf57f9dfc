/*
 * Fills every section of the room info dialog from one HomeRoomEntity each time the dialog binds
 * its view. Sections with nothing to show, such as the vote, the follow line, the group, labels,
 * invitees and the notice, are hidden instead of left empty. A single RoomInfoDialogContext is
 * built per bind and handed, with the root view and the dialog, to each click listener, so they
 * all act on the same room, activity and source list.
 */
package com.sylelio.ruzuo.home.utils

import android.app.Activity
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.library.base.entity.HomeRoomEntity
import com.base.library.base.entity.SpeakMember
import com.base.library.util.ExpandableTextViewManager
import com.base.library.util.FontUtils
import com.base.library.util.dp2px
import com.base.library.view.dialog.CustomDialog
import com.base.library.view.itemdecoration.LinerSpaceItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.DialogRoomInfoLayoutBinding
import com.sylelio.ruzuo.home.adapter.WantAdapter

/**
 * Binds one room into the room info dialog (dialog_room_info_layout). The clicks go to the
 * Room*ClickListener handlers, which share a RoomInfoDialogContext; the main button goes to
 * RoomClickListener through the manager.
 */
class ShowRoomInfoHandler(
    private val manager: ListRoomDialogManager,
    private val homeRoomEntity: HomeRoomEntity,
    private val activity: Activity,
    private val listAdapter: BaseQuickAdapter<HomeRoomEntity, *>?
) : CustomDialog.OnBindView {

    override fun onBind(dialog: CustomDialog?, view: View?) {
        // A null view leaves the dialog as it was inflated.
        val root = view ?: return
        val binding = DialogRoomInfoLayoutBinding.bind(root)
        // One context per bind, shared by every listener below.
        val dialogContext = RoomInfoDialogContext(manager, homeRoomEntity, activity, listAdapter)

        binding.countDownTv.text = homeRoomEntity.start_atcn
        binding.homelistTitleTv.text = homeRoomEntity.name

        // 想来的人：头像横向列表，点击进入个人主页或想来列表
        val wantAdapter = WantAdapter()
        binding.homelistMemberHsv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.homelistMemberHsv.adapter = wantAdapter
        wantAdapter.setOnItemClickListener(RoomWantItemClickListener(wantAdapter, dialogContext, root, dialog))
        // memberNum and homelistMemberHsv are the same views that setOnClickListenerExt receives
        // later, so the join button's handler works on what is filled here.
        manager.setJoinBtnMember(binding.memberNum, binding.homelistMemberHsv, homeRoomEntity)

        binding.homelistWeblink.setView(homeRoomEntity.out_url)
        binding.homelistWeblink.setOnClickListener(RoomWebLinkClickListener(binding, dialogContext, root, dialog))

        // A vote needs at least two options.
        if ((homeRoomEntity.vote_options?.size ?: 0) > 1) {
            binding.homelistVote.visibility = View.VISIBLE
            // The room id is passed to the vote view as a string.
            binding.homelistVote.setOptions(homeRoomEntity.vote_options, homeRoomEntity.room_id.toString())
        } else {
            binding.homelistVote.visibility = View.GONE
        }

        // 发起人
        binding.memberAvatar.setImage(homeRoomEntity.user?.portrait)
        binding.userName.text = homeRoomEntity.user?.name
        binding.userDescription.text = homeRoomEntity.user?.one_sentence_introduction
        binding.memberAvatar.setUserClick(RoomOwnerClickListener(dialogContext, root, dialog))

        // Example: with follow_user_num 3 the line reads 你关注的, then the colored follow_user, then
        // 等3人也想来. With exactly 1, only 也想来 follows the name.
        if (homeRoomEntity.follow_user_num > 0) {
            binding.homelistFollowTv.visibility = View.VISIBLE
            val count = if (homeRoomEntity.follow_user_num > 1) "等${homeRoomEntity.follow_user_num}人也想来" else "也想来"
            // follow_user goes through FontUtils.setFontColorRED with #3A8867, and the joined
            // string is parsed as HTML.
            binding.homelistFollowTv.text = Html.fromHtml(
                "你关注的" + FontUtils.setFontColorRED(homeRoomEntity.follow_user, "#3A8867") + count
            )
        } else {
            binding.homelistFollowTv.visibility = View.GONE
        }

        val group = homeRoomEntity.group
        // The row needs both isGroup and a non-null group; if either is missing, the row is
        // hidden.
        if (homeRoomEntity.isGroup && group != null) {
            binding.homelistGroup.visibility = View.VISIBLE
            binding.homelistGroup.setView(group)
            binding.homelistGroup.setOnClickListener(RoomGroupClickListener(dialogContext, root, dialog))
        } else {
            binding.homelistGroup.visibility = View.GONE
        }

        // A null or empty label collection hides the label row; otherwise HomeAdapterManager fills
        // it.
        if (homeRoomEntity.label.isNullOrEmpty()) {
            binding.homelistLablLl.visibility = View.GONE
        } else {
            binding.homelistLablLl.visibility = View.VISIBLE
            HomeAdapterManager.setLable(activity, homeRoomEntity.label, binding.homelistLablLl)
        }

        // 开启 / 想来 / 已想来
        manager.setDialogBtnStyle(binding.joinBtn, homeRoomEntity)
        // The handler gets the member views, the source listAdapter and the dialog, along with the
        // room.
        manager.setOnClickListenerExt(
            binding.joinBtn,
            homeRoomEntity,
            binding.memberNum,
            binding.joinBtn,
            binding.homelistMemberHsv,
            activity,
            listAdapter,
            dialog
        )

        // 更多：分享、举报、编辑、删除
        binding.homelistMoreIv.setOnClickListener(RoomMenuClickListener(dialogContext, root, dialog))

        // 邀请的人
        val invited = ArrayList<SpeakMember>()
        // Copying into a fresh list lets a null invite_user count as empty, which hides the
        // section.
        homeRoomEntity.invite_user?.let { invited.addAll(it) }
        if (invited.isEmpty()) {
            binding.inviteGroup.visibility = View.GONE
        } else {
            binding.inviteGroup.visibility = View.VISIBLE
            // Two columns, spaced 15 dp apart by LinerSpaceItemDecoration.
            binding.homelistUserHsv.layoutManager = GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)
            binding.homelistUserHsv.addItemDecoration(LinerSpaceItemDecoration(dp2px(15)))
            // The invited list is passed twice, and the adapter also gets the shared context, root
            // and dialog for its clicks.
            binding.homelistUserHsv.adapter = SpeakMemberAdapter(
                binding.homelistUserHsv, activity, invited,
                R.layout.adapter_room_info_dialog_item_view, invited,
                dialogContext, root, dialog
            )
        }

        // A blank notice hides both the title and the text.
        if (homeRoomEntity.notice.isNullOrBlank()) {
            binding.homelistInfoTv.visibility = View.GONE
            binding.homelistInfoTitle.visibility = View.GONE
        } else {
            binding.homelistInfoTv.visibility = View.VISIBLE
            binding.homelistInfoTitle.visibility = View.VISIBLE
            // Each \r becomes \n and every "http" gets a leading space, so "x\rhttp" turns into
            // "x\n http".
            val notice = homeRoomEntity.notice?.replace("\r", "\n")?.replace("http", " http")
            // homeRoomEntity.isOpen is passed in as the current expanded state, together with the
            // listener for the open toggle.
            ExpandableTextViewManager.setText(
                binding.homelistInfoTv,
                notice,
                homeRoomEntity.isOpen,
                RoomTextOpenClickListener(dialogContext, root, dialog)
            )
        }
    }
}
