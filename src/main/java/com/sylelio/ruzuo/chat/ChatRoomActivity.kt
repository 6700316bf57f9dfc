/*
 * Opens a chat room screen. The companion's start method logs a room-entered event, puts the room
 * id and an optional room-info JSON string into the intent, and starts the activity. onCreate
 * reads those extras back and shows a chat room fragment as the root scene.
 */
package com.sylelio.ruzuo.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.base.library.base.BaseActivity
import com.base.library.base.entity.RommInf
import com.base.library.navigation.PresentAnimation
import com.base.library.util.UMTranceManager
import com.google.gson.Gson
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.chat.vm.ChatingRoomViewModel
import com.sylelio.ruzuo.databinding.ActivityChatroomBinding

class ChatRoomActivity : BaseActivity<ChatingRoomViewModel, ActivityChatroomBinding>(){

    companion object{
         val ROOM_ID_KEY:String= "roomId"
         val ROOM_DATA_KEY:String= "room_data_toSrting"

        /**
         * The four optional strings go only to the tracking call; none of them is added to the
         * intent.
         */
        fun startChatRoomActivity(activity: Activity, roomId:Int, roominfo: RommInf ?= null,in_app:String ?= null,out_app:String ?= null,cms:String ?= null,message:String ?= null){
            UMTranceManager.getInstance().ROOM_ENTERED(roomId.toString(),in_app,out_app,cms,message)

            val intent = Intent()
            intent.setClass(activity,ChatRoomActivity::class.java)
            intent.putExtra(ROOM_ID_KEY,roomId)
            // Room info is serialized only when given, so the extra may be absent.
            if (roominfo!=null){
                intent.putExtra(ROOM_DATA_KEY,Gson().toJson(roominfo))
            }
            activity.startActivity(intent)
        }
    }
    /**
     * Assigned in onCreate; reading it before then throws.
     */
    lateinit var chatRoomFragment:ChatRoomFragment

    override fun registerDefUIChange() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extra = intent.getStringExtra(ROOM_DATA_KEY)
        // A missing room id becomes -1, and a missing room-info extra is passed on as null.
        chatRoomFragment = ChatRoomFragment.newInstance(intent.getIntExtra(ROOM_ID_KEY,-1),extra)
        chatRoomFragment.setAnimation(PresentAnimation.None)

        // The fragment's scene is made the root in shuo_main_content before present shows it.
        setActivityRootFragment(chatRoomFragment.sceneId,R.id.shuo_main_content)
        present(chatRoomFragment)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chatroom
    }

}
