/*
 * Handles taps in a popup menu of group actions, routing them to share, report, edit, quit or
 * dissolve flows. The tapped label is taken from `strings` by position and compared against
 * `options[0]` through `options[4]`, so `options` must hold the labels in that order; a label
 * matching none of them triggers nothing. Each branch reads the group detail currently held by the
 * fragment's view model. Confirmation results go to the QuitGroup/DissolveGroup callbacks, which
 * receive this listener. Whatever branch runs, the popup is dismissed afterwards if it is showing.
 */
package com.sylelio.ruzuo.group

import android.view.View
import com.base.library.navigation.PresentAnimation
import com.base.library.net.utils.CacheUtil
import com.base.library.util.ShareManager2
import com.base.library.util.publicCountdownDialog
import com.base.library.util.publicDialog
import com.base.library.util.publicEtDialog
import com.base.library.view.PopupMenuView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.home.WebFragment

class GroupDetailMenuItemClickListener(val fragment: GroupDetailFragment,
                                       private val strings: ArrayList<String>,
                                       private val options: Array<String>,
                                       private val popupWindow: PopupMenuView?) : OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // `position` must be a valid index into `strings`, or this throws.
        val string = strings[position]
        if(string == options[0]){
            val groupData = fragment.viewModel.groupDataDetail.value
            ShareManager2.instance.showShare(fragment.requireActivity(), ShareManager2.GROUP_MODULE,
                    null,null,
                    "${groupData?.group_id}",
                    null,null, null, groupData, "吧")
        }else if(string == options[1]){
            val groupData = fragment.viewModel.groupDataDetail.value
            // With no cached user, 0 is passed as the user id.
            val aggregationPageFragment = WebFragment.newInstanceReport("${groupData?.group_id}","${CacheUtil.getUser()?.user_id ?: 0}",4)
            // The new fragment is registered as the activity's root in the main content container
            // before being presented.
            fragment.setActivityRootFragment(aggregationPageFragment.sceneId, R.id.shuo_main_content)
            fragment.present(aggregationPageFragment)
        }else if(string == options[2]){
            val groupData = fragment.viewModel.groupDataDetail.value
            val createFragment = CreateGroupFragment.newInstance("${groupData?.group_id}")
            createFragment.setAnimation(PresentAnimation.None)
            fragment.setActivityRootFragment(createFragment.sceneId, R.id.shuo_main_content)
            fragment.present(createFragment)
        }else if(string == options[3]){
            // Role 3 only needs a confirmation to quit; any other role goes through the
            // manager-count check below.
            if (fragment.viewModel.groupDataDetail.value?.role == 3) {
                fragment.activity?.let { publicDialog(it, "确认退出吧吗", "退出后，需要重新申请才能加入吧",QuitGroupConfirm(this), "确认", "暂不", NoOpAction) }
            } else if(fragment.viewModel.groupDataDetail.value?.member?.creator?.size!! + ( fragment.viewModel.groupDataDetail.value?.member?.manage?.size!! ) >= 2 ){
                fragment.activity?.let { publicDialog(it, "确认退出吧吗", "退出后，需要重新申请才能加入吧",QuitGroupDismiss(this), "确认", "暂不", NoOpActionAlt) }
            }else{
                fragment.activity?.let {
                    publicDialog(it,
                            "目前没有其他管理者", "请至少先设置一位管理者才能退出",
                            {}, "知道了", "") }
            }
        }else if(string == options[4]){
            if (fragment.viewModel.groupDataDetail.value?.role == 1) {
                // Followers plus total members, with null counted as 0, chooses the dialog: e.g.
                // 12 + 8 = 20 requires a written reason, while 19 gets a 10-second countdown
                // confirmation.
                val size = (fragment.viewModel.groupDataDetail.value?.follow ?: 0) + (fragment.viewModel.groupDataDetail.value?.total_member ?: 0)
                if(size >= 20) {
                    fragment.activity?.let { publicEtDialog(it, "确认解散吧吗", "当前成员人数较多，需要填写解散原因。提交后由平台进行审核", DissolveGroupWithReason(this), "确认", "暂不", NoOpActionB) }
                }else{
                    fragment.activity?.let { publicCountdownDialog(it, "确认解散吧吗", "解散后，无法恢复，请谨慎操作",DissolveGroupConfirm(this), "确认", "暂不", NoOpActionC, countdown = 10L) }
                }
            }else if(fragment.viewModel.groupDataDetail.value?.role == 2){
                fragment.activity?.let { publicEtDialog(it, "确认解散吧吗", "非创建者解散吧，需要填写解散原因。提交后由平台进行审核", DissolveGroupWithReasonAlt(this), "确认", "暂不", NoOpActionD) }
            }
        }
        // Runs after every branch, including taps that matched no option.
        if (popupWindow != null && popupWindow.isShowing) popupWindow.dismiss()
    }

}
