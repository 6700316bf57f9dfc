/*
 * Shows a user profile page, either the logged-in user's own page or someone else's, and decides
 * which mode applies from the arguments that onCreate reads into isSelf, userId, mineTag and
 * sourceType. initView sets control visibility from those flags, wires the clicks, and subscribes
 * to the view model's LiveData. Profile data is requested through refreshUserInfo. It is drawn by
 * setSelfInfo and setRoom, whose room and brief lists depend on mUserEntity being set first. The
 * group list adapter holds up to three slots: 0 for joined groups, 1 for the escort entry and 2
 * for recommended contacts. Each slot is replaced when it already has content and is added
 * otherwise. An avatar change runs from requestImage through onActivityResult request 105, which
 * compresses the picture and uploads it.
 */
package com.sylelio.ruzuo.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cc.shinichi.library.ImagePreview
import com.base.library.adapter.GroupEntity
import com.base.library.base.BaseFragment
import com.base.library.base.LiveData
import com.base.library.base.entity.HomeRoomEntity
import com.base.library.base.entity.InterestEntity
import com.base.library.base.entity.InterestEntityResp
import com.base.library.base.entity.MineCommFollow
import com.base.library.base.entity.MineGroupEntity
import com.base.library.base.entity.UserBriefEntity
import com.base.library.base.entity.UserEntity
import com.base.library.buried.RECOMMEND_SETTING
import com.base.library.navigation.FragmentHelper
import com.base.library.navigation.NavigationFragment
import com.base.library.net.utils.CacheUtil
import com.base.library.util.ChatingManager
import com.base.library.util.FontUtils
import com.base.library.util.UMTranceManager
import com.base.library.util.doPictureCompress
import com.base.library.util.dp2px
import com.base.library.util.getStringExtra
import com.base.library.util.onDuplication
import com.base.library.util.onRequest
import com.base.library.util.openAvatarPermission
import com.base.library.util.publicDialog
import com.base.library.util.toast
import com.base.library.util.color
import com.base.library.util.loge
import com.base.library.view.PopupMenuView
import com.base.library.view.itemdecoration.LinerSpaceItemDecoration
import com.base.library.view.itemdecoration.RecycleViewDivider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.MainFragmentMineLayoutBinding
import com.sylelio.ruzuo.home.HomeMineScheduledFragment
import com.sylelio.ruzuo.home.WebFragment
import com.sylelio.ruzuo.home.adapter.HomeStartHeadViewAdapter
import com.sylelio.ruzuo.mine.adapter.MineGroupAdapter
import com.sylelio.ruzuo.mine.adapter.MineUserAdapter
import com.sylelio.ruzuo.mine.adapter.UserBriefAdapter
import com.sylelio.ruzuo.utils.MainCacheUtil
import com.sylelio.ruzuo.utils.startChating
import com.zhihu.matisse.internal.ui.widget.CropImageView

/**
 * 我的页面
 */
class MineFragment :
    BaseFragment<MineViewModel, MainFragmentMineLayoutBinding>(), View.OnClickListener,
    MineGroupAdapter.onLoadJoinGroupListener {
    /**
     * Read by setSelfInfo: when true and the viewed user is followed (is_follow neither 0 nor -1),
     * the related recommendation panel is opened.
     */
    internal var isOperatingFollow = false//是否操作过关注

    private val mineUserAdapter: MineUserAdapter by lazy(MineUserAdapterFactory)

    private val userBriefAdapter: UserBriefAdapter by lazy(UserBriefAdapterFactory)

    private val mineGroupAdapter: MineGroupAdapter by lazy(MineGroupAdapterFactory)

    //个人信息集合
    private val userBriefList = mutableListOf<UserBriefEntity>()

    /**
     * Once set true by onLoadJoin, setJoinGroupData keeps every item of a page instead of only the
     * first five; nothing in this class sets it back to false.
     */
    var loadJoin = false
    /**
     * Group list that accumulates across pages; each response is merged into it through
     * onDuplication, and the same list instance is handed to the adapter's slot 0.
     */
    private val joinGroup: MutableList<InterestEntity> by lazy(JoinGroupProvider)
    /**
     * Profile currently displayed; click handlers take user_id from it, and the escort slot and
     * the room section text read it rather than setSelfInfo's parameter.
     */
    internal var mUserEntity: UserEntity? = null

    /**
     * Defaults to true, so a fragment created without arguments is treated as the user's own page.
     */
    internal var isSelf: Boolean = true

    /**
     * Stays empty for a fragment made with no arguments, in which case lazyLoadData does not
     * request anything.
     */
    private var userId: String = ""

    /**
     * Only decides which message the back button posts on RETURN_ROOM.
     */
    internal var sourceType: String = ""

    /**
     * Lazy so that it is built on first use in initView, after onCreate has copied userId from the
     * arguments.
     */
    private val roomAdapter: HomeStartHeadViewAdapter by lazy {  HomeStartHeadViewAdapter(3, userId)  }

    /**
     * The userId-based newInstance overloads store an empty string under this key, so only a
     * fragment without arguments keeps this default and runs in own-tab mode.
     */
    private var mineTag = TABLE_MINE_FRAGMENT

    /**
     * The brief list starts folded; every tap on introductionClick flips the flag and redraws
     * through setFoldButtonStatus.
     */
    private var isFold = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to isSelf true and empty strings; when there are no arguments at
        // all, every field keeps its declared default.
        arguments?.let {
            isSelf = it.getBoolean(KEY_SELF_OR_USER_TAG, true)
            userId = it.getString(KEY_USER_ID_TAG, "")
            mineTag = it.getString(TABLE_MINE_FRAGMENT, "")
            sourceType =it.getString(SOURCE_KEY,"")
        }

    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Own-tab pages normally have an empty userId and load through onResume instead; other
        // users' pages load once here.
        if (!TextUtils.isEmpty(userId)) {
            refreshUserInfo()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        updateStatusBar()
        binding?.let {
            // The loading view stays up until setSelfInfo calls showContent; tapping the error
            // state retries the same request.
            it.loading.showLoading()
            it.loading.setErrorClickListener {
                refreshUserInfo()
            }

            //room预约
            it.taBeginRv.layoutManager = LinearLayoutManager(activity)
            it.taBeginRv.adapter = roomAdapter
            val divider =
                RecycleViewDivider(
                    it.taBeginRv.context,
                    RecyclerView.HORIZONTAL,
                    1,
                    Color.parseColor("#eaeaea"),
                    0,
                    -1
                );
            it.taBeginRv.addItemDecoration(divider)

            mineGroupAdapter.setOnLoadJoinGroupListener(this)
            binding?.attentionRb?.setOnClickListener(this)
            // Starts selected, and onClick flips the flag on each tap, so the first tap opens the
            // related recommendations.
            binding?.attentionRb?.isSelected=true


            // Own-tab mode shows the cached user at once without waiting for the network; setRoom
            // with its defaults hides the whole room section because isSelf is true.
            if (isSelf && mineTag == TABLE_MINE_FRAGMENT) {
                mUserEntity = CacheUtil.getUser()
                setSelfInfo(mUserEntity)
                setRoom()
                binding!!.settingButton.visibility = View.VISIBLE//设置
                binding!!.renzhenButton.visibility = View.VISIBLE//官方认证
                binding!!.editInfo.visibility = View.VISIBLE//编辑资料
                binding!!.followUserGroup.visibility = View.GONE
                binding!!.editInfo.setBackgroundResource(R.drawable.shape_15_green_button)
                binding!!.editInfo.text = "编辑资料"
                binding!!.reportUserButton.visibility = View.GONE//menu
                binding!!.attentionRb.visibility =View.GONE
            } else {
                binding!!.leftTitle.visibility = View.VISIBLE
                binding!!.settingButton.visibility = View.GONE
                binding!!.renzhenButton.visibility = View.GONE
                if (!isSelf) {
                    binding!!.reportUserButton.visibility = View.VISIBLE
                    binding!!.editInfo.visibility = View.GONE
                } else {
                    binding!!.editInfo.visibility = View.VISIBLE
                }

                // Compares strings, so a missing cached user becomes the text "null"; the
                // recommendation toggle is hidden when the viewed id is the current user's.
                if(userId == "${CacheUtil.getUser()?.user_id}"){
                    binding!!.attentionRb.visibility = View.GONE
                }

            }
            mineGroupAdapter.setIsSelf(isSelf)

            binding!!.followButton.setOnClickListener(this)//关注
            binding!!.fansButton.setOnClickListener(this)//粉丝
            binding!!.leftTitle.setOnClickListener {
                // Only a sourceType of "source_room" sends a non-empty message; every other case,
                // including an empty one, posts "" before popping the page.
                if (!TextUtils.isEmpty(sourceType)) {
                    if ("source_room" == sourceType) {
                        LiveEventBus.get<Any>("RETURN_ROOM").post("个人信息返回房间")
                    } else {
                        LiveEventBus.get<Any>("RETURN_ROOM").post("")
                    }
                } else {
                    LiveEventBus.get<Any>("RETURN_ROOM").post("")
                }
                pop()
            }
            binding!!.reportUserButton.setOnClickListener { view ->
                showMenu(view)
            }
            binding!!.settingButton.setOnClickListener {
                present(SettingFragment.newInstance())
            }
            //官方认证
            binding!!.renzhenButton.setOnClickListener {
                present(LegalizeFragment.newInstance())
            }
            binding!!.officialUserTag.setOnClickListener {
                // Other users' official tag is display only; only the owner can open the
                // certification page from it.
                if (isSelf) present(LegalizeFragment.newInstance())
            }
            binding!!.addIntroductionTag.setOnClickListener {
                present(UserEditFragment.newInstance(UserEditFragment.TYPE_ONE_SENTENCE_INTRODUCTION))
            }
            //编辑资料 / 关注
            val followClickListener = FollowClickListener(this@MineFragment)
            binding!!.editInfo.setOnClickListener {
                // FollowClickListener only receives clicks after the login check passes and the
                // profile has loaded, so it can rely on mUserEntity being non-null.
                if (checkLogin() && mUserEntity != null) followClickListener.onClick(it)
            }

            //头像
            binding!!.userAvatar.setOnClickListener {
                // On the own page with no portrait, the tap opens the image picker; in every other
                // case it previews the portrait, using an empty string when none is set.
                if (isSelf) {
                    if (mUserEntity?.portrait.isNullOrEmpty()) {
                        requestImage()
                        return@setOnClickListener
                    }
                }
                ImagePreview.getInstance()
                    .setContext(requireContext())
                    .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                    .setEnableUpDragClose(true)
                    .setEnableDragClose(true)
                    .setImage(mUserEntity?.portrait ?: "")
                    .start()
            }
            binding!!.introductionClick.setOnClickListener {
                isFold = !isFold
                setFoldButtonStatus()
            }
            binding!!.followUserTip.setOnClickListener(this)
            binding!!.followUserList.setOnClickListener(this)
            // Change animations are disabled so that replacing a slot through changeEntity redraws
            // in place, without the cross-fade RecyclerView would otherwise run.
            binding!!.associateList.isNestedScrollingEnabled = false
            (binding!!.associateList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (binding!!.associateList.itemAnimator as SimpleItemAnimator).changeDuration = 0
            binding!!.associateList.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
            binding!!.associateList.adapter = mineGroupAdapter

            binding!!.introductionList.isNestedScrollingEnabled = true
            (binding!!.introductionList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (binding!!.introductionList.itemAnimator as SimpleItemAnimator).changeDuration = 0

            binding!!.introductionList.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
            // 设置item间距
            binding!!.introductionList.addItemDecoration(LinerSpaceItemDecoration(6.dp2px()))
            binding!!.introductionList.adapter = userBriefAdapter

            // Every observer is bound to viewLifecycleOwner, so it detaches when the view is
            // destroyed and is registered again on the next initView.
            viewModel.mimeInfoLiveData.observe(viewLifecycleOwner, UserInfoObserver(it, this@MineFragment))

            viewModel.uploadAvatarLiveData.observe(viewLifecycleOwner, AvatarUploadObserver(this@MineFragment))
            viewModel.changeUserInfoLiveData.observe(viewLifecycleOwner, changeUserInfoObserver())
            viewModel.contactsLiveData.observe(viewLifecycleOwner, contactsObserver())
            viewModel.followUserLiveData.observe(viewLifecycleOwner,followUserObserver())

            //编辑个人信息成功后，更新界面信息
            LiveEventBus
                .get<Any>("CATEGORY_USER")
                .observe(
                    viewLifecycleOwner,
                    {
                        // Posted after the profile editor saves; the page reloads from the cache
                        // rather than the network.
                        if (it == "EVENT_USER_CHANGE") {
                            refreshSelfInfo()
                        }
                    }
                )
        }
        // These two are registered outside the binding check, so they are attached even when the
        // binding is null.
        viewModel.commFollowLiveData.observe(viewLifecycleOwner, commFollowObserver())
        viewModel.interestListLiveData.observe(viewLifecycleOwner, interestListObserver())

    }

    override fun onResume() {
        super.onResume()
        // The own page refreshes on every resume while logged in, so edits made on other screens
        // appear here.
        if (isSelf && CacheUtil.isLogin()) {
            refreshUserInfo()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Covers the case where the fragment is shown again through hide and show, which does not
        // trigger onResume.
        if (!hidden && isSelf && CacheUtil.isLogin()) {
            refreshUserInfo()
        }
    }

    /**
     * 请求共同关注与圈子列表
     */
    fun getCommFollow() {
        // The common-follow request applies only to other users' pages; the joined groups are
        // requested for both kinds of page.
        if (!isSelf) {
            viewModel.getCommFollow(userId)
        }
        getInterestList()
    }

    /**
     * 获取用户已加入的圈子列表
     */
    private fun getInterestList(page_id: String = "") {
        // The own page takes the id from the cache at call time; a missing user turns into the
        // string "null" through toString.
        val id = if (isSelf) {
            CacheUtil.getUser()?.user_id.toString()
        } else {
            userId
        }
        // An empty page_id asks for the first page; onLoadJoin passes the last loaded id for the
        // following pages.
        viewModel.getInterestList(page_id, id)
    }

    /**
     * 自己的信息从缓存中重新加载
     */
    private fun refreshSelfInfo() {
        if (isSelf) {
            mUserEntity = CacheUtil.getUser()
            setSelfInfo(mUserEntity)
        }
    }

    /**
     * 展现真实身份的样式与数据
     */

    fun setSelfInfo(userEntity: UserEntity?) {
        // A null user returns before showContent, so the loading view stays as it was.
        if (userEntity == null) return
        binding?.apply {
            loading.showContent()

            userAvatar.setImage(userEntity.portrait)//头像
            userName.text = userEntity.name//用户名

            fansButton.setText(userEntity.getFansContent(), userEntity.fans)
            followButton.setText(userEntity.getFollowContent(), userEntity.follows)
            officialUserTag.visibility = if (userEntity.isOfficialUser()) View.VISIBLE else View.GONE
            // The list is rebuilt on every call in a fixed order, and blank fields are skipped.
            // For example, a user with only industry and live filled gives two entries, the
            // industry one first.
            userBriefList.clear()//个人信息
            userBriefList.addUserBrief(R.mipmap.icon_v, userEntity.v_authentication)
            userBriefList.addUserBrief(R.mipmap.icon_lchy, userEntity.industry)
            userBriefList.addUserBrief(R.mipmap.icon_zhiye, userEntity.position)
            userBriefList.addUserBrief(R.mipmap.icon_xueli, userEntity.university)
            userBriefList.addUserBrief(R.mipmap.icon_weizhi, userEntity.live)
            userBriefList.addUserBrief(R.mipmap.icon_jianjie, userEntity.introduce)

            if (isSelf) { //加载 自己的信息
                //添加简介入口
                addIntroductionTag.visibility = if (userEntity.isHaveIntroduction()) View.INVISIBLE else View.VISIBLE
                userIntroduction.text = if (userEntity.isHaveIntroduction()) {
                    userEntity.one_sentence_introduction
                } else {
                    getStringExtra(R.string.mime_introduction_is_empty)
                }
                // Recommended contacts are requested only in own-tab mode; their result fills
                // adapter slot 2 through contactsObserver.
                if (mineTag == TABLE_MINE_FRAGMENT) {
                    //获取推荐联系人
                    viewModel.getRecommendContacts()
                }
                //有简介 开启简介展开与折叠
                introductionClick.visibility = if (userBriefList.isNullOrEmpty()) View.GONE else View.VISIBLE


                editInfo.setBackgroundResource(R.drawable.shape_15_green_button)
                editInfo.setTextColor(color(R.color.white))


                // 信息不完善微红点
                if (!checkUserInfo()) {
                    redDotSetting.visibility = View.VISIBLE
                } else {
                    redDotSetting.visibility = View.GONE
                }

            } else {
                //加载其他人信息
                userIntroduction.text = if (userEntity.isHaveIntroduction()) {
                    userEntity.one_sentence_introduction
                } else {
                    "${userEntity.sexString()}" + "还没有一句话介绍"
                }
                introductionClick.visibility = View.GONE
                editInfo.visibility = View.VISIBLE
                editInfo.gravity = Gravity.CENTER
                // Only the plain "关注" status gets the "+ " prefix; any other status text is shown
                // unchanged.
                editInfo.text =
                    if ("关注" == userEntity.getFollowStatusContent()) "+ 关注" else "${userEntity.getFollowStatusContent()}"
                editInfo.setBackgroundResource(R.drawable.shape_15_follow_white_green)
                editInfo.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.color_c3a8867_white
                    )
                )
                // Selected means not followed (0 or -1), which draws the selected style with 14sp
                // text; followed users get 12sp.
                editInfo.isSelected = userEntity.is_follow == 0 || userEntity.is_follow == -1
                editInfo.textSize = if (editInfo.isSelected) 14f else 12f

                if(userEntity.user_id == CacheUtil.getUser()?.user_id){
                    binding?.attentionRb?.visibility =View.GONE
                }else{
                    //操作过关注且已关注时，展示相关推荐
                    if(isOperatingFollow && userEntity.is_follow != 0 && userEntity.is_follow != -1){
                        binding?.attentionRb?.isSelected=false
                        binding?.attentionRb?.setBackgroundResource(R.drawable.wd_gdt2)
                        binding?.relatedRecommendation?.visibility =View.VISIBLE
                        binding?.relatedRecommendation?.getData("${userEntity.user_id}",RECOMMEND_SETTING.HOMEPAGE.TYPE)
                    }
                }


                // Other users see the brief list directly, with no fold control, whenever it has
                // at least one entry.
                if (userBriefList.isNullOrEmpty()) {
                    introductionList.visibility = View.GONE
                } else {
                    introductionList.visibility = View.VISIBLE
                    userBriefAdapter.setList(userBriefList)
                }

            }
            // 更新伴护
            if (!mUserEntity?.escort.isNullOrEmpty()) {
                val mineGroupEntity = MineGroupEntity()
                mineGroupEntity.escort = mUserEntity!!.escort!!
                if (mineGroupAdapter.getSize(1) > 0)
                    mineGroupAdapter.changeEntity(1, GroupEntity(2, mineGroupEntity))
                else {
                    mineGroupAdapter.addEntity(1, GroupEntity(2, mineGroupEntity))
                }


            }


        }
    }

    /**
     * With the default arguments every room view is hidden; the own page hides the section
     * whatever is passed in.
     */
    fun setRoom(room_sub: List<HomeRoomEntity>? = mutableListOf(), room: HomeRoomEntity? = null) {
        var mRoomSub = room_sub
        binding?.apply {
            if (isSelf) { //加载 自己的信息
                roomCl.visibility = View.GONE
                taBeginTv.visibility = View.GONE
                taBeginMoreTv.visibility = View.GONE
                taBeginRv.visibility = View.GONE
            } else {
                // The current room card needs a positive room_id. A tap either warns that the user
                // is already in that joined channel or starts the chat with that room.
                if (room != null && room.room_id > 0) {
                    roomCl.visibility = View.VISIBLE
                    roomCl.setOnClickListener {
                        UMTranceManager.getInstance().getMobAgent("bio_room")
                        if (room != null && room.room_id == ChatingManager.INSTANCE.roomId && ChatingManager.INSTANCE.isJoinChannel()) {
                            toast("你已经在这个房间")
                        } else {
                            startChating(requireActivity(), roomId = room.room_id, in_app = "个人主页")
                        }
                    }
                    roomCl.setView(room,1)

                } else {
                    roomCl.visibility = View.GONE
                }

                if (mRoomSub.isNullOrEmpty()) {
                    taBeginTv.visibility = View.GONE
                    taBeginMoreTv.visibility = View.GONE
                    taBeginRv.visibility = View.GONE
                } else {
                    taBeginTv.visibility = View.VISIBLE
                    taBeginRv.visibility = View.VISIBLE
                    taBeginTv.text = "和${mUserEntity?.sexString()}有关的预约"

                    val subList = ArrayList<HomeRoomEntity>()
                    // At most two bookings are shown in the list. For example, five entries show
                    // the first two plus the "more" link to the full schedule, while two entries
                    // show both with the link hidden.
                    if (!room_sub.isNullOrEmpty() && room_sub.size > 2) {
                        taBeginMoreTv.apply {
                            visibility = View.VISIBLE
                            setOnClickListener {
                                // Ignores repeated taps in quick succession so the schedule page
                                // is not opened twice.
                                if (isFastClick()) return@setOnClickListener
                                UMTranceManager.getInstance().getMobAgent("bio_upcoming_more")
                                present(HomeMineScheduledFragment.newInstance(target_id = "${mUserEntity?.user_id}"))
                            }
                        }
                        room_sub.subList(0, 2)?.let { subList.addAll(it) }

                    } else {
                        taBeginMoreTv.visibility = View.GONE
                        subList.addAll(mRoomSub ?: ArrayList<HomeRoomEntity>())
                    }

                    roomAdapter.run {
                        // sex is assigned before setNewInstance so the new rows bind with the
                        // current text.
                        sex = "${mUserEntity?.sexString()}"
                        setNewInstance(subList)
                    }
                }

            }
        }
    }

    /**
     * 简介展开与折叠
     */
    private fun setFoldButtonStatus() {
        // Folding hides the list, empties the adapter and shows the expand icon; unfolding reloads
        // the adapter from userBriefList and shows the collapse icon.
        binding?.apply {
            introductionClick.setImageResource(
                if (isFold) {
                    introductionList.visibility = View.GONE
                    userBriefAdapter.clearNotifyData()
                    R.mipmap.icon_zhankai
                } else {
                    introductionList.visibility = View.VISIBLE
                    userBriefAdapter.setList(userBriefList)
                    R.mipmap.icon_shouqi
                }
            )
        }
    }

    /**
     * 内容不为空时添加一条个人信息
     */
    private fun MutableList<UserBriefEntity>.addUserBrief(tag: Int, content: String?) {
        // Rejects null, empty and whitespace-only content; for example "  " adds nothing, while
        // "a" adds one entry.
        if (!content.isNullOrEmpty() && !content.isBlank() && content.isNotEmpty()) {
            add(UserBriefEntity(tag, content))
        }
    }

    private fun requestImage() {
        // Request code 105 must match the branch in onActivityResult that handles the picked
        // image.
        openAvatarPermission(
            activity as AppCompatActivity,
            105,
            true, 1, 1, cropStyle = CropImageView.Style.RECTANGLE
        )

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            105 -> {
                // Cancelled picks and missing data are ignored; a null compression result does
                // nothing, so no progress dialog is left showing.
                if (resultCode == Activity.RESULT_OK) {
                    data?.let { it ->
                        it.doPictureCompress {
                            if (it != null) {
                                // The dialog shown here is hidden by the hideProgressDialog calls
                                // in changeUserInfoObserver.
                                showProgressDialog()
                                viewModel.uploadAvatar(it)
                            }
                        }
                    }
                }
            }
            else -> {
                if (NavigationFragment.getTopFragment(parentFragmentManager) === this) {
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The fans and follows pages use the loaded profile's id, while the double-follow page
            // uses the id from the arguments.
            R.id.fansButton -> {
                present(FansFragment.newInstance("${mUserEntity?.user_id}"))
            }
            R.id.followButton -> {
                present(FollowsFragment.newInstance("${mUserEntity?.user_id}"))
            }
            R.id.followUserTip, R.id.followUserList -> {
                present(DoubleFollowFragment.newInstance(userId))
            }
            R.id.attention_rb-> {
                    // When not selected, the tap closes the recommendations; when selected, it
                    // logs the event, opens and loads them. The flag is then flipped, so taps
                    // alternate between the two states.
                    if (!binding?.attentionRb?.isSelected!!) {
                        binding?.relatedRecommendation?.visibility = View.GONE
                        binding?.attentionRb?.setBackgroundResource(R.drawable.wd_gdtj)
                    } else {
                        UMTranceManager.getInstance().REC_USER(RECOMMEND_SETTING.HOMEPAGE.TYPE)
                        binding?.attentionRb?.setBackgroundResource(R.drawable.wd_gdt2)
                        binding?.relatedRecommendation?.visibility = View.VISIBLE
                        binding?.relatedRecommendation?.getData("${mUserEntity?.user_id}",RECOMMEND_SETTING.HOMEPAGE.TYPE)
                        }
                binding?.attentionRb?.isSelected = !binding?.attentionRb?.isSelected!!

            }

        }
    }

    /**
     * 举报、拉黑用户菜单
     */
    fun showMenu(view: View) {
        val popupMenu = PopupMenuView(activity)
        // The names and icons lists are built in the same order, and onItemClick relies on that
        // order: index 0 reports the user and index 1 opens the block dialog.
        val menuName = ArrayList<String>()
        menuName.add(getStringExtra(R.string.report))
        menuName.add(getStringExtra(R.string.go_black_address))
        val img = ArrayList<Int>()
        img.add(R.drawable.ic_menu_report)
        img.add(R.drawable.ic_set_black)
        popupMenu.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                when (i) {
                    0 -> {
                        present(
                            WebFragment.newInstanceReport(
                                "${mUserEntity?.user_id}",
                                "0",
                                1
                            )
                        )
                    }
                    1 -> {
                        publicDialog(mActivity!!, "拉黑", "确认拉黑他吗？", {})
                    }
                    else -> {

                    }
                }
                // Any tap closes the menu after its action has been started.
                if (popupMenu != null && popupMenu.isShowing) popupMenu.dismiss()
            }
        })
        popupMenu.setMenu(menuName, img)

        // The x offset lines the popup's right edge up 14dp past the anchor's right edge. For
        // example, a 100px anchor, 14dp of 42px and a 300px popup give 100 + 42 − 300 = −158px.
        PopupWindowCompat.showAsDropDown(
            popupMenu,
            view,
            view.width + 14.dp2px() - popupMenu.contentView.measuredWidth,
            0,
            Gravity.START
        )

    }


    private var formal_count = 0

    companion object {
        //用户信息
        const val KEY_SELF_OR_USER_TAG = "KEY_SELF_OR_USER_TAG"
        const val KEY_USER_ID_TAG = "KEY_USER_ID_TAG"
        const val SOURCE_KEY="source_key"

        //我的页面
        const val TABLE_MINE_FRAGMENT = "TABLE_MINE_FRAGMENT"

        fun newInstance(userId: String): MineFragment {
            val fragment = MineFragment()
            // The page counts as the user's own when the cached id, turned into a string, equals
            // userId; for example, cache id 42 and "42" give true.
            val isSelf = if ("${CacheUtil.getUser()?.user_id}" == userId) {
                true
            } else {
                false
            }
            val args = FragmentHelper.getArguments(fragment)

            args.apply {
                putBoolean(KEY_SELF_OR_USER_TAG, isSelf)
                putString(KEY_USER_ID_TAG, userId)
                // Storing "" under this key keeps the fragment out of own-tab mode even when it
                // shows the user's own profile.
                putString(TABLE_MINE_FRAGMENT, "")
            }
            return fragment
        }


        /**
         * Same as the overload above, but also stores the source used by the back button.
         */
        fun newInstance(userId: String, source: String = ""): MineFragment {
            val fragment = MineFragment()
            val isSelf = if ("${CacheUtil.getUser()?.user_id}" == userId) {
                true
            } else {
                false
            }
            val args = FragmentHelper.getArguments(fragment)

            args.apply {
                putBoolean(KEY_SELF_OR_USER_TAG, isSelf)
                putString(KEY_USER_ID_TAG, userId)
                putString(TABLE_MINE_FRAGMENT, "")
                putString(SOURCE_KEY, source)
            }
            return fragment
        }


        /**
         * No arguments are attached, so isSelf and mineTag keep their defaults and the fragment
         * runs as the own-page tab.
         */
        fun newInstance() = MineFragment()
    }


    override fun getStatusBarColor(): Int {
        return R.color.white
    }

    override fun getStatusBarDarkFont(): Boolean {
        return true
    }


    override fun getLayoutId(): Int {
        return R.layout.main_fragment_mine_layout
    }

    override fun isMobclickAgent(): Boolean {
        return false
    }

    /**
     * Called by the group adapter to page through joined groups; setting loadJoin first makes the
     * next result keep the whole page.
     */
    override fun onLoadJoin(lastId: String) {
        loadJoin = true
        getInterestList(lastId)
    }

    /**
     * 一句话介绍是否已填写
     */
    private fun checkUserInfo(): Boolean {
        // Decides whether the own page shows the red dot next to the settings entry.
        return !mUserEntity?.one_sentence_introduction.isNullOrEmpty()
    }

    /**
     * 监听共同关注情况
     */
    private fun commFollowObserver(): Observer<LiveData<MineCommFollow>> {
        return Observer {
            if (it.isSuccess()) {
                if (it.data != null) {
                    // The section is hidden on failure, on null data, or when the list, the count
                    // and the name are all empty.
                    if (it.data!!.list.isNullOrEmpty() && it.data!!.count <= 0 && it.data!!.name.isNullOrEmpty()) {
                        binding?.followUserGroup?.visibility = View.GONE
                    } else {
                        binding?.followUserGroup?.visibility = View.VISIBLE
                        // A null list hides the avatar row, while any non-null list, even an empty
                        // one, is shown.
                        it.data!!.list?.apply {
                            binding?.followUserList?.visibility = View.VISIBLE
                            binding?.followUserList?.setData(toMutableList(), false)
                        } ?: let {
                            binding?.followUserList?.visibility = View.GONE
                        }//头像列表
                        // The tip names one followed user in colour through FontUtils and
                        // Html.fromHtml. A count above one adds the total, so a count of 3 gives
                        // the "等3人" wording.
                        val followUserTip = if (it.data!!.count > 1) {
                            "你关注的${FontUtils.setFontColorRED(it.data!!.name, "#3A8867")}等${it.data!!.count}人也关注了${mUserEntity?.sexString()}"
                        } else {
                            "你关注的${FontUtils.setFontColorRED(it.data!!.name, "#3A8867")}也关注了${mUserEntity?.sexString()}"
                        }
                        binding?.followUserTip?.text = Html.fromHtml(followUserTip)
                    }

                } else {
                    binding?.followUserGroup?.visibility=View.GONE
                }
            } else {
                binding?.followUserGroup?.visibility=View.GONE
            }


        }
    }


    /**
     * 监听圈子列表
     */
    private fun interestListObserver(): Observer<LiveData<InterestEntityResp>> {
        return Observer {
            if (it.isSuccess()) {
                // The own page always redraws slot 0, even with an empty list and a total of 0;
                // other users' pages keep the slot unchanged when a page is empty.
                if (isSelf) {
                    setJoinGroupData(it.data?.data, it.data?.total ?: 0)
                } else {
                    if (!it.data?.data.isNullOrEmpty()) {
                        setJoinGroupData(it.data?.data, it.data?.total ?: 0)
                    }
                }
            }
        }
    }

    private fun setJoinGroupData(list: List<InterestEntity>?, totalCount: Int) {
        val mineGroupEntity = MineGroupEntity()
        mineGroupEntity.total = totalCount
        val mineJoinData = mutableListOf<InterestEntity>()
        if (list != null) {
            if (loadJoin) {
                mineJoinData.addAll(list)
            } else {
                // Before paging starts, only indices 0 to 4 are kept: a list of 8 gives 5 items,
                // and a list of 3 gives 3.
                for (i in 0..4) {
                    if (i < list.size)
                        mineJoinData.add(list[i])
                }
            }
        }
        // When slot 0 exists and the list is null, joinGroup is left as it is and only the total
        // changes; otherwise the new items are merged first.
        if (mineGroupAdapter.getSize(0) > 0) {
            if (list != null) {
                this.joinGroup.onDuplication(mineJoinData)
            }
            mineGroupEntity.joinGroup = this.joinGroup
            mineGroupAdapter.changeEntity(0, GroupEntity(1, mineGroupEntity))
        } else {
            this.joinGroup.onDuplication(mineJoinData)
            mineGroupEntity.joinGroup = this.joinGroup
            mineGroupAdapter.addEntity(0, GroupEntity(1, mineGroupEntity))


        }
    }


    /**
     * 监听推荐联系人列表
     */
    private fun contactsObserver(): Observer<LiveData<List<UserEntity>>> {
        return Observer {
            if (it.isSuccess()) {
                val mineGroupEntity = MineGroupEntity()
                // An empty result returns early, so whatever slot 2 showed before stays on screen.
                if (it.data.isNullOrEmpty()) {
                    return@Observer
                }
                it.data?.let { it1 -> mineGroupEntity.user = it1 }
                if (mineGroupAdapter.getSize(2) > 0) {
                    mineGroupAdapter.changeEntity(2, GroupEntity(3, mineGroupEntity))
                } else {
                    mineGroupAdapter.addEntity(2, GroupEntity(3, mineGroupEntity))
                }
            } else {
                // Only failures show a message; success with no data is silent.
                showToast(it.message)
            }
        }
    }


    private fun refreshUserInfo() {
        var userid = ""
        // The own page uses the cached id at call time, so a change of logged-in user is picked up
        // on the next refresh.
        if (isSelf) {
            userid = (CacheUtil.getUser()?.user_id).toString()
        } else {
            userid = userId
        }
        loge(this, "loading")
        viewModel.userDetailInfo(userid)
    }


    /**
     * 未登录时打开登录页
     */
    private fun checkLogin(): Boolean = MainCacheUtil.isLogin(requireActivity())

    /**
     * 监听上传图片结果
     */
    private fun changeUserInfoObserver(): Observer<LiveData<UserEntity>> {
        return Observer {
            // Both branches hide the progress dialog shown in onActivityResult before any toast
            // appears.
            if (!it.isSuccess()) {
                hideProgressDialog()
                showToast(it.message)
            } else {
                hideProgressDialog()
                showToast("头像上传成功")
                // Caches and redraws mUserEntity, whose portrait AvatarUploadDone has already set
                // to the uploaded one.
                CacheUtil.setUser(mUserEntity)
                setSelfInfo(mUserEntity)
            }
        }
    }
    private fun followUserObserver(): Observer<LiveData<Any?>> {
        return Observer {
            if (it.isSuccess()) {
                // After a follow change succeeds, the profile is requested again so the button and
                // the is_follow state are redrawn from the server; failures only show the message.
                viewModel.userDetailInfo(userId)
            }else{
                showToast(it.message)
            }
        }
    }
}
