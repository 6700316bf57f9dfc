/*
 * Binds assistant messages as either a text or an image bubble chosen by content_type, spacing the
 * first row differently from the rest. Image rows read their natural size from the w and h query
 * parameters of the content URL, shrink it to fit a 150dp box, size the ImageView to match and
 * load a resized URL with rounded corners through Glide. Text rows may get an underlined coloured
 * suffix rendered from HTML.
 */
package com.sylelio.ruzuo.home.adapter

import android.net.Uri
import android.text.Html
import android.widget.FrameLayout
import android.widget.ImageView
import com.base.library.base.entity.MessageInfoEntity
import com.base.library.util.FontUtils
import com.base.library.util.dp2px
import com.base.library.util.glide.progress.EasyGlideApp
import com.base.library.util.glide.util.SGlideRequestListener
import com.base.library.util.imgSize
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.ruzuo.R

class MessageAssistantAdapter : BaseQuickAdapter<MessageInfoEntity, BaseViewHolder>(R.layout.item_homemessageassistant),
    UpFetchModule {

    override fun convert(holder: BaseViewHolder, item: MessageInfoEntity) {
        // Position at bind time: row 0 gets 17dp above and below, every other row 17dp below only.
        val index = holder.adapterPosition
        if (index == 0) {
            holder.itemView.setPadding(0, dp2px(17), 0, dp2px(17))
        } else {
            holder.itemView.setPadding(0, 0, 0, dp2px(17))
        }
        // Type 2 hides the text view and type 1 hides the image view; any other type leaves both
        // visible.
        holder.setGone(R.id.item_msgtext_tv, item.content_type == 2)
                .setGone(R.id.item_msgimg_iv, item.content_type == 1)
                .setText(R.id.item_msgtime_tv, item.created_at2)

        val msgImg = holder.getView<ImageView>(R.id.item_msgimg_iv)
        if (item.content_type == 2) {
            val uri = Uri.parse(item.content)
            // A missing or non-numeric w or h falls back to 150dp, the size of the box itself.
            var width = uri.getQueryParameter("w")?.toIntOrNull() ?: dp2px(150)
            var height = uri.getQueryParameter("h")?.toIntOrNull() ?: dp2px(150)
            val maxWidth = dp2px(150)
            val maxHeight = dp2px(150)
            // Scale down to fit the bounds while keeping the aspect ratio
            if (maxWidth < width || maxHeight < height) {
                // The longer side is clamped to the box and the other scaled by the same ratio,
                // e.g. 600x300 with a 450px box becomes 450x225, and 100x600 becomes 75x450;
                // images already inside the box keep their size.
                if (width.toFloat() > height.toFloat()) {
                    height = (maxHeight * height.toFloat() / width.toFloat()).toInt()
                    width = maxWidth
                } else {
                    width = (maxWidth * width.toFloat() / height.toFloat()).toInt()
                    height = maxHeight
                }
            }

            msgImg.layoutParams = FrameLayout.LayoutParams(width, height)
            EasyGlideApp.with(holder.itemView.context)
                .load(item.content.imgSize(width, height))
                .transform(RoundedCorners(dp2px(4)))
                .placeholder(R.drawable.load_img)
                .error(R.drawable.ic_img_error)
                .listener(
                    SGlideRequestListener(
                        msgImg,
                        ImageView.ScaleType.CENTER_INSIDE,
                        ImageView.ScaleType.CENTER_CROP
                    )
                )
                .into(msgImg)
        } else if (item.ext?.isJump() == true) {
            // The suffix is built as HTML markup and parsed by Html.fromHtml, so the content
            // itself is also read as HTML here.
            holder.setText(
                R.id.item_msgtext_tv,
                Html.fromHtml(
                    item.content + FontUtils.setFontColorRED(
                        "<u>点击查看</u>",
                        "#3A8867"
                    )
                )
            )
        } else {
            holder.setText(R.id.item_msgtext_tv, item.content)
        }
    }
}
