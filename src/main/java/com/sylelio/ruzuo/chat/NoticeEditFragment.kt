/*
 * Edits a chat room's notice in a full-screen fragment and sends it to the room through the view
 * model. The existing notice text and the room id come from the arguments that newInstance builds.
 * The save button stays grey while the text still equals the original and turns green once it
 * differs. Saving unchanged text only shows a toast. Saving empty text asks for confirmation
 * first. Any other text is sent straight away. A successful save closes the screen.
 */
package com.sylelio.ruzuo.chat

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import com.base.library.base.BaseFragment
import com.base.library.base.CoreActivity
import com.base.library.util.CharLengthFilter
import com.base.library.util.UMTranceManager
import com.base.library.util.addTextChangedListener
import com.base.library.util.hideInputMethod
import com.base.library.util.postDelay
import com.base.library.util.publicDialog
import com.base.library.util.showKeyBoardExt
import com.base.library.util.toast
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.chat.vm.ChatingRoomViewModel
import com.sylelio.ruzuo.databinding.FragmentNoticeeditBinding

class NoticeEditFragment : BaseFragment<ChatingRoomViewModel, FragmentNoticeeditBinding>() {
    /**
     * Holds the notice text at open time; both the save check and the text watcher compare against
     * it.
     */
    var name: String? = ""
    private var room_id: String = ""
    override fun getLayoutId() = R.layout.fragment_noticeedit

    override fun initView(view: View, savedInstanceState: Bundle?) {
        updateStatusBar()
        name = arguments?.getString(NOTICEEDIT_KEY, "")
        room_id = arguments?.getString(NOTICEEDIT_ID, "").toString()
        binding?.run {
            // Runs before saveEt.setText(name) below, so the watchers also fire for the preset
            // text: the counter replaces "0/500" with the real length and the button stays grey.
            initListenerEvent(saveEt)
            if (name.isNullOrEmpty()) {
                // notFl is shown only when there is an existing notice to edit.
                notFl.visibility = View.GONE
            } else {
                notFl.visibility = View.VISIBLE
                saveEt.setText(name)
            }
            saveTv.setTextColor(getComAppColor(R.color.c999999))
            cancelTv.setOnClickListener {
                popAll()
            }
            saveTv.setOnClickListener {
                if (saveEt.text.toString() == name) {
                    "内容没有修改".toast()
                } else if (saveEt.text.isNullOrEmpty())
                    // Empty text clears the notice, so ask for confirmation first
                    requireContext().publicDialog("确定清除公告么", "", {
                        roomNotice()
                    })
                else {
                    roomNotice()
                }
            }
        }

    }

    override fun getStatusBarDarkFont(): Boolean {
        return true
    }

    override fun getStatusBarColor(): Int {
        return R.color.white
    }


    override fun onDestroy() {
        hideInputMethod(requireActivity())
        super.onDestroy()
    }

    fun roomNotice() {
        hideInputMethod(requireActivity())
        // Hides the keyboard before the repeated-tap check, so even an ignored tap closes the
        // keyboard.
        if (isFastClick())
            return
        showProgressDialog()
        // Sends whatever is in the box, including an empty string once the clear dialog is
        // confirmed; the failure callback only hides the progress dialog and leaves the screen
        // open.
        viewModel.roomNotice(room_id, binding?.saveEt?.text.toString(), {
            // Reports "room_notice_create" only when there was no earlier notice, so editing an
            // existing notice is not reported.
            if (name.isNullOrEmpty())
                UMTranceManager.getInstance().getMobAgent("room_notice_create")
            hideProgressDialog()
            "公告发布成功".toast()
            popAll()
        }) { t, b ->
            hideProgressDialog()
        }
    }

    private fun initListenerEvent(editText: EditText) {
        // CharLengthFilter caps input at 500 by its own measure; the counter uses
        // CharLengthFilter.calculateLength, so both use the same count.
        editText.filters = arrayOf<InputFilter>(object : CharLengthFilter(500) {})
        binding?.editLen?.setText("0/${500}")
        // Delayed by 200 ms, then focuses the box, opens the keyboard and puts the cursor after
        // any preset text.
        postDelay(200L) {
            editText.requestFocus()
            editText.showKeyBoardExt()
            editText.setSelection(editText.text.length)
        }
        editText.addTextChangedListener(onTextChanged = { s, start, count, after ->
            if (s.toString() == name) {
                binding?.saveTv?.setTextColor(getComAppColor(R.color.c999999))
            } else {
                binding?.saveTv?.setTextColor(getComAppColor(R.color.c3a8867))
            }
        }, afterTextChanged = {
            val count = editText.resources.getString(
                R.string.user_edit_length,
                CharLengthFilter.calculateLength(editText.text),
                500,
            )
            binding?.editLen?.setText(count)
        })

    }

    companion object {
        val NOTICEEDIT_KEY = "NOTICEEDIT_KEY"
        val NOTICEEDIT_ID = "NOTICEEDIT_ID"
        fun newInstance(context: Context, room_id: String, name: String? = "") {
            val bundle = Bundle()
            // An empty or null name is left out of the bundle, so initView reads it back as ""
            // through the getString default.
            if (!name.isNullOrEmpty())
                bundle.putString(NOTICEEDIT_KEY, name)
            bundle.putString(NOTICEEDIT_ID, room_id)
            // The screen is launched through CoreActivity with this bundle instead of being added
            // to a fragment manager here.
            CoreActivity.newInstance(context, NoticeEditFragment::class.java, bundle)
        }
    }
}
