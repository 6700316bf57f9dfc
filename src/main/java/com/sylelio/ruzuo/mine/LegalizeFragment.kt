/*
 * Shows the page for becoming an official user, in one of two layouts chosen by the cached user's
 * certification state. initView takes the share info from the arguments or the cache, loads the
 * cached user, sets up the title bar, the code-entry button and three LiveData observers.
 * lazyLoadData calls loading(), which requests one of two view-model calls. Either result reaches
 * switchUIGroup, which fills whichever layout applies. Submitting a code calls
 * userRegisterOffical; on success the cached user is updated and loading() runs again, so the page
 * redraws from the new user state.
 */
package com.sylelio.ruzuo.mine

import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.library.base.BaseFragment
import com.base.library.base.bean.RecommendCodeBean
import com.base.library.base.entity.OfficalInfoEntity
import com.base.library.base.entity.ShareEntity
import com.base.library.base.entity.UserEntity
import com.base.library.net.utils.CacheUtil
import com.base.library.util.ShareManager2
import com.base.library.util.color
import com.base.library.util.addTextChangedListener
import com.base.library.util.dp2px
import com.base.library.util.hideKeyBoardExt
import com.base.library.util.width
import com.gyf.immersionbar.ImmersionBar
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.MainMineLegalizeFragmentLayoutBinding
import com.sylelio.ruzuo.home.adapter.WantAdapter
import com.sylelio.ruzuo.mine.adapter.RecommendCodeAdapter

class LegalizeFragment : BaseFragment<MineViewModel, MainMineLegalizeFragmentLayoutBinding>() {

    companion object {
        private const val CODE_LENGTH = 10

        /**
         * The share entry is put into the arguments only when it is non-null, so without it
         * initView finds no "share" argument and falls back to the cached share info.
         */
        fun newInstance(share: ShareEntity? = null) = LegalizeFragment().also {
            it.arguments = Bundle().apply {
                if (share != null){
                    this.putParcelable("share",share)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.main_mine_legalize_fragment_layout

    override fun getStatusBarColor(): Int = R.color.white

    override fun getStatusBarDarkFont(): Boolean = true

    private val wantAdapter by lazy { WantAdapter() }
    private val recommendCodeAdapter by lazy { RecommendCodeAdapter() }

    /**
     * Set in initView and read with !! in loading and switchUIGroup, so both depend on initView
     * having run first.
     */
    private var mUserEntity: UserEntity? = null
    private var share: ShareEntity? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // An argument passed to newInstance takes priority; the cached share info is used only
        // when none was given.
        share = arguments?.getParcelable<ShareEntity>("share")
        if (share == null) share = CacheUtil.getUserShareInfo()
        mUserEntity = CacheUtil.getUser()
        binding?.run {
            // The title bar turns white once the content has scrolled more than 100dp and is
            // transparent otherwise, e.g. scrollY at 0 gives transparent.
            scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (scrollY > 100.dp2px()){
                    titleFl.setBackgroundColor(this@LegalizeFragment.color(R.color.white))
                }else{
                    titleFl.setBackgroundColor(this@LegalizeFragment.color(R.color.transparent))
                }
            })
            titleLeft.setOnClickListener { pop() }
            // The submit button starts dimmed and disabled; the text listener below keeps it that
            // way while the field is empty and enables it at full opacity once any text is
            // entered.
            mainMineIncludeLegailzeCodeView2.codeButton.alpha = 0.3F
            mainMineIncludeLegailzeCodeView2.codeButton.isEnabled = false
            mainMineIncludeLegailzeCodeView2.recommendCode.addTextChangedListener {
                mainMineIncludeLegailzeCodeView2.codeButton.isEnabled = it != null && it.isNotEmpty()
                mainMineIncludeLegailzeCodeView2.codeButton.alpha = if (it != null && it.isNotEmpty()) 1F else 0.3F
            }
            // The progress dialog opened here is closed in the officalUserLiveData observer,
            // whatever the result; the entered code is trimmed before sending.
            mainMineIncludeLegailzeCodeView2.codeButton.setOnClickListener {
                showProgressDialog()
                viewModel.userRegisterOffical(mainMineIncludeLegailzeCodeView2.recommendCode.text.toString().trim())
            }
            // Retrying from the error state reruns the same request that loading() chose.
            this@LegalizeFragment.binding?.loading?.setErrorClickListener { loading() }
            viewModel.officalUserLiveData.observe(viewLifecycleOwner, {
                hideProgressDialog()
                if (it.isSuccess) {
                    // On success the local user is set to level 2 and written back to the cache,
                    // then the page reloads, with loading() choosing its request from the updated
                    // user.
                    mUserEntity?.level = 2
                    CacheUtil.setUser(mUserEntity)
                    loading()
                } else {
                    showToast(it.message)
                }
            })
            // This observer and the next one handle both possible load results the same way:
            // success redraws the content, and failure shows the error view, whose retry calls
            // loading().
            viewModel.officalInfoLIveData.observe(viewLifecycleOwner, {
                if (it.isSuccess) {
                    switchUIGroup(it.data)
                } else {
                    this@LegalizeFragment.binding?.loading?.showError()
                }
            })

            viewModel.officalInfoLIveData2.observe(viewLifecycleOwner, {
                if (it.isSuccess) {
                    switchUIGroup(it.data)
                } else {
                    this@LegalizeFragment.binding?.loading?.showError()
                }
            })
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        loading()
    }

    /**
     * Shows the loading state, then sends formalText for a certified user and officalInfo
     * otherwise; the reply arrives through one of the two info observers.
     */
    private fun loading() {
        binding?.loading?.showLoading()
        if (mUserEntity!!.getUserIsCertification()) viewModel.formalText() else viewModel.officalInfo()
    }

    private fun switchUIGroup(officalInfoEntity: OfficalInfoEntity? = null) {
        binding?.loading?.showContent(true)
        // Number of grid columns: screen width minus 72dp, divided by 30dp in integer math; e.g. a
        // 360dp-wide screen gives (360 - 72) / 30 = 9.
        val columnCount = (width() - 72.dp2px()) / 30.dp2px()
        //显示已认证 未显示未认证  展示文案信息
        binding?.run {
            // The certified branch shows the second code view with texts parsed as HTML; the
            // uncertified branch below shows the first view with code, escort and grid data.
            if (mUserEntity!!.getUserIsCertification()){
                mainMineIncludeLegailzeCodeView2.mainMineIncludeLegailzeCodeView2.visibility = View.VISIBLE
                mainMineIncludeLegailzeCodeView.mainMineIncludeLegailzeCodeView.visibility = View.GONE
                mainMineIncludeLegailzeCodeView2.howJoinUserTv1.text = Html.fromHtml(officalInfoEntity?.what_formal_user_text)
                mainMineIncludeLegailzeCodeView2.howJoinUserInfo2.text = Html.fromHtml(officalInfoEntity?.how_to_formal_text1)
                mainMineIncludeLegailzeCodeView2.howJoinUserTv2.text = Html.fromHtml(officalInfoEntity?.how_to_formal_text2)
                // The time row is hidden when the text is null or empty, but its text is still
                // set, with an empty-string fallback.
                if (officalInfoEntity?.voice_time_text.isNullOrEmpty()){
                    mainMineIncludeLegailzeCodeView2.howJoinUserTime2.visibility = View.GONE
                }else{
                    mainMineIncludeLegailzeCodeView2.howJoinUserTime2.visibility = View.VISIBLE
                }
                mainMineIncludeLegailzeCodeView2.howJoinUserTime2.text = Html.fromHtml(officalInfoEntity?.voice_time_text ?: "")
                // The share button appears only when share info exists; its click checks share
                // again before opening the invite share sheet.
                if (share != null){
                    mainMineIncludeLegailzeCodeView2.shareInviteCode.visibility = View.VISIBLE
                    mainMineIncludeLegailzeCodeView2.shareInviteCode.text = share?.copywriting
                    mainMineIncludeLegailzeCodeView2.shareInviteCode.setOnClickListener {
                        if (share ==null)return@setOnClickListener
                        ShareManager2.instance.showShare(this@LegalizeFragment.requireActivity(), ShareManager2.INVITE_MODULE,invite_code = share?.invite_code,
                            shareEntity = share,entrance = "我的")
                    }
                }else{
                    mainMineIncludeLegailzeCodeView2.shareInviteCode.visibility = View.GONE
                }
            }else{
                mainMineIncludeLegailzeCodeView2.mainMineIncludeLegailzeCodeView2.visibility = View.GONE
                mainMineIncludeLegailzeCodeView.mainMineIncludeLegailzeCodeView.visibility = View.VISIBLE
                // 推荐码数据绑定
                mainMineIncludeLegailzeCodeView.includeCodeList.apply {
                    // Only codes passing isUseCode are listed; if none pass, the "done" view
                    // replaces the list. When the code list is null or empty, the visibilities are
                    // left as they were, and the adapter is still attached.
                    if (!officalInfoEntity?.code.isNullOrEmpty()) {
                        var list = arrayListOf<RecommendCodeBean>()
                        officalInfoEntity?.code?.forEach {
                            if (it.isUseCode()) list.add(it)
                        }
                        if (list.isEmpty()) {
                            binding?.mainMineIncludeLegailzeCodeView?.includeCodeDone?.visibility = View.VISIBLE
                            binding?.mainMineIncludeLegailzeCodeView?.includeCodeList?.visibility = View.GONE
                        } else {
                            binding?.mainMineIncludeLegailzeCodeView?.includeCodeDone?.visibility = View.GONE
                            binding?.mainMineIncludeLegailzeCodeView?.includeCodeList?.visibility = View.VISIBLE
                            recommendCodeAdapter.setList(list)
                        }
                    }

                    layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    adapter = recommendCodeAdapter
                }
                // The escort block is shown only when escort_my exists and has a user_id above 0;
                // tapping the avatar, the name or the intro opens MineFragment for that user id.
                if (officalInfoEntity?.escort_my != null && (officalInfoEntity.escort_my?.user_id ?: 0) > 0) {
                    binding?.mainMineIncludeLegailzeCodeView?.walkGroup?.visibility = View.VISIBLE
                    // 数据绑定
                    mainMineIncludeLegailzeCodeView.walkuiv.setImage(officalInfoEntity.escort_my?.portrait)
                    mainMineIncludeLegailzeCodeView.walknametv.text = officalInfoEntity.escort_my?.name
                    mainMineIncludeLegailzeCodeView.walkinfotv.text = officalInfoEntity.escort_my?.one_sentence_introduction
                    binding?.mainMineIncludeLegailzeCodeView?.walkuiv?.setOnClickListener {
                        present(MineFragment.newInstance(userId = officalInfoEntity.escort_my?.user_id.toString())) }
                    binding?.mainMineIncludeLegailzeCodeView?.walknametv?.setOnClickListener { present(MineFragment.newInstance(userId = officalInfoEntity.escort_my?.user_id.toString())) }
                    binding?.mainMineIncludeLegailzeCodeView?.walkinfotv?.setOnClickListener { present(MineFragment.newInstance(userId = officalInfoEntity.escort_my?.user_id.toString())) }
                } else {
                    binding?.mainMineIncludeLegailzeCodeView?.walkGroup?.visibility = View.GONE
                }
                // The my_escort grid gets a new WantAdapter on each call instead of the shared
                // wantAdapter, which belongs to invitationRv.
                if (officalInfoEntity?.my_escort.isNullOrEmpty()) {
                    binding?.mainMineIncludeLegailzeCodeView?.walkGroup2?.visibility = View.GONE
                } else {
                    binding?.mainMineIncludeLegailzeCodeView?.walkGroup2?.visibility = View.VISIBLE
                    val adapter = WantAdapter().also {
                        mainMineIncludeLegailzeCodeView.walkrv.layoutManager = GridLayoutManager(requireContext(), columnCount)
                        mainMineIncludeLegailzeCodeView.walkrv.adapter = it
                    }
                    adapter.setNewInstance(officalInfoEntity?.my_escort?.toMutableList())
                }
            }
            // The invitation section is outside both certification branches, so it is shown or
            // hidden by my_invite alone.
            if (officalInfoEntity?.my_invite.isNullOrEmpty()) {
                binding?.invitationTv?.visibility = View.GONE
                binding?.invitationRv?.visibility = View.GONE
            } else {
                binding?.invitationTv?.visibility = View.VISIBLE
                binding?.invitationRv?.visibility = View.VISIBLE
                // 推荐数据绑定
                invitationRv.layoutManager = GridLayoutManager(requireContext(), columnCount)
                invitationRv.adapter = wantAdapter
                wantAdapter.setNewInstance(officalInfoEntity?.my_invite?.toMutableList())
            }
        }
    }

    /**
     * Hides the soft keyboard opened by the recommend-code field when the page is paused.
     */
    override fun onPause() {
        super.onPause()
        binding?.run {
            mainMineIncludeLegailzeCodeView2?.recommendCode?.hideKeyBoardExt()
        }
    }

    /**
     * Ignores the color argument and does nothing unless the fragment is added; it uses title_fl
     * as the title bar with dark status-bar text and enables keyboard handling with the fragment's
     * soft-input mode.
     */
    override fun setStatusBarColor(color: Int) {
        if (this.isAdded)
        ImmersionBar.with(this)
            .titleBar(R.id.title_fl)
            .statusBarDarkFont(true)
            .keyboardEnable(true, setSoftInputMode())
            .init()
    }

}
