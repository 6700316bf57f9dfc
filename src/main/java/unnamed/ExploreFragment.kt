/*
 * Builds the explore tab: a search entry, a header holding the contacts-permission tip and the
 * recommended people, and the recommended groups below it. The people list is a RecyclerView
 * inside a header view added to the group adapter, so the whole page scrolls as one
 * MyRecyclerView. A refresh reloads both lists through MainHomeViewModel, whose LiveData feeds the
 * adapters. contactsPage is one page counter written by 换一批, refresh, a permission grant and the
 * wrap-around. Cached data fills an adapter only while it is still empty. The tip is set again
 * after every people reply, permission answer and resume.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.library.base.BaseFragment
import com.base.library.util.CacheDataManager
import com.base.library.util.livepermissions.LivePermissions
import com.base.library.util.livepermissions.PermissionResult
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.FragmentExploreBinding
import com.sylelio.ruzuo.databinding.HeadExploreBinding
import com.sylelio.ruzuo.group.GroupListFragment
import com.sylelio.ruzuo.home.MainHomeViewModel
import com.sylelio.ruzuo.home.SearchFragment
import com.sylelio.ruzuo.home.adapter.CommonMemberAdapter
import com.sylelio.ruzuo.home.view.MyRecyclerView
import com.sylelio.ruzuo.mine.adapter.FollowInterestAdapter
import kotlinx.coroutines.launch

/**
 * 探索（底部第二个标签）：搜索入口、通讯录提示、推荐的人（可换一批）和推荐的吧。
 */
class ExploreFragment : BaseFragment<MainHomeViewModel, FragmentExploreBinding>() {

    companion object {
        fun newInstance(): ExploreFragment {
            return ExploreFragment()
        }
    }

    private val groupAdapter by lazy { FollowInterestAdapter() }
    private val userAdapter by lazy { CommonMemberAdapter() }
    /**
     * head is kept so that setContactsTip can reach the tip views after initView. Until initView
     * sets it, setContactsTip changes nothing.
     */
    private var head: HeadExploreBinding? = null

    /** 推荐的人的页码（换一批） */
    private var contactsPage = 1

    override fun getLayoutId(): Int = R.layout.fragment_explore

    override fun getStatusBarColor(): Int = R.color.white

    override fun getStatusBarDarkFont(): Boolean = true

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.roomName.text = getString(R.string.main_explore)
        binding.inputContent.text = "搜索用户、吧、房间"
        binding.inputContent.setOnClickListener {
            if (!isFastClick()) present(SearchFragment())
        }

        val headBinding = HeadExploreBinding.inflate(layoutInflater)
        head = headBinding
        headBinding.expTv.text = "开启通讯录"
        headBinding.expTv2.text = "看看哪些好友也在这里"
        headBinding.expHeadBtn.text = "去开启"
        headBinding.expRecommendTv.text = "推荐的人"
        headBinding.expCheckTv.text = "换一批"
        headBinding.expGroupTv.text = "推荐的吧"
        headBinding.expHeadBtn.setOnClickListener { requestContacts() }
        headBinding.expCheckTv.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            // Each tap asks for the next page: 1, then 2, then 3, until an empty page sends the
            // counter back to 1 in the contacts observer.
            contactsPage++
            viewModel.getRecommendContacts("", contactsPage)
        }
        // 推荐的吧 → 全部吧（按标签筛选、排序）
        headBinding.expGroupTv.setOnClickListener {
            if (!isFastClick()) present(GroupListFragment())
        }
        headBinding.expHeadRv.layoutManager = LinearLayoutManager(requireContext())
        headBinding.expHeadRv.adapter = userAdapter
        groupAdapter.addHeaderView(headBinding.root)
        // No empty page: the header (search tip, people) stays when no group is recommended.
        groupAdapter.isUseEmpty = false

        // Load-more is off and the listener ignores load-more calls, so each refresh gets the
        // groups in one request.
        binding.recyclerView.setEnableLoadMore(false)
        binding.recyclerView.setAdapter(groupAdapter)
        binding.recyclerView.setOnRefreshLoadMoreListener(object : MyRecyclerView.OnRefreshLoadMoreListener {
            override fun OnRefreshLoadMore(isLoadMore: Boolean) {
                if (!isLoadMore) {
                    // A refresh starts the people over at page 1 and reloads both lists together.
                    contactsPage = 1
                    viewModel.getRecommendContacts("", contactsPage)
                    viewModel.getInterestList()
                }
            }
        })

        viewModel.contactsLiveData.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                val users = it.data?.data
                // Example: 换一批 takes contactsPage to 4 and page 4 comes back empty, so the counter
                // is reset to 1 and page 1 is asked for. An empty page 1 fails the contactsPage >
                // 1 test and is shown as it is, so this cannot loop.
                if (users.isNullOrEmpty() && contactsPage > 1) {
                    // 换一批到底后从第一页重新开始
                    contactsPage = 1
                    viewModel.getRecommendContacts("", contactsPage)
                } else {
                    // setNewInstance replaces the whole list, so a null or empty page clears the
                    // people shown.
                    userAdapter.setNewInstance(users?.toMutableList())
                }
            }
            // This runs after failed replies as well, so the tip is set again whatever the reply.
            setContactsTip()
        }
        viewModel.interestListLiveData.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                // The fragment's binding is read when the reply arrives, not the local copy taken
                // at the top of initView.
                this.binding?.recyclerView?.setData(it.data?.data)
            } else {
                this.binding?.recyclerView?.error(it.error)
            }
        }

        // The cached recommendations show until the first answers arrive.
        viewLifecycleOwner.lifecycleScope.launch {
            val cache = CacheDataManager.getExploreFragmentCache()
            // Each adapter takes the cache only while it is still empty, so a network reply that
            // arrived first is never replaced by older cached data.
            if (userAdapter.data.isEmpty() && cache.contacts.isNotEmpty()) {
                userAdapter.setNewInstance(cache.contacts.toMutableList())
            }
            val groups = cache.group?.data
            if (groupAdapter.data.isEmpty() && !groups.isNullOrEmpty()) {
                groupAdapter.setNewInstance(groups.toMutableList())
            }
        }
        // Sets the tip once at the start, before any reply arrives.
        setContactsTip()
    }

    override fun lazyLoadData() {
        binding?.recyclerView?.refresh(false)
    }

    override fun onResume() {
        super.onResume()
        // The permission is checked again on every resume, so the tip follows a permission changed
        // away from this screen, for example in system settings.
        setContactsTip()
    }

    /** 已有通讯录权限时不再提示 */
    private fun setContactsTip() {
        // When granted, the tip's five views are hidden. When denied or not yet asked, they are
        // shown.
        val granted = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
        val visibility = if (granted) View.GONE else View.VISIBLE
        head?.run {
            listOf(expCl, expIv, expTv, expTv2, expHeadBtn).forEach { it.visibility = visibility }
        }
    }

    /**
     * With the permission the recommendations are asked for again (contacts_auth becomes 1).
     */
    private fun requestContacts() {
        LivePermissions(requireActivity() as AppCompatActivity)
            .request(Manifest.permission.READ_CONTACTS)
            .observe(viewLifecycleOwner) {
                // A refusal only sets the tip again and leaves the people list as it is.
                if (it == PermissionResult.Grant) {
                    contactsPage = 1
                    viewModel.getRecommendContacts("", contactsPage)
                }
                setContactsTip()
            }
    }
}
