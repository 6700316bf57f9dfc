package com.base.library.util

import android.content.Context
import android.widget.TextView
import com.base.library.R
import com.base.library.base.CommonAdapterRV
import com.base.library.base.ViewHolderRV
import com.base.library.base.entity.SpeakMember
import com.base.library.view.UserImageView

internal class SharePosterMemberAdapter(
        private val outer: SharePosterImageTask,
        private val memberList: List<*>,
        context: Context, items: List<SpeakMember>, layoutId: Int) :
        CommonAdapterRV<SpeakMember>(context, items, layoutId) {

    override fun convert(holder: ViewHolderRV?, bean: SpeakMember) {
        // With a null holder every safe call is skipped and the row stays unbound.
        val avatarView = holder?.getView(R.id.memberAvatar) as UserImageView?
        val nameView = holder?.getView(R.id.userName) as TextView?
        val descriptionView = holder?.getView(R.id.userDescription) as TextView?
        avatarView?.setImage(bean.portrait)
        nameView?.text = bean.name
        descriptionView?.text = bean.one_sentence_introduction
    }

}
