/*
 * Builds a share dialog with two rows of icon-and-label items and a cancel button, and reports
 * item clicks to a listener. The companion's build creates an instance that holds the activity
 * through a weak reference and gives it its layout through BaseDialog. The companion's show stores
 * both item lists and the listener before it calls show, so bindView finds them already set. Each
 * Item carries a bitmap, a label and an optional share target.
 */
package com.base.library.view.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.base.library.R
import com.base.library.view.dialog.util.BaseDialog
import com.base.library.view.dialog.util.DialogSettings
import com.umeng.socialize.bean.SHARE_MEDIA

import java.lang.ref.WeakReference

class ShareLongPictureDialog private constructor(): BaseDialog() {
    companion object {

        /**
         * Used alone, this leaves both item lists null, so both rows stay empty.
         */
        fun build(context: AppCompatActivity): ShareLongPictureDialog {
            synchronized(ShareDialog::class.java) {
                val mShareDialog = ShareLongPictureDialog()
                mShareDialog.log("装载分享框: $mShareDialog")
                mShareDialog.context = WeakReference<Context>(context)
                mShareDialog.style_2 = DialogSettings.STYLE.STYLE_NORMAL
                mShareDialog.build(mShareDialog, R.layout.dialog_share_action_layout)
                mShareDialog.build(mShareDialog,R.layout.dialog_share_ios)
                return mShareDialog
            }
        }

        /**
         * A null list leaves its row empty; with a null listener, every item click simply
         * dismisses the dialog.
         */
        fun show(
            context: AppCompatActivity,
            itemList: List<Item>?,
            itemsTwoList: List<Item>?,
            onItemClickListener: OnItemClickListener?
        ): ShareLongPictureDialog {
            val dialog = build(context)
            dialog.items = itemList
            dialog.itemsTwo = itemsTwoList
            dialog.mOnItemClickListener = onItemClickListener
            dialog.show()
            return dialog
        }
    }

    private var items: List<Item>? = null
    private var itemsTwo: List<Item>? = null
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun bindView(rootView: View?) {
        if (rootView == null) return
        // The first list fills box_item and the second fills box_item_two.
        addItems(rootView.findViewById(R.id.box_item), items)
        addItems(rootView.findViewById(R.id.box_item_two), itemsTwo)
        rootView.findViewById<TextView>(R.id.btn_cancel).apply {
            text = "取消"
            setOnClickListener { doDismiss() }
        }
    }

    /**
     * One row of icon-over-text items. A click that the listener does not claim (false) closes the
     * dialog.
     */
    private fun addItems(box: LinearLayout, list: List<Item>?) {
        // The row is cleared first so that binding again does not add the items twice.
        box.removeAllViews()
        list?.forEachIndexed { index, item ->
            val itemView = TextView(box.context)
            itemView.gravity = Gravity.CENTER
            itemView.text = item.text
            // The icon sits above the label at the bitmap's own size.
            itemView.setCompoundDrawablesWithIntrinsicBounds(null, BitmapDrawable(box.resources, item.icon), null, null)
            itemView.setOnClickListener {
                // position is the index within this row's own list, so the first item of each row
                // reports 0.
                if (mOnItemClickListener?.onClick(this, index, item) != true) doDismiss()
            }
            // Width 0 with weight 1 splits the row equally; for example, four items each take a
            // quarter of it.
            box.addView(itemView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    override fun show() {
        super.show()
    }

    override fun refreshView() {
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener): ShareLongPictureDialog {
        this.mOnItemClickListener = onItemClickListener
        return this
    }

    fun getOnItemClickListener(): OnItemClickListener? {
        return mOnItemClickListener
    }

    //--------------------分享内容实体类定义--------------------
    class Item(icon: Bitmap, text: String) {

        var icon: Bitmap = icon
            private set

        var text: String = text
            private set

        var shareType: SHARE_MEDIA? = null
            private set

        /**
         * Decodes the drawable resource into a Bitmap at construction; shareType is set only here
         * or through setShareType.
         */
        constructor(context: Context, iconResId: Int, text: String, shareType: SHARE_MEDIA?) : this(
            BitmapFactory.decodeResource(context.resources, iconResId),
            text
        ) {
            this.shareType = shareType
        }

        /**
         * Each setter returns this so that calls can be chained.
         */
        fun setIcon(icon: Bitmap): Item {
            this.icon = icon
            return this
        }

        fun setText(text: String): Item {
            this.text = text
            return this
        }

        fun setShareType(shareType: SHARE_MEDIA?): Item {
            this.shareType = shareType
            return this
        }

        override fun toString(): String {
            return "Item{" + "text='" + text + '\'' +
                    "mShareType=$shareType" + '\''.toString() +
                    '}'.toString()
        }
    }

    interface OnItemClickListener {
        /**
         * Returning true keeps the dialog open after the click; returning false dismisses it.
         */
        fun onClick(dialog: ShareLongPictureDialog, position: Int, item: Item): Boolean
    }
}
