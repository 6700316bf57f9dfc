/*
 * A list item view that shows one user's avatar, name, relationship line and a follow button, and
 * lets the viewer follow or unfollow that user. setUserInfo stores the entity and calls setView,
 * which renders every widget from the stored user. A click on the follow button goes through a 300
 * ms debounce. Unfollowing asks for confirmation first, while following sends the request at once.
 * After a successful request, the returned follow state is written back into the same user object
 * and setView runs again.
 */
package com.base.library.view

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.library.R
import com.base.library.base.entity.UserEntity
import com.base.library.net.ApiServiceManager
import com.base.library.net.utils.CacheUtil
import com.base.library.util.dp2px
import com.base.library.util.onRequest
import com.base.library.util.publicDialog
import com.base.library.util.toast
import com.base.library.util.UMTranceManager
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * @describe 关注头像item
 */
class FollowsHorizontalItemView : ConstraintLayout {

    /**
     * The entity that setView renders. The follow request also changes its is_follow in place, so
     * the item and the caller's list share that state.
     */
    var user: UserEntity? = null

    var memberAvatar: UserImageView? = null
    var memberName: TextView? = null
    var contactsTag: ImageView? = null
    var sentenceIntroduction: TextView? = null
    var itemFollowButton: TextView? = null

    var type: Int = 0
    var linstener: OnSelectListener? = null
    var avatarListener: OnAvatarListener? = null
    var BuriedType: String = "";

    /**
     * Time in milliseconds of the last click that isFastClick accepted.
     */
    var LAST_CLOCK_TIME: Long = 0L //上一次点击时间

    @JvmOverloads
    constructor(context: Context, att: AttributeSet? = null) : super(context, att) {
        // Inflating must come first, because the findViewById calls below look up children of the
        // inflated layout.
        View.inflate(context, R.layout.view_followsitem_vertical, this)

        memberAvatar = findViewById(R.id.memberAvatar)
        memberName = findViewById(R.id.memberName)
        contactsTag = findViewById(R.id.contactsTag)
        sentenceIntroduction = findViewById(R.id.sentenceIntroduction)
        itemFollowButton = findViewById(R.id.itemFollowButton)

        //关注Item
        itemFollowButton?.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            // An is_follow of 1 or 2 counts as already following, so the click means unfollow. The
            // three-argument call shows a dialog, while the two-argument call at the else branch
            // sends the follow request directly.
            if (user?.is_follow == 1 || user?.is_follow == 2) {
                onFollowUser(-1, "${user?.user_id}", user?.name)
            } else {
                onFollowUser(1, "${user?.user_id}")
            }
        }

        // The avatar click passes the current user, which can still be null before setUserInfo
        // runs.
        memberAvatar?.setUserClick {
            avatarListener?.onAvatarListener(user)
        }
    }

    fun setUserInfo(userEntity: UserEntity?, type: Int = 0) {
        // A null entity is ignored, so the previously rendered user stays on screen.
        if (userEntity == null) return
        user = userEntity
        this.type = type
        setView()
    }

    fun setView() {
        memberAvatar?.setImage(user?.portrait)

        if (user?.name.isNullOrEmpty()) {
            memberName?.text = ""
        } else {
            memberName?.text = Html.fromHtml(user?.name)
        }

        //展示手机联系人，好友关注，共同关注
        when(user?.friends_status){
            4 -> {
                contactsTag?.visibility = View.VISIBLE
                contactsTag?.setImageResource(R.mipmap.ic_constacts_member_info_img3)
                var content = "好友「${user?.follow_name}」关注了Ta"
                // With follow_num 3 the text becomes "3位好友共同关注Ta". With follow_num 1 it keeps the
                // single friend's follow_name.
                if (user?.follow_num!! > 1) {
                    content = "${user?.follow_num}位好友共同关注Ta"
                }
                sentenceIntroduction?.text = content
                // Right padding of 24 dp is added only in this case.
                sentenceIntroduction?.setPadding(0, 0, dp2px(24), 0)
            }
            3 -> {
                contactsTag?.visibility = View.VISIBLE
                contactsTag?.setImageResource(R.mipmap.ic_constacts_member_info_img)
                if (user?.mobile_contacts_name.isNullOrEmpty()) {
                    sentenceIntroduction?.text = "手机联系人"
                } else {
                    sentenceIntroduction?.text = "手机联系人：${user?.mobile_contacts_name}"
                }
            }
            2 -> {
                contactsTag?.visibility = View.VISIBLE
                contactsTag?.setImageResource(R.mipmap.ic_constacts_member_info_img2)
                sentenceIntroduction?.text = "你可能认识"
            }
            else ->{
                contactsTag?.visibility = View.GONE
                if (user?.one_sentence_introduction.isNullOrEmpty()) {
                    sentenceIntroduction?.text = ""
                } else {
                    sentenceIntroduction?.text =
                        Html.fromHtml(user?.one_sentence_introduction)
                }
            }
        }

        //处理当前用户自己
        if (user?.user_id == CacheUtil.getUser()?.user_id) {
            // If both the item's user_id and the cached user are null, the comparison is also true
            // and the button is hidden.
            itemFollowButton?.visibility = View.GONE
        } else {
            itemFollowButton?.visibility = View.VISIBLE
            //未关注时为选中状态
            itemFollowButton?.isSelected =
                !(user?.is_follow == 1 || user?.is_follow == 2)
            itemFollowButton?.text = user?.getFollowStatusContent()
            // Selected (not following) gets white text, and following gets dark text.
            if (itemFollowButton?.isSelected == true) {
                itemFollowButton?.setTextColor(Color.parseColor("#FFFFFFFF"))
            } else {
                itemFollowButton?.setTextColor(Color.parseColor("#FF111111"))
            }
        }
    }

    /**
     * 关注用户
     * @param follow 1 关注,-1取消关注,
     */
    fun onFollowUser(follow: Int, userId: String, name: String? = "") {
        // Only -1 is handled here. Confirming the dialog calls the two-argument overload with the
        // same values.
        if (follow == -1) {
            publicDialog(context, "确定取消关注${name}吗", "",
                { onFollowUser(follow, userId) }, "取消关注", "点错了")
        }
    }

    fun onFollowUser(follow: Int, userId: String) {
        onRequest(
            ApiServiceManager.client.onFollowUser(follow.toString(), userId),
            {
                // The state is copied only when the response's first data element exists, and a
                // null is_follow there becomes 0.
                if (it?.data?.get(0) != null) {
                    user?.apply {
                        is_follow = it?.data?.get(0)?.is_follow ?: 0
                    }
                }

                // The bus event and the tracking call with BuriedType fire only when the new state
                // is following, not after an unfollow.
                if (user?.is_follow == 1 || user?.is_follow == 2){
                    LiveEventBus.get<Int>("related_recommendation_follow").post(user?.user_id)
                    UMTranceManager.getInstance().REC_USER_FOLLOW(BuriedType);
                }
                // Rerendering updates the button's selection, color and text from the new
                // is_follow value.
                setView()
            },
            { toast(it.msg) })
    }

    /**
     * 点击过快
     * @return true 过快
     */
    @Synchronized
    fun isFastClick(): Boolean {
        val currentTime = System.currentTimeMillis()//当前系统时间
        // For example, a click at 1000 ms followed by one at 1200 ms gives 200, so the second is
        // rejected and the timestamp stays 1000. A click at 1350 ms then gives 350 and is
        // accepted.
        if (currentTime - LAST_CLOCK_TIME < 300) {
            return true
        }
        LAST_CLOCK_TIME = currentTime
        return false
    }

    //设置选中回调
    fun setOnSelectListener(linstener: OnSelectListener) {
        this.linstener = linstener
    }

    fun setOnAvatarListener(listener: OnAvatarListener) {
        this.avatarListener = listener
    }

    interface OnSelectListener {

        /**
         * 选中回调
         * @param select true 选中 false 不选中
         */
        fun onSelectClick(select: Boolean)
    }
    interface OnAvatarListener {

        fun onAvatarListener(userEntity: UserEntity?)
    }
}
