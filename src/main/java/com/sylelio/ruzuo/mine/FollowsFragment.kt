/*
 * Shows a three-page pager of one user's follow lists, for a user id passed in the fragment
 * arguments, and keeps the tab titles showing counts. newInstance stores the id and onCreate reads
 * it back. View wiring waits for onOpenAnimationEnd, which starts three view-model loads, attaches
 * the pager adapter and tab strip, and observes the three results. The titles live in one shared
 * mTitle array whose slots 0, 1 and 2 match the pager positions. Observers and setTableTitleInfo
 * each overwrite one slot and push the whole array to the tab strip.
 */
package com.sylelio.ruzuo.mine

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.base.library.base.BaseFragment
import com.base.library.navigation.FragmentHelper
import com.base.library.view.TabLayout2
import com.bytedance.applog.tracker.Tracker
import com.dylanc.viewbinding.FragmentBindingDelegate
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.LayoutSettingBarBinding
import com.sylelio.ruzuo.databinding.MainFollowsFragmentLayoutBinding

class FollowsFragment : BaseFragment<MineViewModel, MainFollowsFragmentLayoutBinding>(),
    View.OnClickListener {

    companion object {
        private const val KEY_FOLLOW_USER_ID = "KEY_USER_ID"


        /**
         * The id goes into the arguments bundle so onCreate can read it back, including after the
         * fragment is recreated.
         */
        fun newInstance(uid: String): FollowsFragment {
            val fragment = FollowsFragment()
            val arguments = FragmentHelper.getArguments(fragment)
            arguments.putString(KEY_FOLLOW_USER_ID, uid)
            return fragment
        }
    }

    private var mUserId: String? = null

    private val settingBar by FragmentBindingDelegate(LayoutSettingBarBinding::class.java)
    /**
     * Mutable and shared: each update replaces only its own slot, so counts already written by
     * other results are kept.
     */
    private val mTitle by lazy {
        arrayOf("用户", "吧", "话题标签")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key yields an empty string. Without arguments mUserId stays null, and
            // later callers substitute an empty string.
            mUserId = it.getString(KEY_FOLLOW_USER_ID, "")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.main_follows_fragment_layout
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.let {
            settingBar.title.text = "关注"
            settingBar.leftTitle.setOnClickListener(this)
        }
    }

    override fun onOpenAnimationEnd() {
        super.onOpenAnimationEnd()
        // Runs only while a binding exists. The requests go out before the observers attach, but
        // LiveData replays its latest value on observe, so early results still reach the titles.
        binding?.let { binding ->
            viewModel.getFollowsOrFansContent("1", 1, target_id = mUserId ?: "")
            viewModel.getFollowsLabels(mUserId ?: "")
            viewModel.getMineFollowInterestList(mUserId ?: "", 1)
            binding.followFragmentPager.adapter = activity?.let { MyPagerAdapter(it) }
            // The titles are spread into a new array, so later slot changes reach the strip only
            // through updateTableTitle.
            binding.mainFollowTable.setViewPager(binding.followFragmentPager, arrayOf<String?>(*mTitle))
            binding.followFragmentPager.currentItem = 0
            binding.mainFollowTable.addOnTagSelectListener(object : TabLayout2.OnTagSelectListener {
                override fun onTagSelected(position: Int, tag: String?) {
                    binding.followFragmentPager.currentItem = position
                }
            })
            // A ViewPager2's first child is its internal RecyclerView; disabling its overscroll
            // removes the edge glow when swiping past the first or last page.
            val childAt: View = binding.followFragmentPager.getChildAt(0)
            childAt.overScrollMode = View.OVER_SCROLL_NEVER
            viewModel.followsLabelsLiveData.observe(viewLifecycleOwner) { data ->
                if (data.isSuccess()) {
                    // A success with null data shows 0; a count of 12 appends " (12)" to the tag
                    // title.
                    mTitle[2] = "话题标签 (${data.data?.count ?: 0})"
                    binding.mainFollowTable.updateTableTitle(mTitle)
                }
            }
            viewModel.followsLiveData.observe(viewLifecycleOwner) { data ->
                if (data.isSuccess()) {
                    mTitle[0] = "用户 (${data.data?.count ?: 0})"
                    binding.mainFollowTable.updateTableTitle(mTitle)
                }
            }
            viewModel.mineFollowInterestList.observe(viewLifecycleOwner) { data ->
                if (data.isSuccess()) {
                    mTitle[1] = "吧 (${data.data?.total})"
                    binding.mainFollowTable.updateTableTitle(mTitle)
                }
            }
        }
    }

    /**
     * All three page fragments are built once, up front, for the same user id with one page kind
     * each. createFragment returns those stored instances by position, so the item count is 3.
     */
    inner class MyPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(this@FollowsFragment) {

        private val fragments: SparseArray<Fragment> = SparseArray()

        init {
            fragments.put(0, FollowsOrTagUserFragment.newInstance(FollowsOrTagUserFragment.KEY_FRAGMENT_SHOW_FOLLOW, mUserId ?: ""))
            fragments.put(1, FollowsOrTagUserFragment.newInstance(FollowsOrTagUserFragment.KEY_FRAGMENT_INTEREST, mUserId ?: ""))
            fragments.put(2, FollowsOrTagUserFragment.newInstance(FollowsOrTagUserFragment.KEY_FRAGMENT_SHOW_TAG, mUserId ?: ""))
        }

        override fun getItemCount(): Int {
            return fragments.size()
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }


    /**
     * Returns without change when both table and user are null or empty, even if interest is
     * given. Otherwise each non-null argument replaces its slot, so table = "" with user = "4"
     * gives the tag title empty parentheses and the user title " (4)".
     */
    fun setTableTitleInfo(
        table: String? = null,
        user: String? = null,
        interest: String? = null
    ) {
        if (table.isNullOrEmpty() && user.isNullOrEmpty()) return
        if (table != null) mTitle[2] = "话题标签 (${table})"
        if (user != null) mTitle[0] = "用户 (${user})"
        if (interest != null) mTitle[1] = "吧 (${interest})"
        // With no binding, only mTitle changes; setViewPager picks those titles up if the pager
        // has not been set up yet.
        binding?.mainFollowTable?.updateTableTitle(mTitle)
    }

    override fun onClick(v: View?) {
        Tracker.onClick(v)
        when (v?.id) {
            R.id.leftTitle -> {
                pop()
            }
        }
    }

    /**
     * The white status bar is paired with a dark font below, so the status icons stay readable.
     */
    override fun getStatusBarColor(): Int {
        return R.color.white
    }

    override fun getStatusBarDarkFont(): Boolean = true
}
