/*
 * A two-option poll widget that first shows two vote buttons and switches to a results row with
 * proportional bars once any option reports a positive is_voted. setOptions stores the options and
 * room id, then renders through setView. A button click calls voteBtn, whose success response goes
 * to onChanged to merge totals and redraw, and is also posted on the "EVENT_VOTE" bus. Any tap on
 * the results runs updateVote, which asks for confirmation before voting again. Only the first two
 * options are read, by index.
 */
package com.base.library.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.base.library.R
import com.base.library.base.entity.VoteOptions
import com.base.library.base.entity.VoteOptionsBean
import com.base.library.net.ApiServiceManager
import com.base.library.util.dp2px
import com.base.library.util.loge
import com.base.library.util.onRequest
import com.base.library.util.publicDialog
import com.base.library.util.setCompoundDrawablesExt
import com.base.library.util.toast
import com.jeremyliao.liveeventbus.LiveEventBus

class VoteView : ConstraintLayout {
    private lateinit var voteGroup: Group
    private lateinit var voteBtn1: TextView
    private lateinit var voteBtn2: TextView
    private lateinit var voteGroup2: Group
    private lateinit var voteView1: View
    private lateinit var voteView2: View
    private lateinit var voteTv1: TextView
    private lateinit var voteTv2: TextView
    private lateinit var voteFl1: View
    private lateinit var voteFl2: View
    /**
     * Replaced as a whole by setOptions. Rendering and clicks read only entries 0 and 1.
     */
    private var options: ArrayList<VoteOptions> = arrayListOf()
    /**
     * Sent with every vote request. It stays empty unless setOptions is given a room id.
     */
    private var room_id = ""

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context) : this(context, null)


    private fun init() {
        inflate(context, R.layout.view_vote, this)
        voteGroup = findViewById(R.id.vote_group)
        voteGroup2 = findViewById(R.id.vote_group2)
        voteBtn1 = findViewById(R.id.vote_btn1)
        voteBtn2 = findViewById(R.id.vote_btn2)
        voteTv1 = findViewById(R.id.vote_tv1)
        voteTv2 = findViewById(R.id.vote_tv2)
        voteView1 = findViewById(R.id.vote_view1)
        voteView2 = findViewById(R.id.vote_view2)
        voteFl1 = findViewById(R.id.vote_fl1)
        voteFl2 = findViewById(R.id.vote_fl2)

        // Indexes options directly, so a click before setOptions has supplied two entries throws.
        voteBtn1.setOnClickListener {
            voteBtn(options[0])
        }
        voteBtn2.setOnClickListener {
            voteBtn(options[1])
        }
        voteView1.setOnClickListener {
            updateVote()
        }
        // The second bar and both frames forward to voteView1, so every tap on the results ends in
        // updateVote.
        voteView2.setOnClickListener {
            voteView1.performClick()
        }
        voteFl1.setOnClickListener {
            voteView1.performClick()
        }
        voteFl2.setOnClickListener {
            voteView1.performClick()
        }
    }

    /**
     * Finds the activity either as the context itself or as the base context of one
     * ContextThemeWrapper. Any other context gives null, and then updateVote does nothing.
     */
    fun getActivity(): AppCompatActivity? {
        return when (context) {
            is AppCompatActivity -> context as AppCompatActivity
            is ContextThemeWrapper -> {
                val ctx1: ContextThemeWrapper = context as ContextThemeWrapper
                if (ctx1.baseContext is AppCompatActivity) ctx1.baseContext as AppCompatActivity else null
            }
            else -> null
        }
    }

    fun setOptions(opt: List<VoteOptions>?, room_id: String = "") {
        // A list with fewer than two entries is ignored, and the previous options and room id are
        // kept.
        if (!opt.isNullOrEmpty() && opt.size >= 2) {
            this.room_id = room_id
            options = arrayListOf()
            options.addAll(opt)
            setView()
        }
    }

    fun setView() {
        // A non-numeric is_voted counts as 0, so only a positive number switches the view to
        // results.
        val list = options.filter {
            (it.is_voted.toIntOrNull() ?: 0) > 0
        }
        if (list.isEmpty()) {
            voteGroup.visibility = View.VISIBLE
            voteGroup2.visibility = View.GONE
            voteBtn1.text = options[0].option
            voteBtn2.text = options[1].option
        } else {
            val allCount = options[0].total + options[1].total
            voteGroup.visibility = View.GONE
            voteGroup2.visibility = View.VISIBLE
            // Integer percentages are truncated. For example, totals 1 and 199 give 100/200 = 0
            // and 199*100/200 = 99.
            var count1 = options[0].total * 100 / allCount
            var count2 = options[1].total * 100 / allCount
            // A non-zero total that rounds to 0% is raised to 1%, so in the example above the
            // counts become 1 and 99.
            if (count1 < 1 && options[0].total > 0) {
                count1 = 1
                count2 = 99
            } else if (count2 < 1 && options[1].total > 0) {
                count1 = 99
                count2 = 1

            }
            if ((options[0].is_voted.toIntOrNull() ?: 0) > 0) {
                voteTv1.setCompoundDrawablesExt(R.drawable.vote_select1, 0)
            } else {
                voteTv1.setCompoundDrawablesExt(0, -1)
            }
            voteTv1.text = "${options[0].option} ${options[0].total}票"
            if ((options[1].is_voted.toIntOrNull() ?: 0) > 0) {
                voteTv2.setCompoundDrawablesExt(R.drawable.vote_select1, 0)
            } else {
                voteTv2.setCompoundDrawablesExt(0, -1)
            }
            voteTv2.text = "${options[1].option} ${options[1].total}票"
            // Each bar weight has a floor of 10, so 1/99 becomes 10/90. Totals 3 and 7 give 30/70,
            // which is unchanged.
            if (count1 < 10) {
                count1 = 10
                count2 = 90
            } else if (count2 < 10) {
                count1 = 90
                count2 = 10
            }
            // A zero width with weights splits the row count1:count2 between two 5dp-high bars,
            // with a 5dp gap before the second.
            val params = LinearLayout.LayoutParams(0, dp2px(5), count1.toFloat())
            voteView1.layoutParams = params

            val params2 = LinearLayout.LayoutParams(0, dp2px(5), count2.toFloat())
            params2.leftMargin = dp2px(5)
            voteView2.layoutParams = params2
        }
    }

    fun updateVote() {
        val activity = getActivity() ?: return
        // Offers the first option whose id differs from its own is_voted string. If no option
        // matches, no dialog is shown.
        val option = options.find { it.id != it.is_voted }
        if (option != null) {
            activity.publicDialog(
                "想要更改你的投票么",
                "改为投给“${option.option}”",
                { voteBtn(option) },
                "确认更改"
            )
        }
    }

    /**
     * Sends the option id, room_sub_id and room_id. On success it updates this view before
     * broadcasting the response. On failure it shows the error message as a toast.
     */
    fun voteBtn(vpte: VoteOptions) {
        ApiServiceManager.getHomeClient().vote(vpte.id, vpte.room_sub_id, room_id).onRequest(
            {
                onChanged(it)
                LiveEventBus.get<VoteOptionsBean>("EVENT_VOTE").post(it)
            },
            {
                toast(it.msg)
            },
            voteBtn1,
            voteBtn2
        )
    }

    fun onChanged(t: VoteOptionsBean?) {
        loge("onChanged")
        // Does nothing for a null response, an empty state or no stored options.
        if (!t?.state.isNullOrEmpty() && options.isNotEmpty()) {
            loge("onChanged2:${options[0].option}")
            //把t的更新到options
            var isModify = false
            t?.state?.forEach {
                // Matches state entries to options by id. Unmatched entries are skipped, and the
                // view is redrawn only if at least one option was updated.
                options.find { opt -> opt.id == it.id }?.apply {
                    total = it.total
                    is_voted = it.is_voted
                    isModify = true
                }
            }
            if (isModify) {
                setView()
            }

        }
    }
}
