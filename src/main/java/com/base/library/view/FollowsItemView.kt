/*
 * A list row that shows one UserEntity and lets the viewer follow, unfollow or select that user.
 * setUserInfo stores the entity and a mode, then setView redraws every child from that stored
 * state. A follow-button click passes through isFastClick; an unfollow also goes through a
 * confirmation dialog. The two-argument onFollowUser then sends the request and redraws. The
 * select icon flips the entity's own select flag and reports the new value to the
 * OnSelectListener, while avatar clicks hand the current user to the OnAvatarListener.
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
import com.base.library.util.onRequest
import com.base.library.util.publicDialog
import com.base.library.util.toast

class FollowsItemView : ConstraintLayout {

    /**
     * Time of the last accepted follow-button click, read and updated only by isFastClick;
     * starting at 0 lets the first click through.
     */
    var LAST_CLOCK_TIME: Long = 0
    var linstener : OnSelectListener? = null
    var avatarListener : OnAvatarListener? = null
    var user : UserEntity? =null
    /**
     * One of the companion constants; setView uses it to decide which of the select icon, time
     * label and follow button are visible.
     */
    var type = KEY_FOLLOW_DEFAULT
    var memberAvatar : UserImageView? = null
    var memberName : TextView? = null
    var contactsTag : ImageView? = null
    var sentenceIntroduction : TextView? = null
    var itemFollowButton : TextView? = null
    var itemFollowTime : TextView? = null
    var itemFollowSelect : ImageView? = null

    constructor(context: Context, att: AttributeSet?) : super(context, att) {
        inflate(context, R.layout.view_followsitem, this)
        memberAvatar = findViewById(R.id.memberAvatar)
        memberName = findViewById(R.id.memberName)
        contactsTag = findViewById(R.id.contactsTag)
        sentenceIntroduction = findViewById(R.id.sentenceIntroduction)
        itemFollowButton = findViewById(R.id.itemFollowButton)
        itemFollowTime = findViewById(R.id.itemFollowTime)
        itemFollowSelect = findViewById(R.id.itemFollowSelect)

        // An is_follow of 1 or 2 counts as already followed, so the click starts an unfollow with
        // the name shown in the dialog. Any other value sends a follow (1) through the
        // two-argument overload, with no dialog.
        itemFollowButton?.setOnClickListener {
            if (isFastClick())return@setOnClickListener
            if(user?.is_follow == 1 || user?.is_follow == 2){
                onFollowUser(-1,user?.user_id.toString(),user?.name)
            }else{
                onFollowUser(1,user?.user_id.toString())
            }
        }
        memberAvatar?.setUserClick {
            avatarListener?.onAvatarListener(user)
        }
        // The flag is changed on the shared entity itself, so the list's data sees it. The redraw
        // comes before the listener call so the icon already matches the reported state.
        itemFollowSelect?.setOnClickListener {
            if(user != null){
                user?.is_select = !user?.isSelect()!!
            }
            setView()
            if(linstener != null){
                linstener?.onSelectClick(user?.isSelect()!!)
            }
        }

    }

    constructor(context: Context) : this(context, null)


    /**
     * A null entity is ignored, leaving the previous user and mode on screen.
     */
    fun setUserInfo(userEntity :UserEntity?,type : Int = KEY_FOLLOW_DEFAULT){
        if(userEntity == null)return
        user = userEntity
        this.type = type
        setView()
    }

    /**
     * Rebuilds every child from user and type; call it again after changing any field of user.
     */
    fun setView(){
        memberAvatar?.setImage(user?.portrait)
        if(user?.name.isNullOrEmpty()){
            memberName?.setText("")
        }else{
            memberName?.text = Html.fromHtml(user?.name)
        }
        // friends_status picks the tag icon and the intro line: 4 means friends follow them, 3 a
        // phone contact, and 2 someone you may know. Any other value shows the user's own intro
        // and hides the tag.
        when(user?.friends_status){
            4 -> {
                contactsTag?.visibility = View.VISIBLE
                contactsTag?.setImageResource(R.mipmap.ic_constacts_member_info_img3)

                var msg = "好友「${user?.follow_name}」关注了Ta"
                // With follow_num 3 the text becomes "3位好友共同关注Ta". With 1 it names the single
                // friend from follow_name.
                if(user?.follow_num!! > 1){
                    msg = user?.follow_num.toString()+"位好友共同关注Ta"
                }
                sentenceIntroduction?.text = msg
            }
            3 -> {
                contactsTag?.visibility = View.VISIBLE
                contactsTag?.setImageResource(R.mipmap.ic_constacts_member_info_img)
                if(user?.mobile_contacts_name.isNullOrEmpty()){
                    sentenceIntroduction?.text = "手机联系人"
                }else{
                    sentenceIntroduction?.text = "手机联系人:"+user?.mobile_contacts_name
                }
            }
            2 -> {
                contactsTag?.visibility = View.VISIBLE
                contactsTag?.setImageResource(R.mipmap.ic_constacts_member_info_img2)
                sentenceIntroduction?.text = "你可能认识"
            }
            else -> {
                if(user?.one_sentence_introduction.isNullOrEmpty()){
                    sentenceIntroduction?.text = ""
                }else{
                    sentenceIntroduction?.text = Html.fromHtml(user?.one_sentence_introduction)
                }
                contactsTag?.visibility = View.GONE
            }
        }

        // Message mode shows "<created_at2>关注了你", grey once is_read is 1 and green while unread.
        if(type == KEY_FOLLOW_MSG){
            itemFollowSelect?.visibility = View.GONE
            itemFollowTime?.visibility = View.VISIBLE
            itemFollowTime?.text = "${user?.created_at2}关注了你"

            if(user?.is_read == 1){
                itemFollowTime?.setTextColor(Color.parseColor("#999999"))
            }else{
                itemFollowTime?.setTextColor(Color.parseColor("#3A8867"))
            }
            // No follow button when the row is the logged-in user held in CacheUtil.
            if(user?.user_id == CacheUtil.user?.user_id){
                itemFollowButton?.visibility = View.GONE
            }else{
                itemFollowButton?.visibility = View.VISIBLE
                itemFollowButton?.let {
                    // The selected state is true when the row is not yet followed, i.e. is_follow
                    // is neither 1 nor 2.
                    val follow = if(user?.is_follow == 1 || user?.is_follow == 2){
                        false
                    }else{
                        true
                    }
                    it.setSelected(follow)
                    it.text = user?.getFollowStatusContent(type == KEY_FOLLOW_MSG)
                }
            }
        }else if (type == KEY_FOLLOW_CHECK){
            itemFollowSelect?.visibility = View.VISIBLE
            itemFollowButton?.visibility = View.GONE
            itemFollowTime?.visibility = View.GONE
            itemFollowSelect?.setImageResource(if(user?.isSelect()!!) R.drawable.ic_select2 else R.drawable.ic_select1)
        }else{
            itemFollowTime?.visibility = View.GONE
            itemFollowSelect?.visibility = View.GONE
            if(user?.user_id == CacheUtil.user?.user_id){
                itemFollowButton?.visibility = View.GONE
            }else{
                itemFollowButton?.visibility = View.VISIBLE
                itemFollowButton?.let {
                    val follow = if(user?.is_follow == 1 || user?.is_follow == 2){
                        false
                    }else{
                        true
                    }
                    it.setSelected(follow)
                    // The flag is true only in fans mode; default mode passes false.
                    it.text = user?.getFollowStatusContent(type == KEY_FOLLOW_FANS)
                }
            }
        }

    }


    // Only an unfollow (-1) is handled here: it asks for confirmation before sending the request
    fun onFollowUser(follow: Int, userId: String,name: String? = ""){
        // Confirming calls the two-argument overload with the same values; any follow value other
        // than -1 does nothing here.
        if(follow == -1){
            publicDialog(context, "确定取消关注${name}么", "", { onFollowUser(follow, userId) }, "取消关注", "点错了")
        }
    }

    fun onFollowUser(follow: Int, userId: String){
        // follow is sent as text, e.g. "1" or "-1".
        ApiServiceManager.client.onFollowUser(follow.toString(),userId).onRequest({
            // Only the first returned entity's is_follow is copied onto the current user, and the
            // redraw then updates the button text and selected state. A failed request only toasts
            // its message and leaves the state unchanged.
            val u = it?.data?.get(0)
            if(u != null){
                user?.is_follow = u.is_follow
            }
            setView()
        },{
            toast(it.msg)
        })
    }

    // Treats a click within 300 ms of the previous one as a repeated click
    @Synchronized
    fun isFastClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Only accepted clicks move the timestamp, so clicks at 1000, 1200 and 1350 ms give
        // accepted, rejected (200 < 300), accepted (350).
        if (currentTime - LAST_CLOCK_TIME < 300) {
            return true
        }
        LAST_CLOCK_TIME = currentTime
        return false
    }

    fun setOnSelectListener(linstener : OnSelectListener){
        this.linstener = linstener
    }

    fun setOnAvatarListener(listener : OnAvatarListener){
        avatarListener = listener
    }

    interface OnSelectListener {
        fun onSelectClick(select: Boolean)
    }

    interface OnAvatarListener {
        fun onAvatarListener(userEntity: UserEntity?)
    }


    /**
     * Values passed as type to setUserInfo.
     */
    companion object {
        const val KEY_FOLLOW_DEFAULT = 0
        const val KEY_FOLLOW_MSG = 1
        const val KEY_FOLLOW_CHECK = 2
        const val KEY_FOLLOW_FANS = 3

    }
}
