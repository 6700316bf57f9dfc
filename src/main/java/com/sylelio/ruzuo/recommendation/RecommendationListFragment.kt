/*
 * Lists the users recommended for one target id, paged by MyRecyclerView. newInstance stores the
 * target id in the fragment's arguments, and targetId reads it back on every request, falling back
 * to an empty string. initView makes the title bar's left title pop the screen and binds a
 * CommonMemberAdapter. It hands every refresh and load-more to one listener, which calls
 * getRecommendContacts and passes the reply to setData or the error code to error. autoRefresh
 * starts the first load.
 */
package com.sylelio.ruzuo.recommendation

import android.os.Bundle
import android.view.View
import com.base.library.base.BaseFragment
import com.base.library.base.EmptyVM
import com.base.library.navigation.FragmentHelper
import com.base.library.navigation.NavigationFragment
import com.base.library.net.ApiServiceManager
import com.base.library.util.onRequest
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.FragmentRecommendationListLayoutBinding
import com.sylelio.ruzuo.home.adapter.CommonMemberAdapter
import com.sylelio.ruzuo.home.view.MyRecyclerView

/**
 * 相关推荐：与 targetId 相关的推荐用户（/api/user/reccontacts），分页加载。
 */
class RecommendationListFragment : BaseFragment<EmptyVM, FragmentRecommendationListLayoutBinding>() {

    companion object {
        private const val KEY_TARGET_ID = "KEY_TARGET_ID"

        /**
         * source tells where the strip was (room or not); the strip itself routes the page, so the
         * list does not keep it.
         */
        fun newInstance(targetId: String, source: String): NavigationFragment =
            RecommendationListFragment().apply {
                // The id is written into the arguments bundle, under the same key that targetId
                // reads.
                FragmentHelper.getArguments(this).putString(KEY_TARGET_ID, targetId)
            }
    }

    /**
     * It is read from the arguments on each request rather than stored in a field, so it follows
     * whatever the arguments hold.
     */
    private val targetId: String get() = arguments?.getString(KEY_TARGET_ID) ?: ""

    /**
     * The adapter is created lazily, once, when initView first binds it to the list.
     */
    private val userAdapter by lazy { CommonMemberAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_recommendation_list_layout

    override fun getStatusBarColor(): Int = R.color.white

    override fun getStatusBarDarkFont(): Boolean = true

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            layoutSettingBar.title.text = "相关推荐"
            layoutSettingBar.leftTitle.setOnClickListener { pop() }
            recyclerView.setAdapter(userAdapter)
            recyclerView.setOnRefreshLoadMoreListener(object : MyRecyclerView.OnRefreshLoadMoreListener {
                override fun OnRefreshLoadMore(isLoadMore: Boolean) {
                    // A refresh asks for page 1, load-more for the list's next page.
                    ApiServiceManager.loginClient.getRecommendContacts(
                        "", if (isLoadMore) recyclerView.page else 1, 20, 1, 2, 1, targetId
                    ).onRequest({ recyclerView.setData(it) }, { recyclerView.error(it.code) })
                }
            })
            recyclerView.autoRefresh()
        }
    }
}
