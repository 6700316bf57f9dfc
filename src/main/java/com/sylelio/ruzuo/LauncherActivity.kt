/*
 * Decides at launch whether to ask for privacy consent or go straight on to login or the main
 * screen. onCreate first corrects the stored screen size and clears a notice store. Then, when
 * this activity is the task root, it reads a consent flag from MMKV: true or missing shows the
 * first policy dialog, false calls jumpToMessage. Declining the first dialog opens a second one
 * built from the same layout; accepting either dialog stores the flag as false and moves on, while
 * declining the second ends the process. policyAction turns two keywords in each dialog's text
 * into colored, tappable links to the agreement and privacy pages.
 */
package com.sylelio.ruzuo

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.base.library.BaseApplication
import com.base.library.EventConstants
import com.base.library.base.CoreActivity
import com.base.library.net.utils.CacheUtil
import com.base.library.util.UMTranceManager
import com.base.library.util.dp2px
import com.base.library.util.isFastClick
import com.base.library.view.dialog.CustomDialog
import com.bytedance.applog.tracker.Tracker
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.sylelio.ruzuo.chat.ChatingService
import com.tencent.mmkv.MMKV
import com.cydalor.login.LoginActivity
import com.cydalor.login.fragment.LoginWebFragment

import me.jessyan.autosize.AutoSizeConfig

class LauncherActivity : AppCompatActivity() {
    companion object {

        /**
         * ID of the MMKV instance that holds the consent flag; both dialogs write to it and
         * onCreate reads from it.
         */
        private const val IS_FIRST_SHOW_DIALOG = "is_first_show_dialog"
        /**
         * Key of the consent flag inside that instance. It is read with a default of true, so a
         * fresh install shows the dialog; it flips to false only when the user agrees in either
         * dialog.
         */
        private const val ISSHOWTIPDIAOG = "is_show_tip_dialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is requested before super.onCreate and before the layout is set.
        fixAndroidN()
        // When the stored width is the larger side, the two values are swapped so width ends up
        // the shorter side, e.g. 1920 x 1080 becomes 1080 wide and 1920 high, matching the
        // portrait lock in fixAndroidN.
        if (AutoSizeConfig.getInstance().screenWidth > AutoSizeConfig.getInstance()
                .getScreenHeight()
        ) {
            val screenWidth = AutoSizeConfig.getInstance().getScreenWidth()
            AutoSizeConfig.getInstance().setScreenWidth(AutoSizeConfig.getInstance().getScreenHeight())
            AutoSizeConfig.getInstance().setScreenHeight(screenWidth)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher_layout)
        // The notice list store is wiped on every start, before the task-root check, so even a
        // launcher instance that finishes at once clears it.
        val mMMKV = MMKV.mmkvWithID(ChatingService.SHOWNOTICE_LIST)
        mMMKV?.clearAll()
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
            .hideBar(BarHide.FLAG_HIDE_BAR).init()
        // A non-root launcher means the app's task already has another root activity; finishing
        // here keeps a second start flow from running on top of it.
        if (!isTaskRoot) {
            finish()
        } else {
            val mMMKV =
                MMKV.mmkvWithID(IS_FIRST_SHOW_DIALOG)
            // A null MMKV instance falls back to true, so a failed lookup shows the dialog rather
            // than skipping consent.
            val mIsShowTipDialog = mMMKV?.decodeBool(ISSHOWTIPDIAOG, true) ?: true
            if (mIsShowTipDialog) {
                showPolicyDialog()
            } else {
                jumpToMessage()
            }
        }
    }

    /**
     * With no call to super, back presses are ignored, so the user cannot leave the consent
     * dialogs without choosing a button.
     */
    override fun onBackPressed() {
        //禁止返回
    }

    private fun fixAndroidN() {
        // API 26 leaves the orientation unspecified, other versions are locked to portrait
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Takes the application context rather than the activity, so the router outlives this
     * short-lived screen.
     */
    fun initRouter() {
        ARouter.init(application)
    }

    /**
     * The router is set up only here, after consent or on later launches, never while the policy
     * dialog is still waiting. The launcher closes once the next screen is started, so back does not
     * return to it.
     */
    internal fun jumpToMessage() {
        initRouter()
        if (CacheUtil.getLoginInfo() == null) {
            LoginActivity.startLoginActivity(this)
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    /**
     * Both dialogs are kept after their first build, so later calls to showPolicyDialog or
     * showPolicyDialog2 show the existing instance instead of inflating it again.
     */
    private var mDialog: CustomDialog? = null
    private var mDialog2: CustomDialog? = null
    private fun showPolicyDialog() {
        if (mDialog != null) {
            mDialog!!.show()
            return
        }
        mDialog =
            CustomDialog.build(
                this,
                R.layout.dialog_privacy_policy_protocol,
                object : CustomDialog.OnBindView {
                    // Binds the first dialog's text and buttons each time the layout is bound.
                    override fun onBind(dialog: CustomDialog?, v: View?) {
                        val tvCancelOut: TextView? = v?.findViewById<TextView>(R.id.tvCancelOut)
                        val tvJoinPlay: TextView? = v?.findViewById<TextView>(R.id.tvButtonEntry)
                        val tvPolicy = v?.findViewById<TextView>(R.id.tvPolicy)
                        val tvPoint = v?.findViewById<TextView>(R.id.tvPoint)
                        tvPolicy?.run {
                            policyAction(
                                this,
                                resources.getString(R.string.policy_dialog_content_one),
                                1
                            )
                        }
                        tvPoint?.run {
                            policyAction(
                                this,
                                resources.getString(R.string.policy_dialog_content_three),
                                1
                            )
                        }
                        tvJoinPlay?.setOnClickListener {
                            Tracker.onClick(it)
                            UMTranceManager.getInstance().getMobAgent("login_agree")
                            // The flag is saved before jumpToMessage finishes this activity, so
                            // the next launch skips the dialog even if navigation fails.
                            MMKV.mmkvWithID(IS_FIRST_SHOW_DIALOG)?.encode(ISSHOWTIPDIAOG, false)
                            dialog?.doDismiss()
                            jumpToMessage()
                        }
                        tvCancelOut?.setOnClickListener {
                            Tracker.onClick(it)
                            UMTranceManager.getInstance().getMobAgent("login_disagree")
                            // The first dialog is dismissed before the second is built, so only
                            // one is on screen at a time.
                            mDialog?.doDismiss()
                            showPolicyDialog2()
                        }
                    }
                })
                .setCancelable(false)
                .setFullScreen(false)
                .setDialogHeight(dp2px(415))
                .setAlign(CustomDialog.ALIGN.DEFAULT)
        mDialog?.run {
            show()
        }
    }


    /**
     * Second consent step, shown after the first is declined; it reuses the first dialog's layout
     * but overrides the title and both button labels.
     */
    internal fun showPolicyDialog2() {
        if (mDialog2 != null) {
            mDialog2!!.show()
            return
        }
        mDialog2 =
            CustomDialog.build(
                this,
                R.layout.dialog_privacy_policy_protocol,
                object : CustomDialog.OnBindView {
                    override fun onBind(dialog: CustomDialog?, v: View?) {
                        val tvDialogTitle = v?.findViewById<TextView>(R.id.tvTitle)
                        tvDialogTitle?.text = "温馨提示"
                        val tvCancelOut: TextView? = v?.findViewById<TextView>(R.id.tvCancelOut)
                        tvCancelOut?.text = "放弃使用"
                        val tvJoinPlay: TextView? = v?.findViewById<TextView>(R.id.tvButtonEntry)
                        tvJoinPlay?.text = "同意并继续"
                        val tvPolicy = v?.findViewById<TextView>(R.id.tvPolicy)
                        val tvPoint = v?.findViewById<TextView>(R.id.tvPoint)
                        // Uses policy_dialog_content_one2 instead of the first dialog's text; the
                        // second paragraph uses the same string in both dialogs.
                        tvPolicy?.run {
                            policyAction(
                                this,
                                resources.getString(R.string.policy_dialog_content_one2),
                                2
                            )
                        }
                        tvPoint?.run {
                            policyAction(
                                this,
                                resources.getString(R.string.policy_dialog_content_three),
                                2
                            )
                        }
                        tvJoinPlay?.setOnClickListener {
                            Tracker.onClick(it)
                            UMTranceManager.getInstance().getMobAgent("login_disagree_goon")
                            // Agreeing here has the same effect as agreeing in the first dialog:
                            // the flag is stored as false and the flow continues.
                            MMKV.mmkvWithID(IS_FIRST_SHOW_DIALOG)?.encode(ISSHOWTIPDIAOG, false)
                            dialog?.doDismiss()
                            jumpToMessage()
                        }
                        tvCancelOut?.setOnClickListener {
                            Tracker.onClick(it)
                            UMTranceManager.getInstance().getMobAgent("login_disagree_quit")
                            // Both dialogs are dismissed before the application's exit routine
                            // runs, and the process is then killed so nothing of the app stays
                            // alive.
                            mDialog?.doDismiss()
                            mDialog2?.doDismiss()
                            BaseApplication.mApplication.exit()
                            android.os.Process.killProcess(android.os.Process.myPid())

                        }
                    }
                })
                .setCancelable(false)
                .setFullScreen(false)
                .setDialogHeight(dp2px(415))
                .setAlign(CustomDialog.ALIGN.DEFAULT)
        mDialog2?.run {
            show()
        }
    }


    /**
     * Finds the first match of each keyword in content and gives that range three spans: a color,
     * a 14dp text size and a click handler. For example, if keyWordOne starts at index 10 and is 4
     * characters long, all three of its spans cover 10 to 14. The result becomes the text of
     * tipView.
     */
    internal fun policyAction(tipView: TextView, content: String, type: Int) {
        val keyWordOne = resources.getString(R.string.policy_tip_key_one)
        val keyWordTwo = resources.getString(R.string.policy_tip_key_two)
        val spans = content
        val spans1 = content
        val indexOne = spans.indexOf(keyWordOne)
        val indexTwo = spans1.indexOf(keyWordTwo)
        val spannableString = SpannableString(content)
        // Two separate color span objects are needed, since setting the same span object a second
        // time moves it to the new range instead of adding a second copy.
        val foregroundColorSpanTurth = ForegroundColorSpan(
            ContextCompat.getColor(
                BaseApplication.mApplication,
                R.color.c3a8867
            )
        )
        val foregroundColorSpanTurth2 = ForegroundColorSpan(
            ContextCompat.getColor(
                BaseApplication.mApplication,
                R.color.c3a8867
            )
        )
        spannableString.setSpan(
            foregroundColorSpanTurth,
            indexOne,
            indexOne + keyWordOne.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            foregroundColorSpanTurth2,
            indexTwo,
            indexTwo + keyWordTwo.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The true flag makes 14 a dp value, so link size scales with screen density.
        spannableString.setSpan(
            AbsoluteSizeSpan(
                14,
                true
            ),
            indexOne,
            indexOne + keyWordOne.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(
                14,
                true
            ),
            indexTwo,
            indexTwo + keyWordTwo.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        val clickableSpanTurthOne = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (isFastClick(2000L)) return
                val bundle = Bundle()
                // The page URL is the shared H5 base plus a fixed path, passed under the "url" key
                // to LoginWebFragment, which CoreActivity hosts.
                bundle.putString("url", EventConstants.h5_URL + "/agreement.html")
                CoreActivity.newInstance(
                    this@LauncherActivity,
                    LoginWebFragment::class.java,
                    bundle
                )

            }

            // Overriding without calling super keeps ClickableSpan from applying its default link
            // color and underline, so the foreground color span set above shows instead.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false

            }
        }
        val clickableSpanTurthTwo = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (isFastClick(2000L)) return
                val bundle = Bundle()
                // Same handler as the first link, but it opens the privacy page instead of the
                // agreement page.
                bundle.putString("url", EventConstants.h5_URL + "/privacy.html")
                CoreActivity.newInstance(
                    this@LauncherActivity,
                    LoginWebFragment::class.java,
                    bundle
                )


            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false

            }

        }
        spannableString.setSpan(
            clickableSpanTurthOne,
            indexOne,
            indexOne + keyWordOne.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            clickableSpanTurthTwo,
            indexTwo,
            indexTwo + keyWordTwo.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Hides the default highlight that is drawn behind a link while it is pressed.
        tipView.highlightColor = Color.TRANSPARENT
        // A ClickableSpan only gets taps when the TextView uses LinkMovementMethod; without it the
        // keywords would be colored but not clickable.
        tipView.movementMethod = LinkMovementMethod.getInstance()
        tipView.text = spannableString


    }
}
