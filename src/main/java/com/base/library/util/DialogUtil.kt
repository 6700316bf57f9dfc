/*
 * Shows three variants of one tip dialog through CustomDialog: a plain confirm/cancel prompt, one
 * whose confirm button stays locked during a countdown, and one with a text field whose text
 * confirm passes back. Each variant fills its layout in onBind. Empty title, content or cancel
 * strings hide the matching view, and a missing content shrinks the title to 16sp. Both buttons
 * run the caller's callback and then dismiss. The countdown variant keeps its Rx subscription in
 * one shared holder, so the confirm click, a hidden dialog or a null dialog can each stop the
 * timer. Every variant casts the context to AppCompatActivity, so the caller must pass an
 * activity.
 */
package com.base.library.util

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.base.library.R
import com.base.library.view.dialog.CustomDialog

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

/**
 * Dialog统一方法，只要参考这里，处理统一业务逻辑
 */


fun publicDialog(ctx:Context,titleStr:String,contentStr:String,enterListener:()->Unit={},enterStr:String="确认",
                                   cancelStr:String="取消",cancelListener:()->Unit={},isCancle:Boolean=true): CustomDialog {
    // A Context that is not an AppCompatActivity throws ClassCastException at this cast. The
    // dialog is built, set cancelable per isCancle and aligned before it is shown.
    val dialog = CustomDialog.build(ctx as AppCompatActivity?,R.layout.dialog_tip,
    object : CustomDialog.OnBindView {
        override fun onBind(dialog2: CustomDialog?, v: View?) {
            // cancel and cancel1 look up the same id, so they are one view: visibility and text
            // set through cancel1 apply to the button whose click is wired through cancel.
            val cancel: TextView? = v?.findViewById(R.id.exitCancel)
            val cancel1: TextView? = v?.findViewById(R.id.exitCancel)
            val sure: TextView? = v?.findViewById(R.id.joinNewRoom)
            val tv_title: TextView? = v?.findViewById(R.id.title)
            val tv_content: TextView? = v?.findViewById(R.id.content)
            // An empty title is hidden, not shown as a blank line.
            if (titleStr.isEmpty()){
                tv_title?.visibility = View.GONE
            }else{
                tv_title?.visibility = View.VISIBLE
            }
            if (contentStr.isEmpty()){
                tv_content?.visibility = View.GONE
                // With no content the title carries the whole message, so it is drawn at 16sp.
                tv_title?.textSize = 16f
            }else{
                tv_content?.visibility = View.VISIBLE
            }
            tv_title?.text = titleStr
            tv_content?.text = contentStr
            sure?.text = enterStr
            // An empty cancelStr hides the cancel button and leaves only confirm. Its click
            // listener is still attached.
            if (cancelStr.isEmpty()){
                cancel1?.visibility = View.GONE
            }else{
                cancel1?.visibility = View.VISIBLE
            }
            cancel1?.text = cancelStr


            // The callback runs before the dismiss, so it still sees the dialog showing.
            cancel?.setOnClickListener {
                cancelListener.invoke()
                dialog2?.doDismiss()
            }

            sure?.setOnClickListener {
                enterListener.invoke()
                dialog2?.doDismiss()
            }
        }
    }).setCancelable(isCancle).setAlign(CustomDialog.ALIGN.DEFAULT)
    // The dialog is already visible when returned, so callers hold a handle they can dismiss
    // themselves.
    dialog.show()
    return dialog
}

/** `context.publicDialog(…)`: the same as [publicDialog] (context, …). */
@JvmName("publicDialogExt")
fun Context.publicDialog(titleStr:String,contentStr:String,enterListener:()->Unit={},enterStr:String="确认",
                         cancelStr:String="取消",cancelListener:()->Unit={},isCancle:Boolean=true): CustomDialog =
    publicDialog(this, titleStr, contentStr, enterListener, enterStr, cancelStr, cancelListener, isCancle)

/**
 * countdown<=0 就不倒计时了
 */

fun publicCountdownDialog(ctx:Context,titleStr:String,contentStr:String,enterListener:()->Unit,enterStr:String="确认",
                                            cancelStr:String="取消",cancelListener:()->Unit={},isCancle:Boolean=true,countdown:Long=0L){
    // Unlike publicDialog, this variant returns nothing, so callers cannot dismiss it directly.
    CustomDialog.build(ctx as AppCompatActivity?,R.layout.dialog_tip,
        object : CustomDialog.OnBindView{
            override fun onBind(dialog2: CustomDialog?, v: View?) {
                val cancel:TextView? = v?.findViewById(R.id.exitCancel)
                val sure:TextView? = v?.findViewById(R.id.joinNewRoom)
                val tv_title:TextView? = v?.findViewById(R.id.title)
                val tv_content:TextView? = v?.findViewById(R.id.content)
                val cancel1:TextView? = v?.findViewById(R.id.exitCancel)
                if (titleStr.isEmpty()){
                    tv_title?.visibility = View.GONE
                }else{
                    tv_title?.visibility = View.VISIBLE
                }
                if (contentStr.isEmpty()){
                    tv_content?.visibility = View.GONE
                    tv_title?.textSize = 16f
                }else{
                    tv_content?.visibility = View.VISIBLE
                }

                if (cancelStr.isEmpty()){
                    cancel1?.visibility = View.GONE
                }else{
                    cancel1?.visibility = View.VISIBLE
                }
                tv_title?.text = titleStr
                tv_content?.text = contentStr
                sure?.text = enterStr
                cancel1?.text = cancelStr


                // The listener and both Rx callbacks are separate closures, so the subscription
                // sits in one mutable holder they all read and clear. Null means no timer is
                // running.
                val timerDisposable = Ref.ObjectRef<Disposable?>()
                timerDisposable.element = null
                cancel?.setOnClickListener {
                    cancelListener.invoke()
                    dialog2?.doDismiss()
                }

                sure?.setOnClickListener {
                    // Any timer still held is disposed before the callback runs and the dialog
                    // closes, so no later tick rewrites the label.
                    if(timerDisposable.element!=null){
                        timerDisposable.element?.dispose()
                        timerDisposable.element = null
                    }
                    enterListener.invoke()
                    dialog2?.doDismiss()
                }
                // A countdown of zero or less starts no timer and leaves confirm enabled at once.
                if (countdown>0){
                    // Confirm starts disabled and greyed, and only the completion callback enables
                    // it again.
                    sure?.isEnabled = false
                    sure?.setTextColor(ctx.color(R.color.ll_blackCCC))
                    val joinView = sure
                    // Emits 1..countdown, the first at once and then one per second. With
                    // countdown=5 the label reads (4),(3),(2),(1),(0) over about four seconds,
                    // then completion re-enables it.
                    timerDisposable.element =  Flowable.intervalRange(1,countdown,0,1,TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { a ->
                            if(dialog2 == null){
                                // Without a dialog there is nothing to update, so the subscription
                                // disposes itself and the tick is dropped.
                                if(timerDisposable.element!=null){
                                    timerDisposable.element?.dispose()
                                    timerDisposable.element = null
                                }
                                return@doOnNext
                            }
                            // The label only changes while the dialog shows. If the dialog was
                            // closed by cancel or back, the next tick disposes the timer, so it
                            // stops within about a second.
                            if (dialog2.isShow){
                                Log.e("带倒计时的窗口","$a")
                                joinView?.text = "$enterStr(${countdown - a})"
                            }else{
                                if(timerDisposable.element!=null){
                                    timerDisposable.element?.dispose()
                                    timerDisposable.element = null
                                }
                            }
                        }
                        .doOnComplete {
                            // Completion fires after the last tick and uses the same null and
                            // hidden checks as each tick.
                            Log.d("带倒计时的窗口","计时完成")
                            if(dialog2 == null){
                                if(timerDisposable.element!=null){
                                    timerDisposable.element?.dispose()
                                    timerDisposable.element = null
                                }
                                return@doOnComplete
                            }
                            // On a still-visible dialog, confirm gets back its enabled state, its
                            // plain label and white text.
                            if (dialog2.isShow){
                                Log.e("带倒计时的窗口","关闭了")
                                joinView?.isEnabled = true
                                joinView?.text = enterStr
                                joinView?.setTextColor(ctx.color(R.color.white))
                            }else{
                                if(timerDisposable.element!=null){
                                    timerDisposable.element?.dispose()
                                    timerDisposable.element = null
                                }
                            }

                        }.subscribe()
                }

            }
        })
        .setCancelable(isCancle)
        .setAlign(CustomDialog.ALIGN.DEFAULT)
        .show()

}




/**
 * Same layout rules as publicDialog, but the dialog_et_tip layout adds a text field, and confirm
 * hands the field's text to enterListener.
 */
fun publicEtDialog(ctx:Context,titleStr:String,contentStr:String,enterListener:(String)->Unit,enterStr:String="确认",
                                   cancelStr:String="取消",cancelListener:()->Unit={},isCancle:Boolean=true) {
    CustomDialog.build(ctx as AppCompatActivity?,R.layout.dialog_et_tip,
        object : CustomDialog.OnBindView{
            override fun onBind(dialog2: CustomDialog?, v: View?) {
                val cancel: TextView? = v?.findViewById(R.id.exitCancel)
                val sure: TextView? = v?.findViewById(R.id.joinNewRoom)
                val tv_title: TextView? = v?.findViewById(R.id.title)
                val tv_content: TextView? = v?.findViewById(R.id.content)
                val cancel1: TextView? = v?.findViewById(R.id.exitCancel)
                val opinionEt: EditText? = v?.findViewById(R.id.opinion_et)

                if (titleStr.isEmpty()){
                    tv_title?.visibility = View.GONE
                }else{
                    tv_title?.visibility = View.VISIBLE
                }
                if (contentStr.isEmpty()){
                    tv_content?.visibility = View.GONE
                    tv_title?.textSize = 16f
                }else{
                    tv_content?.visibility = View.VISIBLE
                }

                if (cancelStr.isEmpty()){
                    cancel1?.visibility = View.GONE
                }else{
                    cancel1?.visibility = View.VISIBLE
                }
                tv_title?.text = titleStr
                tv_content?.text = contentStr
                sure?.text = enterStr
                cancel1?.text = cancelStr


                cancel?.setOnClickListener {
                    cancelListener.invoke()
                    // The keyboard is hidden after the callback and before the dismiss, using the
                    // clicked view.
                    Utils.hideKeyboard(it)
                    dialog2?.doDismiss()
                }

                sure?.setOnClickListener {
                    // The field's current text is passed as a String. The filter below bounds it.
                    enterListener.invoke(opinionEt?.text.toString())
                    Utils.hideKeyboard(it)
                    dialog2?.doDismiss()
                }

                // Replaces any filters on the field with a single CharLengthFilter built with 100.
                opinionEt?.filters = arrayOf(object : CharLengthFilter(100) {})
                opinionEt?.addTextChangedListener(object : TextWatcher{
                    override fun afterTextChanged(s: Editable?) {

                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    // This runs on every edit. Non-empty text makes confirm focusable, clickable
                    // and white, and empty text makes it non-clickable and grey. The other two
                    // watcher methods do nothing.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        if (opinionEt.text.toString().isNotEmpty()){
                            sure?.isFocusable = true
                            sure?.isClickable = true
                            sure?.setTextColor((ctx as AppCompatActivity?)!!.resources.getColor(R.color.white))
                        }else{
                            sure?.isFocusable = false
                            sure?.isClickable = false
                            sure?.setTextColor((ctx as AppCompatActivity?)!!.resources.getColor(R.color.ll_blackCCC))
                        }
                    }

                })

            }
        })
        .setCancelable(isCancle)
        .show()
}
