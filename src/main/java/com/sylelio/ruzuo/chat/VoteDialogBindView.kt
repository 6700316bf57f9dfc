/*
 * Binds the two-option vote dialog to the fragment that owns the vote. Each option field gets a
 * length filter capped at 8 and a live counter, and Save is enabled only while both trimmed fields
 * hold text. On Save, the trimmed texts go to the fragment as two VoteOptions and the dialog is
 * dismissed. Fields are pre-filled from the fragment's stored options last, so the listeners
 * refresh the counters and Save state for that initial text.
 */
package com.sylelio.ruzuo.chat

import android.view.View
import com.base.library.base.entity.VoteOptions
import com.base.library.util.CharLengthFilter
import com.base.library.util.addTextChangedListener
import com.base.library.util.color
import com.base.library.util.showKeyBoardExt
import com.base.library.view.dialog.CustomDialog
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.databinding.DialogVoteBinding

class VoteDialogBindView(private val fragment: ChatRoomReservationFragment) : CustomDialog.OnBindView {

    override fun onBind(dialog: CustomDialog, view: View) {
        val binding = DialogVoteBinding.bind(view)
        binding.voteClose.setOnClickListener(ChatRoomReservationFragmentVoteDialogClick(this, dialog))
        binding.voteSave.setOnClickListener {
            // Only surrounding whitespace is removed, and Save cannot be pressed while either
            // trimmed field is empty.
            val options = VoteOptions(option = binding.voteEt1.text.trim().toString())
            val options2 = VoteOptions(option = binding.voteEt2.text.trim().toString())

            fragment.voteText(options, options2)
            dialog.doDismiss()
        }

        // Assigning the array replaces any filters the layout set, leaving only the 8-length cap.
        binding.voteEt1.filters = arrayOf(VoteOptionFirstFilter(8))
        binding.voteEt2.filters = arrayOf(VoteOptionSecondFilter(8))

        // The 500 ms delay gives the dialog time to show before the keyboard is opened on the
        // first field.
        binding.voteEt1.postDelayed({
            binding.voteEt1.showKeyBoardExt()
            binding.voteEt1.requestFocus()
        }, 500)
        // The counter shows the length as CharLengthFilter measures it. For example, "ab" and "
        // " leave Save disabled in grey, because the second field trims to empty.
        binding.voteEt1.addTextChangedListener(onTextChanged = { _, _, _, _ ->
            binding.voteTv1.text = "${CharLengthFilter.calculateLength(binding.voteEt1.text)}/8"
            if (binding.voteEt1.text.trim().isNotEmpty() && binding.voteEt2.text.trim().isNotEmpty()) {
                binding.voteSave.isEnabled = true
                binding.voteSave.setTextColor(fragment.color(R.color.c3a8867))
            } else {
                binding.voteSave.isEnabled = false
                binding.voteSave.setTextColor(fragment.color(R.color.font_blackBBB))
            }
        })
        // Repeats the first field's enable rule so that editing either field updates Save.
        binding.voteEt2.addTextChangedListener(onTextChanged = { _, _, _, _ ->
            binding.voteTv2.text = "${CharLengthFilter.calculateLength(binding.voteEt2.text)}/8"
            if (binding.voteEt1.text.trim().isNotEmpty() && binding.voteEt2.text.trim().isNotEmpty()) {
                binding.voteSave.isEnabled = true
                binding.voteSave.setTextColor(fragment.color(R.color.c3a8867))
            } else {
                binding.voteSave.isEnabled = false
                binding.voteSave.setTextColor(fragment.color(R.color.font_blackBBB))
            }
        })

        // A null stored option leaves the field empty. Setting text here fires the listeners
        // above, which sync the counters and the Save button.
        binding.voteEt1.setText(fragment.voteOptions1?.option)
        binding.voteEt2.setText(fragment.voteOptions2?.option)
    }
}
