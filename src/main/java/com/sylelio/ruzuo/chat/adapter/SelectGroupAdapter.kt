/*
 * Lists groups in sections, with headers chosen by headIndex and rows carrying a select button.
 * setGroup records the chosen group, and convert compares each row's group_id with it to show that
 * row as already selected and disabled. Other rows can be selected unless only_member_create is 1
 * and the user has no role, in which case the button is disabled and an apply prompt replaces the
 * counts. convertHeader scans the whole data list to decide whether the divider view shows.
 */
package com.sylelio.ruzuo.chat.adapter

import android.text.Html
import android.widget.TextView
import com.base.library.base.entity.InterestEntity
import com.base.library.util.FontUtils
import com.base.library.view.UserImageView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R

/**
 * 选择吧
 */
class SelectGroupAdapter : BaseSectionQuickAdapter<InterestEntity, BaseViewHolder>(R.layout.head_selectgroup,R.layout.item_selectgroup) {

    override fun convert(holder: BaseViewHolder, item: InterestEntity) {
        holder.getView<UserImageView>(R.id.item_user_iv).setImage(item.portrait)
        val itemGroupNumberTextView = holder.getView<TextView>(R.id.item_content_tv)
        val itemFollowButtonTextView = holder.getView<TextView>(R.id.itemFollowButton)
        // Followed or role rows hide the intro and itemFollowButton and show itemFollowButton2;
        // other rows do the reverse.
        holder.setText(R.id.item_title_tv,item.name,)
            .setText(R.id.item_info_tv,item.introduce)
            .setGone(R.id.itemFollowButton,!(item.isFollow||item.isRole))
            .setGone(R.id.itemFollowButton2,item.isFollow||item.isRole)
            .setGone(R.id.item_info_tv,item.isFollow || item.isRole)
        val groups = item.group_id
        // A null group marks no row as selected, even one whose group_id is null.
        if (group!=null && groups == group?.group_id){
            itemFollowButtonTextView.isEnabled = false
            itemFollowButtonTextView.setText("已选择")
            itemFollowButtonTextView.setBackgroundResource(R.drawable.bg_ceeeeee_r)
            itemGroupNumberTextView.text = "关注:${item.follow}   成员:${item.total_member}"
        }else{

            itemFollowButtonTextView.setText("选择")
            // only_member_create 1 with isRole false disables the button; with isRole true the row
            // stays selectable.
            if (item.only_member_create==1 && !item.isRole){

                itemFollowButtonTextView.isEnabled = false
                // Html.fromHtml renders the colored apply text's markup instead of showing it raw.
                itemGroupNumberTextView.text = Html.fromHtml("需加入才能选择此吧 ${FontUtils.setFontColorRED("立即申请", "#3a8867")}")
                itemFollowButtonTextView.setBackgroundResource(R.drawable.bg_ceeeeee_r)
            }else{
                itemFollowButtonTextView.isEnabled = true
                itemGroupNumberTextView.text = "关注:${item.follow}   成员:${item.total_member}"
                itemFollowButtonTextView.setBackgroundResource(R.drawable.bg_c3a8867_r18)
            }
        }



    }

    override fun convertHeader(helper: BaseViewHolder, item: InterestEntity) {

        // When no header has headIndex 1, showData is null and item_head_view is hidden on every
        // header.
        val showData = data.find { it.headIndex == 1 }
         helper.setGone(R.id.item_head_empty,item.headIndex != 4)
            .setGone(R.id.item_head_view,item.headIndex == 1 || showData == null)
        val headTextView = helper.getView<TextView>(R.id.item_head_tv)
        // headIndex 1 and 2 have their own titles; any other value, 4 included, gets the third.
        if (item.headIndex == 1) headTextView.setText("加入的吧")
        else if (item.headIndex==2) headTextView.setText("关注的吧") else headTextView.setText("发现更多")
    }


    /**
     * setGroup does not notify the adapter, so rows reflect a new value only when next bound.
     */
    private var group: InterestEntity? = null
    fun setGroup(group: InterestEntity?=null) {
        this@SelectGroupAdapter.group = group
    }
}
