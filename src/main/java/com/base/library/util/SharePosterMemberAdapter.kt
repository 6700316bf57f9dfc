/*
 * Binds each SpeakMember to a poster row showing its avatar, name and one-sentence introduction.
 * CommonAdapterRV supplies the holder and the item for each position.
 */
package com.base.library.util

import android.content.Context
import android.widget.TextView
import com.base.library.R
import com.base.library.base.CommonAdapterRV
import com.base.library.base.ViewHolderRV
import com.base.library.base.entity.SpeakMember
import com.base.library.view.UserImageView

/**
 * Member rows of the started-room poster (SharePosterImage.kt).
 */
internal class SharePosterAdapter(
        private val memberList: List<*>,
        context: Context, items: List<SpeakMember>, layoutId: Int) :
        CommonAdapterRV<SpeakMember>(context, items, layoutId) {

    /**
     * Each view lookup goes through the nullable holder, so a null holder leaves the row unbound
     * without failing. Every field is set on each bind, so recycled rows never keep old values.
     */
    override fun convert(holder: ViewHolderRV?, bean: SpeakMember) {
        val avatarView = holder?.getView<UserImageView>(R.id.memberAvatar)
        val nameView = holder?.getView<TextView>(R.id.userName)
        val descriptionView = holder?.getView<TextView>(R.id.userDescription)
        avatarView?.setImage(bean.portrait)
        nameView?.text = bean.name
        descriptionView?.text = bean.one_sentence_introduction
    }

}
