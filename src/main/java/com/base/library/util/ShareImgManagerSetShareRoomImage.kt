/*
 * Builds the room share image by inflating the share_start_img layout and filling up to six fixed
 * avatar-and-name slots from the first six ManageVoice entries in list order. Each filled slot is
 * made visible, and any slot with no matching entry is left as inflated. The finished view then
 * goes to setLubanImages together with the dialog and listener.
 */
package com.base.library.util

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.base.library.R
import com.base.library.base.entity.ManageVoice
import com.base.library.view.UserImageView
import com.base.library.view.dialog.TipDialog

internal suspend fun ShareImgManager.shareRoomImage(context: FragmentActivity, manage_voice: List<ManageVoice>, dialog: TipDialog?, listener: ShareImgManager.ShareImgListener){
    val view = View.inflate(
        context,
        R.layout.share_start_img,
        null)

    // There are six fixed slot pairs, and slot n shows list entry n-1.
    val iv1: UserImageView = view.findViewById(R.id.user_iv1)
    val tv1: TextView = view.findViewById(R.id.user_tv1)
    val iv2: UserImageView = view.findViewById(R.id.user_iv2)
    val tv2: TextView = view.findViewById(R.id.user_tv2)
    val iv3: UserImageView = view.findViewById(R.id.user_iv3)
    val tv3: TextView = view.findViewById(R.id.user_tv3)
    val iv4: UserImageView = view.findViewById(R.id.user_iv4)
    val tv4: TextView = view.findViewById(R.id.user_tv4)
    val iv5: UserImageView = view.findViewById(R.id.user_iv5)
    val tv5: TextView = view.findViewById(R.id.user_tv5)
    val iv6: UserImageView = view.findViewById(R.id.user_iv6)
    val tv6: TextView = view.findViewById(R.id.user_tv6)

    when {
        // Each block runs only when the list has an entry at that index, so an empty list touches
        // no slot and entries past the sixth are ignored; with 4 entries, the blocks for slots 1
        // to 4 run and slots 5 and 6 stay as inflated.
        manage_voice.size > 0 -> {
            iv1.visibility = View.VISIBLE
            tv1.visibility = View.VISIBLE
            // When user_info is missing, null is passed for both the portrait and the name.
            iv1.setImage(manage_voice[0].user_info?.portrait)
            tv1.text = manage_voice[0].user_info?.name
        }
    }

    when {
        manage_voice.size > 1 -> {
            iv2.visibility = View.VISIBLE
            tv2.visibility = View.VISIBLE
            iv2.setImage(manage_voice[1].user_info?.portrait)
            tv2.text = manage_voice[1].user_info?.name
        }
    }

    when {
        manage_voice.size > 2 -> {
            iv3.visibility = View.VISIBLE
            tv3.visibility = View.VISIBLE
            iv3.setImage(manage_voice[2].user_info?.portrait)
            tv3.text = manage_voice[2].user_info?.name
        }
    }

    when {
        manage_voice.size > 3 -> {
            iv4.visibility = View.VISIBLE
            tv4.visibility = View.VISIBLE
            iv4.setImage(manage_voice[3].user_info?.portrait)
            tv4.text = manage_voice[3].user_info?.name
        }

    }

    when {
        manage_voice.size > 4 -> {
            iv5.visibility = View.VISIBLE
            tv5.visibility = View.VISIBLE
            iv5.setImage(manage_voice[4].user_info?.portrait)
            tv5.text = manage_voice[4].user_info?.name
        }
    }
    when {
        manage_voice.size > 5 -> {
            iv6.visibility = View.VISIBLE
            tv6.visibility = View.VISIBLE
            iv6.setImage(manage_voice[5].user_info?.portrait)
            tv6.text = manage_voice[5].user_info?.name
        }
    }

    // This runs after every slot is filled, so the view it receives already holds all avatars and
    // names.
    setLubanImages(context, view, dialog, listener)
}
