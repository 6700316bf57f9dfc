/*
 * Collects an avatar, a nickname and a gender during login and submits them through LoginVm.
 * initView fills the form from the cached user, wires the click and text listeners, and observes
 * the upload and profile-change results. A picked photo flows from onActivityResult through
 * compression to uploadAvatar, whose success stores the server src in mAvatar. The next button
 * runs createUser, which sends nickname, mAvatar and a sex code and writes them back to the cached
 * user. The isPerfect argument is read in onCreate, before initView, and when true it hides the
 * back button and consumes back presses.
 */
package com.cydalor.login.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.base.library.base.entity.UserEntity
import com.base.library.navigation.FragmentHelper
import com.base.library.net.utils.CacheUtil
import com.base.library.util.BlankFilter
import com.base.library.util.CharLengthFilter
import com.base.library.util.UMTranceManager
import com.base.library.util.doPictureCompress
import com.base.library.util.hideKeyBoardExt
import com.base.library.util.openAvatarPermission
import com.base.library.util.postDelay
import com.base.library.util.showKeyBoardExt
import com.bytedance.applog.tracker.Tracker
import com.cydalor.login.LoginBaseFragment
import com.cydalor.login.R
import com.cydalor.login.databinding.FragmentUserInitBinding
import com.cydalor.login.vm.LoginVm
import com.zhihu.matisse.internal.ui.widget.CropImageView
import java.io.File

class UserInitFragment : LoginBaseFragment<LoginVm, FragmentUserInitBinding>(), View.OnClickListener, TextWatcher {

    /**
     * Set from the fragment arguments in onCreate; when true, back navigation is disabled.
     */
    private var isPerfect: Boolean = false
    /**
     * The compressed local photo from the last pick; it stays null until onActivityResult receives
     * a file and is cleared in onDestroyView.
     */
    var imageFile: File? = null
    private var mUserEntity: UserEntity? = null
    /**
     * Either the cached portrait or the src returned by a successful upload; it is sent to
     * changeUserInfo as is, null included.
     */
    var mAvatar: String? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            mUserEntity = CacheUtil.getUser()
            loginBack.setOnClickListener(this@UserInitFragment)
            loginWoman.setOnClickListener(this@UserInitFragment)
            loginMan.setOnClickListener(this@UserInitFragment)
            loginTelBtn.setOnClickListener(this@UserInitFragment)
            loginProfile.setOnClickListener(this@UserInitFragment)

            mUserEntity?.run {
                run {
                    if (portrait.isNullOrEmpty().not()){
                        loginProfile.setImage(portrait)
                        mAvatar = portrait
                    }
                    if (name.isNullOrEmpty().not()) {
                        loginNickname.setText(name)
                    }
                    if (sex.isNullOrEmpty().not()) {
                        // A code of "2" selects woman and any other non-empty code selects man,
                        // matching the codes that createUser sends.
                        if (sex == "2") {
                            checkWoman(true)
                        } else {
                            checkWoman(false)
                        }
                    }
                }
            }

            when (isPerfect) {
                true -> loginBack.visibility = View.GONE
                else -> loginBack.visibility = View.VISIBLE
            }
            loginProfile.setImageType(R.mipmap.ic_photo_enter)
            loginNickname.addTextChangedListener(this@UserInitFragment)
            // The 300 ms delay lets focus and the keyboard arrive after the layout has settled.
            postDelay(300) {
                loginNickname.requestFocus()
                loginNickname.showKeyBoardExt()
            }
            // Nickname is limited to 7 characters and may not contain blanks
            loginNickname.filters = arrayOf(object : CharLengthFilter(7) {}, object : BlankFilter() {})

            // On success the preview shows the local file that onActivityResult set before
            // uploadAvatar, while imageFile still holds it.
            viewModel.uploadAvatarLiveData.observe(viewLifecycleOwner) { data ->
                if (data.isSuccess) {
                    // If the response carries no data, mAvatar becomes null even though the
                    // preview still shows the local file.
                    mAvatar = data.data?.src
                    imageFile?.let { loginProfile.setImage(it.absolutePath) }
                    hideProgressDialog()
                } else {
                    hideProgressDialog()
                    showToast(data.message)
                    // Only the preview is reset; imageFile keeps its value, so checkImageFile
                    // still counts it when the button state is rechecked.
                    loginProfile.setImage(R.mipmap.ic_default_user_avatar)
                    checkButtonStatus()
                }
            }

            viewModel.changeUserInfoLiveData.observe(viewLifecycleOwner) { data ->
                hideProgressDialog()
                if (data.isSuccess) {
                    // Moves on to the introduction step only after the server has accepted the
                    // profile.
                    present(UserIntroductionFragment())
                } else {
                    showToast(data.message)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        Tracker.onClick(v)
        when (v?.id) {
            R.id.login_back -> activity?.onBackPressed()
            R.id.login_profile -> {
                // Request code 100 must match the check in onActivityResult, or the picked image
                // is ignored.
                openAvatarPermission(activity as AppCompatActivity, 100, true, cropStyle = CropImageView.Style.RECTANGLE)
            }
            R.id.login_woman -> {
                checkWoman(true)
            }
            R.id.login_man -> {
                checkWoman(false)
            }

            R.id.login_tel_btn -> {
                createUser()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Every branch returns true, so the back press is always consumed. With isPerfect nothing
        // happens; otherwise a single back-stack entry finishes the activity, and deeper stacks
        // pop to the root.
        when (isPerfect) {
            true -> return true
            else -> if (parentFragmentManager.backStackEntryCount == 1) {
                activity?.finish()
            } else {
                popToRoot(false)
            }
        }
        return true
    }


    /**
     * The flag true means woman. The two boxes are set as opposites so that exactly one stays
     * checked, and the button state is then rechecked.
     */
    private fun checkWoman(sex: Boolean) {
        UMTranceManager.getInstance().getMobAgent("login_bio_gender", if (sex) "女" else "男")
        binding?.run {
            loginWoman.isChecked = sex
            loginMan.isChecked = !sex
            loginNickname.hideKeyBoardExt()
        }
        checkButtonStatus()
    }

    override fun afterTextChanged(s: Editable?) {
        checkButtonStatus()
    }

    fun checkButtonStatus() {
        binding?.run {
            // The button needs all three inputs. For example, a nickname of three spaces is not
            // empty but is blank, so the button stays disabled.
            loginTelBtn.isEnabled =
                checkImageFile() && (loginNickname.text.isNotEmpty() && loginNickname.text.isBlank().not()) && (loginMan.isChecked || loginWoman.isChecked)
        }
    }

    /**
     * A picked file with a non-blank path counts first; otherwise the result depends only on
     * whether the cached user already had a portrait.
     */
    private fun checkImageFile(): Boolean {
        if ((imageFile?.absolutePath.isNullOrBlank().not()) && (imageFile?.absolutePath?.isNotEmpty() == true)) {
            return true
        }
        if (mUserEntity?.portrait.isNullOrEmpty()) {
            return false
        } else {
            return true
        }
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Shows a toast naming the first missing field; a null binding also yields false.
     */
    private fun checkInfoNotEmpty(): Boolean {
        binding?.run {
            if (loginNickname.text.isNullOrBlank()) {
                showToast("请输入昵称")
                return false
            } else if (loginWoman.isChecked.not() && loginMan.isChecked.not()) {
                showToast("请选择性别")
                return false
            }
            return true
        }
        return false
    }

    private fun createUser() {
        UMTranceManager.getInstance().getMobAgent("login_bio_next")
        binding?.run {
            if (checkInfoNotEmpty()) {
                showProgressDialog()
                // Man maps to "1" and woman to "2", the same mapping initView uses when reading
                // the cached sex.
                val binary = if (loginMan.isChecked) "1" else "2"
                // The callback copies the submitted values into the cached user. If no user is
                // cached, the setters are skipped and setUser receives null.
                viewModel.changeUserInfo(loginNickname.text.toString().trim(), mAvatar, binary) {
                    val user = CacheUtil.getUser()
                    user?.name = loginNickname.text.toString().trim()
                    user?.sex = binary
                    user?.portrait = mAvatar
                    CacheUtil.setUser(user)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 100 with RESULT_OK is handled, so a cancelled pick leaves the form
        // unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                showProgressDialog("上传头像中...")
                // When the compressed file is null, imageFile keeps any earlier pick, and the
                // check below then decides whether that earlier file is shown and uploaded again.
                data.doPictureCompress { file ->
                    if (file == null) {
                        hideProgressDialog()
                        showToast("图片未找到")
                    } else {
                        imageFile = file
                    }
                    if (imageFile != null && checkImageFile()) {
                        binding?.loginProfile?.setImage(imageFile!!.absolutePath)
                        // The progress dialog stays open until the uploadAvatarLiveData observer
                        // hides it.
                        viewModel.uploadAvatar(imageFile!!)
                    } else {
                        hideProgressDialog()
                        showToast("图片未找到")
                    }
                    checkButtonStatus()
                }
            } else {
                hideProgressDialog()
                showToast("图片未找到")
            }
        }
    }

    override fun getStatusBarColor(): Int {
        return R.color.white
    }

    override fun getStatusBarDarkFont(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the file means a recreated view counts only the cached portrait until a new
        // photo is picked.
        imageFile = null
    }

    companion object {
        private const val kEY_PERFECT_USER_INFO = "kEY_PERFECT_USER_INFO"
        /**
         * Stores isPerfect in the arguments bundle, where onCreate reads it back under the same
         * key.
         */
        fun newInstance(isPerfect: Boolean = false): UserInitFragment {
            return UserInitFragment().also {
                val arguments = FragmentHelper.getArguments(it)
                arguments.putBoolean(kEY_PERFECT_USER_INFO, isPerfect)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            isPerfect =
                getBoolean(kEY_PERFECT_USER_INFO, false)
        }
    }
}
