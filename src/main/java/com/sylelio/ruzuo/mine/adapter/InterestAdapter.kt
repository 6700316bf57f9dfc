/*
 * Binds interest entities into an InterestItemView with name style 0 and mode 0, and wires two
 * callbacks. The add tile logs an analytics event and then opens group creation, while a tapped
 * item opens group detail. getLastId reads an id from the tail of the loaded data.
 */
package com.sylelio.ruzuo.mine.adapter

import com.base.library.base.BaseActivity
import com.base.library.base.bean.ExclusionBean
import com.base.library.base.entity.InterestEntity
import com.base.library.util.UMTranceManager
import com.base.library.view.InterestItemView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.group.CreateGroupFragment
import com.sylelio.ruzuo.group.GroupDetailFragment

class InterestAdapter :
    BaseQuickAdapter<InterestEntity, BaseViewHolder>(R.layout.view_interest_item_mine_view) {

    override fun convert(holder: BaseViewHolder, item: InterestEntity) {
        holder.getView<InterestItemView>(R.id.itemInterestView).run {
            setNameTextStyle(0)
            setInterestInfo(item, 0)
            setOnAddInterestListener(object : InterestItemView.OnAddInterestListener {
                override fun onAddInterestClick() {
                    UMTranceManager.getInstance().MY_CREATEGROUP()
                    val activity = holder.itemView.context as BaseActivity<*, *>
                    activity.present(CreateGroupFragment.newInstance())
                }
            })
            setOnItemClickListener(object : InterestItemView.onItemClickListener {
                override fun onItemClick(groupId: String) {
                    try {
                        // Only ids that parse to a positive Int open detail: "12" opens, while
                        // "0", "-3", "abc" or a value beyond Int range gives null or a
                        // non-positive number and is ignored.
                        val i = groupId.toIntOrNull()
                        if (i != null && i > 0) {
                            val activity = holder.itemView.context as BaseActivity<*, *>
                            activity.present(GroupDetailFragment.newInstance(groupId))
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    fun getLastId(): String {
        // Empty or single-item data yields an empty id.
        if (data.isEmpty()) return ""
        if (data.size == 1) return ""
        // Any size picks the second to last item (10 items: index 8, 15 items: index 13).
        val interestEntity = data[data.size - 2]
        // A non-ExclusionBean item or a null id also yields "".
        return if (interestEntity is ExclusionBean) {
          interestEntity.id ?: ""
        }else{
            ""
        }
    }
}
