/*
 * Shows a chat room's queued-microphone panel, built from ChatingManager.INSTANCE.info, and sends
 * room-control requests through ApiServiceManager. Callers run setData whenever room info changes.
 * It hides the shared views, then hands off to one state method chosen by status, and that method
 * shows the speaker's avatar, name and texts plus the buttons only admins get. A single
 * Disposable, roomTimer, drives the countdown for the speaking and response states; it is disposed
 * when the status changes or the view is detached. Every button click is logged with Tracker, and
 * a failed request shows its message in a toast.
 */
package com.base.library.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.base.library.R
import com.base.library.databinding.ViewQueuemikeBinding
import com.base.library.util.ChatingManager
import com.base.library.util.dp2px
import com.base.library.util.toast
import com.base.library.util.onRequest

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import com.base.library.net.ApiServiceManager
import com.bytedance.applog.tracker.Tracker

class QueueMikeView : LinearLayout {
    /**
     * Delegates to the two-argument constructor, so init runs only once, from there.
     */
    constructor(context: Context?) : this(context, null) {
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        // The layout is inflated into this view itself, so binding is bound to this rather than to
        // a separate root.
        inflate(context, R.layout.view_queuemike, this)
        binding =ViewQueuemikeBinding.bind(this)
        binding?.apply {
            viewBeginBtn.setOnClickListener {
                Tracker.onClick(it)
                val info = ChatingManager.INSTANCE.info
                // A missing info, member list or manage_voice list counts as 0 speakers. With 1
                // speaker the toast is shown; with 2 or more the begin request is sent.
                val size = info?.member_list?.manage_voice?.size ?: 0
                if (size < 2) {
                    toast("发言者至少2人")
                } else {
                    onRequest(
                        ApiServiceManager.getClient().roomBegin(ChatingManager.INSTANCE.roomId),
                        {
                            //没啥反应
                        },
                        { toast(it.msg) })
                }
            }

            // The end, allow, continue and free buttons all call roomVoiceskip for the current
            // roomId and differ only in the integer code they pass. Success is ignored, and the
            // error message is toasted.
            viewEndBtn.setOnClickListener {
                Tracker.onClick(it)
                onRequest(
                    ApiServiceManager.getClient().roomVoiceskip(
                        ChatingManager.INSTANCE.roomId,
                        3
                    ), { }, { toast(it.msg) })
            }

            viewAllowBtn.setOnClickListener {
                Tracker.onClick(it)
                onRequest(
                    ApiServiceManager.getClient().roomVoiceskip(
                        ChatingManager.INSTANCE.roomId,
                        5
                    ), { }, { toast(it.msg) })
            }

            viewContinueBtn.setOnClickListener {
                Tracker.onClick(it)
                onRequest(
                    ApiServiceManager.getClient().roomVoiceskip(
                        ChatingManager.INSTANCE.roomId,
                        2
                    ), { }, { toast(it.msg) })
            }

            viewFreeBtn.setOnClickListener {
                Tracker.onClick(it)
                onRequest(
                    ApiServiceManager.getClient().roomVoiceskip(
                        ChatingManager.INSTANCE.roomId,
                        6
                    ), { }, { toast(it.msg) })
            }
        }


    }

    /**
     * Admins get a taller minimum height (120dp versus 80dp) to fit their extra buttons.
     */
    fun setData() {
        val info = ChatingManager.INSTANCE.info
        if (ChatingManager.INSTANCE.isAdmini()) {
            minimumHeight = dp2px(120)
        } else {
            minimumHeight = dp2px(80)
        }

        //隐藏所有
        binding?.viewTitleTv?.visibility = GONE
        // viewSpeakTimeTv and viewAllowBtn are not reset here, so each state method sets the
        // speak-time text itself.
        binding?.viewUivLl?.visibility = GONE
        binding?.viewContentTv?.visibility = GONE
        binding?.viewBeginBtn?.visibility = GONE
        binding?.viewEndBtn?.visibility = GONE
        binding?.viewFreeBtn?.visibility = GONE
        binding?.viewContinueLl?.visibility = GONE
        //不是同一个状态则销毁
        if (roomTimer != null && roomTimer?.isDisposed == false && info?.status != type) {
            roomTimer?.dispose()
        }
        type = info?.status
        // Status checks go in this order and the first match wins. If nothing matches, including
        // when info is null, the waiting-to-begin state is shown.
        if (info?.isBegin() == true) {
            beginQueue()
        } else if (info?.isVoiceIng() == true) {
            voiceIngQueue()
        } else if (info?.isVoiceReady() == true) {
            voiceReady()
        } else if (info?.isResponse() == true) {
            response()
        } else if (info?.isAllowResponse == true) {
            allowResponse()
        } else {
            //数据找不到了
            beginQueue()
        }
    }

    /**
     * Shared by voiceIngQueue and response. Each of them starts a new timer only when none is
     * running.
     */
    private var roomTimer: Disposable? = null

    private var roomTime = System.currentTimeMillis()

    /**
     * Status seen by the previous setData call, used only to decide whether to dispose roomTimer.
     */
    private var type: String? = ""
    /**
     * Switches all five action buttons between two background drawables, for use on light or dark
     * hosts.
     */
    fun setWhitebg(isWhitebg: Boolean) {
        if (isWhitebg) {
            binding?.viewBeginBtn?.setBackgroundResource(R.drawable.bg_cd000000_r18)
            binding?.viewEndBtn?.setBackgroundResource(R.drawable.bg_cd000000_r18)
            binding?.viewContinueBtn?.setBackgroundResource(R.drawable.bg_cd000000_r18)
            binding?.viewFreeBtn?.setBackgroundResource(R.drawable.bg_cd000000_r18)
            binding?.viewAllowBtn?.setBackgroundResource(R.drawable.bg_cd000000_r18)
        } else {
            binding?.viewBeginBtn?.setBackgroundResource(R.drawable.bg_c88ffffff_r)
            binding?.viewEndBtn?.setBackgroundResource(R.drawable.bg_c88ffffff_r)
            binding?.viewContinueBtn?.setBackgroundResource(R.drawable.bg_c88ffffff_r)
            binding?.viewFreeBtn?.setBackgroundResource(R.drawable.bg_c88ffffff_r)
            binding?.viewAllowBtn?.setBackgroundResource(R.drawable.bg_c88ffffff_r)
        }
    }

    private var binding: ViewQueuemikeBinding? = null

    /**
     * 等待开始排麦
     */
    fun beginQueue() {
        binding?.viewContentTv?.text = "等待管理员开启自动排麦"
        // Admins also see the title and begin button; everyone else sees only the waiting text.
        if (ChatingManager.INSTANCE.isAdmini()) {
            binding?.viewTitleTv?.visibility = VISIBLE
            binding?.viewContentTv?.visibility = VISIBLE
            binding?.viewBeginBtn?.visibility = VISIBLE
        } else {
            binding?.viewContentTv?.visibility = VISIBLE
        }
    }

    /**
     * 已排麦
     */
    fun voiceIngQueue() {
        val info = ChatingManager.INSTANCE.info
        val pattern2Info = info?.room_info?.pattern2_info
        binding?.viewContentTv?.visibility = VISIBLE
        binding?.viewContentTv?.text = "如果想回应他的发言请保持开启“有话说”，\n管理员可以在发言结束时安排回应发言"
        binding?.viewUivLl?.visibility = VISIBLE
        binding?.viewUiv?.setImage(info?.room_info?.pattern2_info?.user_info?.portrait)
        binding?.viewSpeakTv?.text = "${pattern2Info?.user_info?.name}正在发言"

        // A live timer is left alone so that the countdown keeps its progress across refreshes.
        if (roomTimer != null && roomTimer?.isDisposed == false) {
        } else {
            binding?.viewSpeakTimeTv?.text = getTimeString(pattern2Info?.ttl?.toLong() ?: 0);

            // Emits 0 to ttl-1, one per second, starting immediately. Updates come back through
            // observeOn to the main thread because the interval ticks off it. For ttl=90 the label
            // shows 01:30, 01:29 and so on down to 00:01. A null or zero ttl emits nothing,
            // leaving 00:00.
            roomTimer = Flowable.intervalRange(
                0,
                (pattern2Info?.ttl ?: 0).toLong(),
                0,
                1,
                TimeUnit.SECONDS
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    val v = (pattern2Info?.ttl ?: 0) - it
                    binding?.viewSpeakTimeTv?.text = getTimeString(v)
                }
                .subscribe()
        }

        // Only admins can end the current speaker's turn.
        if (ChatingManager.INSTANCE.isAdmini()) {
            binding?.viewEndBtn?.visibility = VISIBLE
        }
    }

    /**
     * 发言准备
     */
    private fun voiceReady() {
        val info = ChatingManager.INSTANCE.info
        val pattern2Info = info?.room_info?.pattern2_info
        binding?.viewUivLl?.visibility = VISIBLE
        binding?.viewUiv?.setImage(pattern2Info?.user_info?.portrait)
        binding?.viewSpeakTv?.text = "${pattern2Info?.user_info?.name}正在准备发言"
        // Clears any leftover countdown text from an earlier state.
        binding?.viewSpeakTimeTv?.text = ""
    }

    /**
     * 开麦发言结束
     */
    private fun response() {
        val info = ChatingManager.INSTANCE.info
        val pattern2Info = info?.room_info?.pattern2_info
        binding?.viewUivLl?.visibility = VISIBLE
        binding?.viewUiv?.setImage(pattern2Info?.user_info?.portrait)
        binding?.viewSpeakTv?.text = "${pattern2Info?.user_info?.name}发言结束"
        binding?.viewSpeakTimeTv?.text = ""
        binding?.viewContentTv?.visibility = VISIBLE
        if (ChatingManager.INSTANCE.isAdmini()) {
            // Admins see how many users have something to say, plus the continue group.
            binding?.viewContentTv?.text = "${pattern2Info?.say_nums}人有话说，是否进入回应阶段"
            binding?.viewContinueLl?.visibility = VISIBLE
            //开始计时
            if (roomTimer != null && roomTimer?.isDisposed == false) {
            } else {
                // The allow button's label counts down ttl the same way. For ttl=10 it reads (10),
                // then (9), and ends at (1), because the first emission with value 0 repeats the
                // initial label.
                binding?.viewAllowBtn?.setText("允许回应(${pattern2Info?.ttl})")
                roomTimer = Flowable.intervalRange(
                    0,
                    (pattern2Info?.ttl?.toLong() ?: 0) * 1,
                    0,
                    1,
                    TimeUnit.SECONDS
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        val v = (pattern2Info?.ttl ?: 0) - it
                        binding?.viewAllowBtn?.setText("允许回应(" + v + ")")
                    }
                    .subscribe()
            }
        } else {
            binding?.viewContentTv?.text = "如果想回应他的发言请保持开启“有话说”，\n管理员可以在发言结束时安排回应发言"
        }
    }

    /**
     * 允许回应
     */
    private fun allowResponse() {
        val info = ChatingManager.INSTANCE.info
        val pattern2Info = info?.room_info?.pattern2_info
        binding?.viewUivLl?.visibility = VISIBLE
        binding?.viewUiv?.setImage(pattern2Info?.user_info?.portrait)
        binding?.viewSpeakTv?.text = "${pattern2Info?.user_info?.name}发言结束，有人正在回应"
        binding?.viewSpeakTimeTv?.text = ""
        binding?.viewContentTv?.visibility = VISIBLE
        // Both roles see the same text; admins additionally get the free button.
        if (ChatingManager.INSTANCE.isAdmini()) {
            binding?.viewContentTv?.text = "已进入回应发言阶段，开启“有话说”的发言者可以开麦发言，请听从管理员安排"
            binding?.viewFreeBtn?.visibility = VISIBLE
        } else {
            binding?.viewContentTv?.text = "已进入回应发言阶段，开启“有话说”的发言者可以开麦发言，请听从管理员安排"
        }
    }

    /**
     * Zero-pads minutes and seconds to two digits: 125 gives "02:05", and 6000 gives "100:00"
     * because minutes are not capped.
     */
    private fun getTimeString(time: Long): String {
        var m = (time / 60).toString()
        if (m.length < 2) {
            m = "0" + m
        }
        var s = (time % 60).toString()
        if (s.length < 2) {
            s = "0" + s
        }
        return "$m:$s"
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the countdown so it no longer updates the bindings after the view leaves the
        // window.
        if (roomTimer != null && roomTimer?.isDisposed == false) {
            roomTimer?.dispose()
        }
    }
}
