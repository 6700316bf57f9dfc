/*
 * A search screen that sends the input text to the view model and spreads each result across five
 * tabbed pages. Every non-blank text change searches, and the Search button or keyboard search
 * action sends the query again. The type sent is picked from mType by the pager's current
 * position, so mTitle, mType and the adapter keys 0..4 must stay in the same order. Results arrive
 * through viewModel.searchLiveData: an empty result clears every page, while the first non-empty
 * one also reveals and wires the pager and tab strip before matched text is highlighted and handed
 * to every page.
 */
package com.sylelio.ruzuo.home

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.base.library.base.BaseFragment
import com.base.library.base.LiveData
import com.base.library.base.entity.SearchEntity
import com.base.library.util.FontUtils
import com.base.library.util.UMTranceManager
import com.base.library.util.addTextChangedListener
import com.base.library.util.hideKeyBoardExt
import com.base.library.util.showKeyBoardExt
import com.base.library.view.TabLayout2
import com.bytedance.applog.tracker.Tracker
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.FragmentSearchBinding
import com.sylelio.ruzuo.home.adapter.MyPagerAdapter

class SearchFragment : BaseFragment<MainHomeViewModel, FragmentSearchBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_search
    }

    override fun getStatusBarColor(): Int {
        return R.color.white
    }

    override fun getStatusBarDarkFont(): Boolean {
        return true
    }

    /**
     * Tab labels, indexed the same as mType and the adapter's fragment keys.
     */
    private val mTitle: Array<String> by lazy {
        arrayOf("综合", "用户", "吧", "正在聊", "预约")
    }

    private val mType: Array<String> by lazy {
        arrayOf("all", "user", "group", "room", "roomsub")
    }

    /**
     * Created once per fragment instance, with key i holding a SearchItemFragment for mType[i];
     * both observer loops below walk this same SparseArray.
     */
    private val myPagerAdapter: MyPagerAdapter by lazy {
        val fragments = SparseArray<Fragment>().apply {
            put(0, SearchItemFragment(mType[0]))
            put(1, SearchItemFragment(mType[1]))
            put(2, SearchItemFragment(mType[2]))
            put(3, SearchItemFragment(mType[3]))
            put(4, SearchItemFragment(mType[4]))
        }
        MyPagerAdapter(this, fragments)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.let { binding ->
            binding.tvCancel.setOnClickListener {
                Tracker.onClick(it)
                if ("搜索" == binding.tvCancel.text) {
                    if (binding.inputContent.text.toString().trim().isEmpty()) {
                        showToast("请输入搜索内容")
                        return@setOnClickListener
                    }
                    binding.inputContent?.hideKeyBoardExt()
                    // The pager position picks the type. Before the adapter is attached,
                    // ViewPager2 reports position 0, so the first search goes out as "all".
                    setSearch(
                        binding.inputContent.text.toString().trim(),
                        mType[binding.searchFragmentPager.currentItem]
                    )
                } else {
                    pop()
                }
            }
            binding.clearContent?.setOnClickListener {
                Tracker.onClick(it)
                binding.inputContent?.text?.clear()
            }
            // A blank input does not call the view model's search. Instead it posts an empty
            // SearchEntity into the same stream the results use, which lets the observer take its
            // clear-all-pages path without a request.
            binding.inputContent.addTextChangedListener {
                if (it.isNullOrEmpty() || it.trim().isEmpty()) {
                    binding.tvCancel.text = "取消"
                    binding.clearContent.visibility = View.GONE
                    viewModel.searchLiveData.postValue(LiveData(SearchEntity()))
                } else {
                    binding.tvCancel.text = "搜索"
                    binding.clearContent.visibility = View.VISIBLE
                    setSearch(
                        it.toString().trim(),
                        mType[binding.searchFragmentPager.currentItem]
                    )
                }
            }
            // The keyboard is hidden before validation. Null or empty text is ignored silently,
            // while whitespace-only text shows a toast. Returning true consumes the search action;
            // other actions return false, so default handling still runs.
            binding.inputContent.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    binding.inputContent?.hideKeyBoardExt()
                    if (binding.inputContent.text.isNullOrEmpty()) {
                        return@setOnEditorActionListener true
                    }
                    if (binding.inputContent.text.toString().trim().isEmpty()) {
                        showToast("请输入搜索内容")
                        return@setOnEditorActionListener true
                    }
                    setSearch(
                        binding.inputContent.text.toString().trim(),
                        mType[binding.searchFragmentPager.currentItem]
                    )
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            // Posting defers this until the view is attached, so the keyboard can open and focus
            // can be taken.
            binding.inputContent.post {
                binding.inputContent?.showKeyBoardExt()
                binding.inputContent?.requestFocus()
            }
            // Swiping between pages closes the keyboard.
            binding.searchFragmentPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    this@SearchFragment.binding?.inputContent?.hideKeyBoardExt()
                }
            })
        }
        viewModel.searchLiveData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                it.data?.let { it1 ->
                    if (it1.users.isNullOrEmpty() &&
                        it1.group.isNullOrEmpty() &&
                        it1.rooms.isNullOrEmpty() &&
                        it1.roomssub.isNullOrEmpty()
                    ) {
                        // A SparseArray is walked by index, with keyAt mapping each index to the
                        // stored key.
                        for (i in 0 until myPagerAdapter.fragments.size()) {
                            val key = myPagerAdapter.fragments.keyAt(i)
                            val fragment = myPagerAdapter.fragments.get(key)
                            if (fragment is SearchItemFragment) {
                                fragment.removeAllEntity()
                            }
                        }
                        // The toast appears only when the label is in search mode. The empty
                        // entity posted after clearing the input leaves the label as cancel, so no
                        // toast is shown then.
                        if ("搜索" == binding?.tvCancel?.text) {
                            showToast("暂无搜索结果")
                        }
                    } else {
                        // The highlight key is the input's current text, not the query that
                        // produced this result. A blank key skips the whole update.
                        binding?.inputContent?.text.toString().trim().let { searchInfo ->
                            if (searchInfo.isNotEmpty()) {
                                // The null-adapter check makes this setup one-time. The first
                                // non-empty result shows the pager and tab strip, attaches the
                                // adapter, binds the tabs to the pager and routes tab taps to the
                                // page. Later results skip all of this.
                                if (binding?.searchFragmentPager?.adapter == null) {
                                    binding?.searchFragmentPager?.visibility = View.VISIBLE
                                    binding?.mainHomeTable?.visibility = View.VISIBLE
                                    binding?.searchFragmentPager?.adapter = myPagerAdapter
                                    binding?.mainHomeTable?.setViewPager(
                                        binding?.searchFragmentPager,
                                        mTitle
                                    )
                                    binding?.searchFragmentPager?.currentItem = 0
                                    binding?.mainHomeTable?.addOnTagSelectListener(object :
                                        TabLayout2.OnTagSelectListener {
                                        override fun onTagSelected(
                                            position: Int,
                                            tag: String?
                                        ) {
                                            binding?.searchFragmentPager?.currentItem = position
                                        }
                                    })
                                    // Child 0 of a ViewPager2 is its internal RecyclerView; this
                                    // turns off its overscroll effect.
                                    binding?.searchFragmentPager?.getChildAt(0)?.overScrollMode =
                                        View.OVER_SCROLL_NEVER
                                }
                                // Text fields are passed through FontUtils.stringMatching with the
                                // query and a color, then reassigned on the entity objects
                                // themselves, before the same entity is given to the pages.
                                it1.users?.forEach {
                                    it.name =
                                        FontUtils.stringMatching(it.name, searchInfo, "#3A8867")
                                    it.one_sentence_introduction = FontUtils.stringMatching(
                                        it.one_sentence_introduction,
                                        searchInfo,
                                        "#3A8867"
                                    )
                                }
                                it1.group?.forEach {
                                    it.name =
                                        FontUtils.stringMatching(it.name, searchInfo, "#3A8867")
                                }
                                it1.rooms?.forEach {
                                    it.name =
                                        FontUtils.stringMatching(it.name, searchInfo, "#3A8867")
                                    it.notice =
                                        FontUtils.stringMatching(it.notice, searchInfo, "#3A8867")
                                }
                                it1.roomssub?.forEach {
                                    it.name =
                                        FontUtils.stringMatching(it.name, searchInfo, "#3A8867")
                                    it.notice =
                                        FontUtils.stringMatching(it.notice, searchInfo, "#3A8867")
                                }
                                // Every page receives the full entity and the query, whichever tab
                                // is showing.
                                for (i in 0 until myPagerAdapter.fragments.size()) {
                                    val key = myPagerAdapter.fragments.keyAt(i)
                                    val fragment = myPagerAdapter.fragments.get(key)
                                    if (fragment is SearchItemFragment) {
                                        fragment.setSearch(searchInfo, it1)
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // A failed response only shows its message; pages keep their previous content.
                showToast(it.message)
            }
        }
        // Other components can switch tabs by posting an Int page index on this key. Payloads of
        // any other type are ignored.
        LiveEventBus.get<Any>("EVENT_SEARCH")
            .observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<Any> {
                override fun onChanged(t: Any) {
                    if (t is Int) {
                        binding?.searchFragmentPager?.currentItem = t
                    }
                }
            })
    }

    /**
     * The keyboard is closed whenever the screen pauses, so it does not stay open over the next
     * screen.
     */
    override fun onPause() {
        super.onPause()
        binding?.inputContent?.hideKeyBoardExt()
    }

    override fun onBackPressed(): Boolean {
        binding?.inputContent?.hideKeyBoardExt()
        return super.onBackPressed()
    }

    /**
     * Records the "searchtab_search_click" event through UMTranceManager, then asks the view model
     * to search. Every search path in this class goes through here.
     */
    fun setSearch(content: String, type: String) {
        UMTranceManager.getInstance().getMobAgent("searchtab_search_click")
        viewModel.search(content, type)
    }
}
