/*
 * RecyclerView adapter that fills each speaking-member row with an avatar, a name and a
 * one-sentence introduction. The rows come from the list handed to CommonAdapterRV. Tapping an
 * avatar dismisses the room info dialog and opens that member's profile through the shared
 * context's manager.
 */
package com.sylelio.ruzuo.home.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.library.base.CommonAdapterRV
import com.base.library.base.ViewHolderRV
import com.base.library.base.entity.SpeakMember
import com.base.library.view.UserImageView
import com.base.library.view.dialog.CustomDialog
import com.bytedance.applog.tracker.Tracker
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.mine.MineFragment

class SpeakMemberAdapter(
    private val recyclerView: RecyclerView,
    context: Context?, list: MutableList<SpeakMember>?, layoutResId: Int, private val speakMember: List<SpeakMember>,
    private val dialogContext: RoomInfoDialogContext,
    private val view: View, // 视图
    private val dialog: CustomDialog? // 弹窗

) : CommonAdapterRV<SpeakMember>(context, list, layoutResId) {

    /**
     * holder may be null, so each lookup and write is null-safe. A missing holder or view just
     * skips that write and does not throw.
     */
    override fun convert(holder: ViewHolderRV?, bean: SpeakMember) {
        val portraitImageView = holder?.getView<UserImageView>(R.id.memberAvatar)
        val name = holder?.getView<TextView>(R.id.userName)
        val description = holder?.getView<TextView>(R.id.userDescription)
        portraitImageView?.setImage(bean.portrait)
        name?.text = bean.name
        description?.text = bean.one_sentence_introduction
        // A new listener is set on every bind and replaces the previous one. A recycled row
        // therefore opens the profile of the member it currently shows.
        portraitImageView?.setOnClickListener {
            Tracker.onClick(it)
            // Dismissal comes before navigation, the same order as in the owner listener.
            dialog?.doDismiss()
            dialogContext.manager.activityToBase(
                dialogContext.activity,
                MineFragment.newInstance(bean.user_id.toString())
            )
        }
    }
}
