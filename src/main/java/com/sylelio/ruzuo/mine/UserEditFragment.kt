/*
 * Edits one field of the cached user's profile, picked by an int type read from the fragment
 * arguments in onCreate. initView calls that type's init method, which sets the title, hint,
 * current value and length filters. It then picks one of two layout groups and wires the
 * listeners. Each text change recomputes whether the confirm button is enabled and redraws a
 * green-highlighted length counter, and for the university type it refreshes the school
 * suggestions. Confirming shows a progress dialog and calls changeUserInfo with only that field,
 * and the changeUserInfo observer hides the dialog and either leaves the screen or shows the
 * error.
 */
package com.sylelio.ruzuo.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.library.BaseApplication
import com.base.library.base.BaseFragment
import com.base.library.base.entity.UserEntity
import com.base.library.net.utils.CacheUtil
import com.base.library.util.BlankFilter
import com.base.library.util.CharLengthFilter
import com.base.library.util.ShuoConst
import com.base.library.util.addTextChangedListener
import com.base.library.util.getStringExtra
import com.base.library.util.hideKeyBoardExt
import com.base.library.util.postDelay
import com.base.library.util.showKeyBoardExt
import com.bytedance.applog.tracker.Tracker
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.FragmentUserEditBinding
import com.sylelio.ruzuo.mine.adapter.SchoolAdapter
import com.sylelio.ruzuo.utils.LocalSchoolManager

class UserEditFragment :
    BaseFragment<MineViewModel, FragmentUserEditBinding>(),
    View.OnClickListener, SchoolAdapter.GetSchoolNameListener {
    /**
     * This is null when the fragment has no arguments at all. In that case no init method runs,
     * isSingleEdit is false, and the text listener falls to its else branch with a 16-character
     * counter.
     */
    private var mType: Int? = TYPE_NICKNAME
    /**
     * This is read from CacheUtil in onCreate and may be null. If it is, every mUserEntity?.x
     * assignment in the success lambdas is skipped and the init methods call setText(null).
     */
    var mUserEntity: UserEntity? = null

    /**
     * This is created lazily, so only the university type, which attaches it to schoolList and
     * fills it from the text listener, ever builds it.
     */
    private val mSchoolAdapter by lazy { SchoolAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // TYPE_NICKNAME is used only when arguments exist but lack KEY_TYPE.
        mType = arguments?.getInt(KEY_TYPE, TYPE_NICKNAME)
        mUserEntity = CacheUtil.getUser()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_edit
    }

    override fun getStatusBarColor(): Int {
        return R.color.white
    }

    override fun getStatusBarDarkFont(): Boolean {
        return true
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // There is one branch per type constant. An unknown value runs none of them, leaving the
        // layout's own title, hint and text.
        when (mType) {
            TYPE_NICKNAME -> {
                initNickname()
            }
            TYPE_MOTTO -> {
                initMotto()
            }
            TYPE_ONE_SENTENCE_INTRODUCTION -> {
                initOneSentenceIntroduction()
            }
            TYPE_POSITION -> {
                initPosition()
            }
            TYPE_UNIVERSITY -> {
                initUniversity()
            }
            TYPE_LIVE -> {
                initLive()
            }
            TYPE_INDUSTRY -> {
                initIndustry()
            }
        }

        // The init methods above run before the text listener is added below. So their setText
        // calls do not fire it, which is why each init method writes its own initial counter text.
        binding?.apply {
            // When isSingleEdit is true, meaning the five types other than nickname and
            // one-sentence introduction, the field becomes multi-line and multiplyGroup is shown.
            // Otherwise it is single-line and singleGroup is shown.
            if (isSingleEdit()) {
                userEditText.maxLines = Int.MAX_VALUE
                userEditText.isSingleLine = false
                singleGroup.visibility = View.GONE
                multiplyGroup.visibility = View.VISIBLE
            } else {
                singleGroup.visibility = View.VISIBLE
                multiplyGroup.visibility = View.GONE
                userEditText.maxLines = 1
                userEditText.isSingleLine = true
            }

            // Clearing the text fires the text listener, so the counter drops to zero and the
            // confirm button is disabled for every type.
            userEditClear.setOnClickListener {
                Tracker.onClick(it)
                userEditText.text.clear()
            }

            initListenerEvent(userEditText)
            leftTitle.setOnClickListener(this@UserEditFragment)
            editOk.setOnClickListener(this@UserEditFragment)

            // This is bound to viewLifecycleOwner, so results that arrive after the view is
            // destroyed are not delivered. The progress dialog is hidden on both branches.
            viewModel.changeUserInfoLiveData.observe(viewLifecycleOwner, Observer {
                if (it.isSuccess()) {
                    // This caches mUserEntity, which holds the new value only once the success lambda
                    // given to changeUserInfo has set it.
                    CacheUtil.setUser(mUserEntity)
                    hideProgressDialog()
                    activity?.onBackPressed()
                } else {
                    hideProgressDialog()
                    showToast(it.message)
                }
            })
        }
    }

    /**
     * The same five types also use userMottoLen as their counter in the text listener and in their
     * init methods.
     */
    private fun isSingleEdit(): Boolean {
        return mType == TYPE_MOTTO || mType == TYPE_UNIVERSITY || mType == TYPE_POSITION || mType == TYPE_LIVE || mType == TYPE_INDUSTRY
    }

    /**
     * Focus and the soft keyboard are requested 200 ms after setup rather than at once.
     */
    private fun initListenerEvent(editText: EditText) {
        postDelay(200) {
            editText.requestFocus()
            editText.showKeyBoardExt()
        }

        editText.addTextChangedListener {
            val maxCharNum: Int
            when (mType) {
                TYPE_NICKNAME -> {
                    val description = editText.text
                    // The button is enabled only when the text is non-empty and its trimmed form
                    // differs from the stored value. For example, with the stored name "Tom",
                    // typing "Tom " trims to "Tom" and disables the button. The emptiness check
                    // uses the untrimmed text.
                    setEditOkIsEnabled(description.isNotEmpty() && !TextUtils.equals(description.trim(), mUserEntity?.name))
                    // This must match the CharLengthFilter(7) set in initNickname, or the counter
                    // and the filter disagree. The same holds for 500 with initMotto, 8 with
                    // initOneSentenceIntroduction and 16 with the other init methods.
                    maxCharNum = 7
                }
                TYPE_MOTTO -> {
                    val description = editText.text
                    setEditOkIsEnabled(description.isNotEmpty() && !TextUtils.equals(description.trim(), mUserEntity?.introduce))
                    maxCharNum = 500
                }
                TYPE_ONE_SENTENCE_INTRODUCTION -> {
                    val description = editText.text
                    setEditOkIsEnabled(description.isNotEmpty() && !TextUtils.equals(description.trim(), mUserEntity?.one_sentence_introduction))
                    maxCharNum = 8
                }
                else -> {
                    // Position, university, residence and industry enable the button for any
                    // non-empty text, even when it equals the current value.
                    setEditOkIsEnabled(editText.length() > 0)
                    maxCharNum = 16
                }
            }
            val ttText = if ((mType == TYPE_NICKNAME || mType == TYPE_ONE_SENTENCE_INTRODUCTION)) {
                binding?.userEditLen
            } else {
                binding?.userMottoLen
            }
            // The counter uses CharLengthFilter.calculateLength, the same measure as the input
            // filters, rather than String.length.
            val length: Int = CharLengthFilter.calculateLength(editText.text)
            val rules: String = editText.resources.getString(R.string.user_edit_length, length, maxCharNum)

            // Highlight the current length, i.e. the part before the '/'
            val index = rules.indexOf('/')
            val builder = SpannableString(rules)
            // The span runs from 0 to the index of '/'. For example, a formatted "3/7" has '/' at
            // index 1, so only "3" is colored.
            builder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        BaseApplication.getMApplication(), R.color.common_green_theme
                    )
                ), 0, index, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            ttText?.text = builder

            if (mType == TYPE_UNIVERSITY) {
                // Suggestions are looked up from the full current text on every change, including
                // changes made by getSchoolName.
                val localSchool = LocalSchoolManager.getLocalSchool(it.toString())
                mSchoolAdapter.setList(localSchool)
            }
        }
    }

    private fun setEditOkIsEnabled(isEnabled: Boolean) {
        binding?.editOk?.isEnabled = isEnabled
    }

    private fun initNickname() {
        binding?.apply {
            userNameInfo.visibility = View.VISIBLE
            leftTitle.text = resources.getString(R.string.user_edit_title, resources.getString(R.string.setting_nickname))
            userEditText.setHint(R.string.setting_nickname)
            userEditText.setText(mUserEntity?.name)
            // Nickname is the only type with a BlankFilter. Both filters are used as anonymous
            // subclasses.
            userEditText.filters = arrayOf(object : CharLengthFilter(7) {}, object : BlankFilter() {})
            // The counter is written here because setText above ran before the text listener
            // existed.
            userEditLen.text = resources.getString(R.string.user_edit_length, CharLengthFilter.calculateLength(mUserEntity?.name), 7)
        }
    }

    private fun initMotto() {
        binding?.apply {
            leftTitle.text = resources.getString(R.string.user_edit_title, resources.getString(R.string.setting_motto))
            userEditText.setHint(R.string.setting_motto)
            userEditText.setText(mUserEntity?.introduce)
            userEditText.filters = arrayOf(object : CharLengthFilter(500) {})
            // Only the motto type hides the clear button.
            userEditClear.visibility = View.GONE
            userMottoLen.text = resources.getString(R.string.user_edit_length, CharLengthFilter.calculateLength(mUserEntity?.introduce), 500)
        }
    }

    private fun initOneSentenceIntroduction() {
        binding?.apply {
            // Unlike nickname and motto, this title is the plain field label and is not formatted
            // through user_edit_title.
            leftTitle.text = getStringExtra(R.string.setting_one_sentence_introduction)
            userEditText.setHint(getStringExtra(R.string.setting_one_sentence_introduction))
            userEditText.setText(mUserEntity?.one_sentence_introduction)
            userEditText.filters = arrayOf(object : CharLengthFilter(8) {})
            userEditLen.text = resources.getString(R.string.user_edit_length, CharLengthFilter.calculateLength(mUserEntity?.one_sentence_introduction), 8)
        }
    }

    private fun initPosition() {
        binding?.apply {
            leftTitle.text = getStringExtra(R.string.setting_career_experience)
            userEditText.setHint(getStringExtra(R.string.setting_career_experience))
            userEditText.setText(mUserEntity?.position)
            userEditText.filters = arrayOf(object : CharLengthFilter(16) {})
            userMottoLen.text = resources.getString(R.string.user_edit_length, CharLengthFilter.calculateLength(mUserEntity?.position), 16)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initUniversity() {
        binding?.apply {
            // Tapping a school calls getSchoolName, which rewrites the field and, through the text
            // listener, re-queries the suggestions.
            mSchoolAdapter.setSchoolNameListener(this@UserEditFragment)
            leftTitle.text = getStringExtra(R.string.setting_educational_experience)
            userEditText.setHint(getStringExtra(R.string.setting_educational_experience))
            userEditText.setText(mUserEntity?.university)
            userEditText.filters = arrayOf(object : CharLengthFilter(16) {})
            userMottoLen.text = resources.getString(R.string.user_edit_length, CharLengthFilter.calculateLength(mUserEntity?.university), 16)

            schoolList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            schoolList.adapter = mSchoolAdapter

            // This returns false so the touch is not consumed. The list still scrolls and handles
            // item taps, while the keyboard is hidden on any touch.
            schoolList.setOnTouchListener { _, _ ->
                userEditText.hideKeyBoardExt()
                false
            }
        }
    }

    private fun initLive() {
        binding?.apply {
            leftTitle.text = getStringExtra(R.string.setting_current_residence)
            userEditText.setHint(getStringExtra(R.string.setting_current_residence))
            userEditText.setText(mUserEntity?.live)
            userEditText.filters = arrayOf(object : CharLengthFilter(16) {})
            userMottoLen.text = resources.getString(R.string.user_edit_length, CharLengthFilter.calculateLength(mUserEntity?.live), 16)
        }
    }

    private fun initIndustry() {
        binding?.apply {
            leftTitle.text = getStringExtra(R.string.setting_current_industry)
            userEditText.setHint(getStringExtra(R.string.setting_current_industry))
            userEditText.setText(mUserEntity?.industry)
            userEditText.filters = arrayOf(object : CharLengthFilter(16) {})
            userMottoLen.text = resources.getString(R.string.user_edit_length, CharLengthFilter.calculateLength(mUserEntity?.industry), 16)
        }
    }

    override fun onClick(view: View?) {
        Tracker.onClick(view)
        binding?.let { binding ->
            when (view?.id) {
                R.id.edit_ok -> {
                    binding.apply {
                        // This check uses the untrimmed text, so text made only of spaces passes
                        // it and is trimmed to an empty string before it is sent.
                        if (userEditText.text.isNullOrEmpty()) {
                            showToast(R.string.edittext_null_or_empty)
                            return
                        }
                        // Text matched by checkChangeName is rejected before any progress
                        // dialog or request.
                        if (ShuoConst.checkChangeName.contains(userEditText.text.toString())) {
                            showToast(R.string.edittext_no_contains_tip)
                            return
                        }
                        // The dialog shown here is hidden only by the changeUserInfo observer in
                        // initView.
                        showProgressDialog()
                        // Each branch sends only its own named argument, trimmed. The success
                        // lambda writes the same trimmed value into mUserEntity, which the
                        // observer then caches. A null or unknown mType sends no request, but the
                        // progress dialog has already been shown.
                        when (mType) {
                            TYPE_NICKNAME -> {
                                val name = userEditText.text.toString().trim()
                                viewModel.changeUserInfo(name = name, success = {
                                    mUserEntity?.name = name
                                })
                            }
                            TYPE_MOTTO -> {
                                val motto = userEditText.text.toString().trim()
                                viewModel.changeUserInfo(introduce = motto, success = {
                                    mUserEntity?.introduce = motto
                                })
                            }
                            TYPE_ONE_SENTENCE_INTRODUCTION -> {
                                val oneSentence = userEditText.text.toString().trim()
                                viewModel.changeUserInfo(one_sentence_introduction = oneSentence, success = {
                                    mUserEntity?.one_sentence_introduction = oneSentence
                                })
                            }
                            TYPE_POSITION -> {
                                val position = userEditText.text.toString().trim()
                                viewModel.changeUserInfo(position = position, success = {
                                    mUserEntity?.position = position
                                })
                            }
                            TYPE_UNIVERSITY -> {
                                val university = userEditText.text.toString().trim()
                                viewModel.changeUserInfo(university = university, success = {
                                    mUserEntity?.university = university
                                })
                            }
                            TYPE_LIVE -> {
                                val location = userEditText.text.toString().trim()
                                viewModel.changeUserInfo(live = location, success = {
                                    mUserEntity?.live = location
                                })
                            }
                            TYPE_INDUSTRY -> {
                                val occupation = userEditText.text.toString().trim()
                                viewModel.changeUserInfo(industry = occupation, success = {
                                    mUserEntity?.industry = occupation
                                })
                            }
                        }
                    }
                }
                // The title view doubles as the back button.
                R.id.leftTitle -> {
                    activity?.onBackPressed()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // This hides the soft keyboard whenever the fragment pauses, including when it leaves
        // after a successful save.
        view?.hideKeyBoardExt()
    }

    companion object {
        /**
         * These values are passed through newInstance and matched in initView, initListenerEvent,
         * isSingleEdit and onClick. A new type needs a branch in each of these places.
         */
        const val TYPE_NICKNAME = 0   //昵称
        const val TYPE_MOTTO = 1
        const val TYPE_ONE_SENTENCE_INTRODUCTION = 2   //一句话介绍
        const val TYPE_POSITION = 3   //职位经历
        const val TYPE_UNIVERSITY = 4 //大学
        const val TYPE_LIVE = 5       //居住地
        const val TYPE_INDUSTRY = 6   //当前行业

        private const val KEY_TYPE = "key_type"

        /**
         * The type is stored in the arguments bundle so that onCreate can read it again when the
         * fragment is recreated.
         */
        fun newInstance(type: Int): UserEditFragment {
            val fragment = UserEditFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This is called by SchoolAdapter when a school is chosen. The set text goes through the
     * field's length filter.
     */
    override fun getSchoolName(name: String) {
        binding?.userEditText?.setText(name)
    }

    /**
     * This does nothing. The user data comes from the cache in onCreate.
     */
    override fun lazyLoadData() {
    }

}
