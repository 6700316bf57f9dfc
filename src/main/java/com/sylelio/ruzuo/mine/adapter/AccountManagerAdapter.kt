/*
 * Binds account-settings rows of two kinds: plain section headings and entry rows that pair a
 * title with the account's bound content. The init block maps each item type to its layout and
 * registers accountArrow for child clicks. convert then picks one of two private binders from the
 * holder's view type.
 */
package com.sylelio.ruzuo.mine.adapter

import android.widget.TextView
import com.base.library.base.bean.AccountManagerEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R

class AccountManagerAdapter(data: List<AccountManagerEntity>?) :
    BaseMultiItemQuickAdapter<AccountManagerEntity, BaseViewHolder>(data?.toMutableList()) {

    init {
        addChildClickViewIds(R.id.accountArrow)
        addItemType(TITLE_TYPE, R.layout.adapter_account_manager_title_type)
        addItemType(TITLE, R.layout.adapter_account_manager_title_mult)
    }

    override fun convert(holder: BaseViewHolder, item: AccountManagerEntity) {
        when(holder.itemViewType){
            TITLE_TYPE -> {
                setTitleTypeView(holder,item)
            }
            TITLE -> {
                setTitle(holder, item)
            }
        }
    }

    private fun setTitleTypeView(holder: BaseViewHolder, item: AccountManagerEntity) {
        holder.getView<TextView>(R.id.titleTypeView).run {
            setText(item.title)
        }
    }

    private fun setTitle(holder: BaseViewHolder, item: AccountManagerEntity) {
        val titleContent = holder.getView<TextView>(R.id.titleContent)
        val accountArrow = holder.getView<TextView>(R.id.accountArrow)
        titleContent.setText(item.title)
        // The logout row shows no bound-account content
        if (item.title != R.string.setting_account_logout) {
            accountArrow.text = getDefaultContent(item.content)
        }
    }

    /**
     * Returns content only when it holds a non-whitespace character; null, "" and "   " all fall
     * back to the fixed unbound label.
     */
    private fun getDefaultContent(content: String?): String = when {
        !content.isNullOrEmpty() && content.isNotBlank() -> {
            content
        }
        else -> {
            "未绑定"
        }
    }

    /**
     * These item-type values tie an entity to the layout registered for it in init.
     */
    companion object{
        const val TITLE_TYPE = 0
        const val TITLE = 1
    }


}
