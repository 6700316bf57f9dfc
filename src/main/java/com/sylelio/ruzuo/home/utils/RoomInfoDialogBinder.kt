/*
 * Fills the room info dialog layout from one HomeRoomEntity when the CustomDialog calls onBind
 * with its inflated view. It sets the title, host, follow hint, group, labels, vote options,
 * invite grid and notice. It also sets up clicks that open other screens, follow links, remove the
 * room or join it. The ListRoomDialogManager styles the join button, draws the member count and
 * row, and handles the join click, using views from this binding. The entity is shared state: its
 * isOpen flag is toggled here, and it may be removed from the optional list adapter's data.
 */
package com.sylelio.ruzuo.home.utils

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.library.base.entity.HomeRoomEntity
import com.base.library.base.entity.SpeakMember
import com.base.library.base.entity.WantSpeakEntity
import com.base.library.util.ExpandableTextViewManager
import com.base.library.util.FontUtils
import com.base.library.util.dp2px
import com.base.library.view.dialog.CustomDialog
import com.base.library.view.itemdecoration.LinerSpaceItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelio.ruzuo.BuildConfig
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.DialogRoomInfoLayoutBinding
import com.sylelio.ruzuo.home.adapter.WantAdapter

/**
 * listAdapter may be null. In that case removing the room from the "more" menu changes no list and
 * posts no event.
 */
class RoomInfoDialogBinder(
    private val manager: ListRoomDialogManager,
    private val homeRoomEntity: HomeRoomEntity,
    private val activity: Activity,
    private val listAdapter: BaseQuickAdapter<*, *>?
) : CustomDialog.OnBindView {

    /**
     * If view is null, nothing is bound and no listeners are set.
     */
    override fun onBind(dialog: CustomDialog?, view: View?) {
        view?.let {
            val binding = DialogRoomInfoLayoutBinding.bind(it)

            binding.countDownTv.apply {
                text = homeRoomEntity.start_atcn
            }

            //单独设置数据源
            binding.homelistMemberHsv.apply {
                layoutManager = LinearLayoutManager(
                    activity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )//横向滑动
                // No data is given to this adapter here. The same RecyclerView is passed to
                // manager.setJoinBtnMember below.
                val adapter = WantAdapter()
                setAdapter(adapter)
                // A tap on any item opens WantSpeakActivity with the whole want_speak list,
                // whichever item was tapped. The list is copied into an ArrayList for the extra,
                // and a null list gives an empty one.
                adapter.setOnItemClickListener { _, _, _ ->
                    val intent = Intent()
                    intent.setClass(context, WantSpeakActivity::class.java)
                    val list = ArrayList<WantSpeakEntity>()
                    list.addAll(homeRoomEntity.want_speak ?: emptyList())
                    intent.putExtra("data", list)
                    context.startActivity(intent)
                    dialog?.dismiss()
                }
            }
            binding.homelistWeblink.apply {
                setView(homeRoomEntity.out_url)
                // name is read from the weblink view. If it is empty, the click does nothing.
                setOnClickListener { view1 ->
                    if (name.isEmpty()) {
                        return@setOnClickListener
                    }
                    // The alert dialog appears only for a link containing BASE_WEB_URL, a room
                    // where isIs_member is true, and at least one speak_member or invite_user. For
                    // example, two speak members and no invites show the dialog, whose action then
                    // jumps. A non-member jumps straight away.
                    if (name.contains(BuildConfig.BASE_WEB_URL)) {
                        if (homeRoomEntity.isIs_member) {
                            val list = ArrayList<SpeakMember>()
                            homeRoomEntity.speak_member?.let {
                                list.addAll(it)
                            }
                            homeRoomEntity.invite_user?.let {
                                list.addAll(it)
                            }
                            list.moveBossToFirst()
                            // The merged list is not passed to the dialog; only whether it is
                            // empty matters here.
                            if (list.isNotEmpty()) {
                                FURoomAlertDialog(
                                    view1.context,
                                    R.layout.layout_speak_member_dialog,
                                    FURoomAlertDialog.Item(name)
                                ) {
                                    GoJumpUtils.jumpChain(context, name)
                                }.showAlert()
                                return@setOnClickListener
                            }
                        }
                    }
                    GoJumpUtils.jumpChain(view1.context, name)
                }
            }

            manager.setJoinBtnMember(
                binding.memberNum,
                binding.homelistMemberHsv,
                homeRoomEntity
            )

            binding.homelistTitleTv.apply {
                text = homeRoomEntity.name
            }
            // The vote view is shown only with two or more options. A single option or null hides
            // it.
            if ((homeRoomEntity.vote_options?.size ?: 0) > 1) {
                binding.homelistVote.visibility = View.VISIBLE
                binding.homelistVote.setOptions(
                    homeRoomEntity.vote_options
                )
            } else {
                binding.homelistVote.visibility = View.GONE
            }
            binding.memberAvatar.setImage(
                homeRoomEntity.user?.portrait
            )
            binding.userName.apply {
                text = homeRoomEntity.user?.name
            }
            binding.userDescription.apply {
                text = homeRoomEntity.user?.one_sentence_introduction
            }
            binding.homelistFollowTv.apply {
                // With follow_user_num = 3 the HTML reads 你关注的<coloured follow_user>等3人也想来; with 1
                // it ends in 也想来 without a count.
                if (homeRoomEntity.follow_user_num > 0) {
                    visibility = View.VISIBLE
                    // This local text shadows the TextView's text property, so building the string
                    // does not touch the view until setText.
                    var text = "你关注的${
                        FontUtils.setFontColorRED(
                            homeRoomEntity.follow_user,
                            "#3A8867"
                        )
                    }"
                    val count = if (homeRoomEntity.follow_user_num > 1) {
                        "等${homeRoomEntity.follow_user_num}人也想来"
                    } else "也想来"
                    text = "$text$count"
                    setText(
                        Html.fromHtml(text)
                    )
                } else {
                    visibility = View.GONE
                }
            }

            // The group view starts hidden. When isGroup is true, group must be non-null, or the
            // !! calls throw.
            binding.homelistGroup.apply {
                visibility = View.GONE
                if (homeRoomEntity.isGroup) {
                    visibility = View.VISIBLE
                    setView(homeRoomEntity.group!!)
                    setOnClickListener {
                        JumpUtils.jumpUserMessage(
                            it.context,
                            homeRoomEntity.group!!.aid
                        )
                        dialog?.dismiss()
                    }
                } else {
                    visibility = View.GONE
                }

            }
            // Labels are drawn only when label is non-empty; otherwise their container is hidden.
            if (homeRoomEntity.label.isNullOrEmpty()) {
                binding.homelistLablLl.visibility = View.GONE
            } else {
                binding.homelistLablLl.visibility = View.VISIBLE
                HomeAdapterManager.setLable(
                    activity,
                    homeRoomEntity.label,
                    binding.homelistLablLl
                )
            }

            manager.setDialogBtnStyle(
                binding.joinBtn,
                homeRoomEntity
            )


            // The popup opens with type 1 and the room's aid. The dialog closes right away and
            // does not wait for the popup's callback, and dialog must be non-null here.
            binding.homelistMoreIv.setOnClickListener {
                val pop = ShowPop(activity)
                pop.showPopWindow(1, homeRoomEntity.aid) {
                    if (listAdapter?.data != null) {
                        // room_id is read before the removal. The entity is removed from the
                        // adapter data by equality, the whole list is refreshed, and DELETE_ROOM
                        // is posted with that id.
                        val freeRoomId = homeRoomEntity.room_id
                        @Suppress("UNCHECKED_CAST")
                        val data = listAdapter.data as MutableList<Any?>
                        data.remove(homeRoomEntity)
                        listAdapter.notifyDataSetChanged()
                        GlobalEventManager.postRoomEvent(
                            RoomEvent(
                                RoomEventCode.DELETE_ROOM,
                                freeRoomId
                            )
                        )
                    }
                }
                dialog!!.dismiss()
            }

            // Only invite_user fills the invite grid, so a null or empty list hides the whole
            // invite group.
            val list = ArrayList<SpeakMember>()
            if (!homeRoomEntity.invite_user.isNullOrEmpty()) {
                list.addAll(homeRoomEntity.invite_user!!)
            }
            //邀请信
            binding.inviteGroup.apply {
                if (list.isEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    binding.homelistUserHsv.apply {
                        // The grid has two vertical columns with 15dp spacing between items.
                        layoutManager = GridLayoutManager(
                            context, 2,
                            GridLayoutManager.VERTICAL,
                            false
                        )
                        addItemDecoration(
                            LinerSpaceItemDecoration(
                                dp2px(15)
                            )
                        )
                        adapter = RoomInfoUserAdapter(
                            binding.homelistUserHsv,
                            binding.homelistUserHsv.context, list,
                            R.layout.adapter_room_info_dialog_item_view,
                            list
                        )
                    }
                }
            }
            // Only visibility is set here; the notice text itself is set further down.
            if (homeRoomEntity.notice.isNullOrBlank()) {
                binding.homelistInfoTv.visibility = View.GONE
                binding.homelistInfoTitle.visibility = View.GONE
            } else {
                binding.homelistInfoTv.visibility = View.VISIBLE
                binding.homelistInfoTitle.visibility = View.VISIBLE
            }
            // A tap on the avatar needs user to be non-null, and dialog non-null for the dismiss.
            binding.memberAvatar.setUserClick {
                JumpUtils.jumpUserMessage(
                    it.context,
                    homeRoomEntity.user!!.aid
                )
                dialog!!.dismiss()
            }
            // Handling of the join button click is left to the manager, which gets the member
            // views, activity, list adapter and dialog.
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

            val notice = homeRoomEntity
                .notice
                ?.replace("\r", "\n")
                ?.replace("http", " http")


            ExpandableTextViewManager.setText(
                binding.homelistInfoTv,
                notice,
                homeRoomEntity.isOpen,
                {
                    // The toggle flips isOpen on the entity itself, so the expanded state stays
                    // with the room: true becomes false and false becomes true.
                    homeRoomEntity.isOpen = homeRoomEntity.isOpen == false
                }
            )
        }
    }
}
