/*
 * Builds the minimized room view: construction inflates float_app, keeps its head and gif image
 * views, and loads the chat_float_window gif into the gif view. uodataHead later loads a circular
 * portrait into the head view.
 */
package com.sylelio.ruzuo.chat.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.base.library.util.glide.EasyGlide
import com.base.library.view.UserImageView
import com.bumptech.glide.Glide
import com.sylelio.ruzuo.R

/**
 * 最小化显示
 */
@SuppressLint("ViewConstructor")
class RoomFloatWindowView(context: Context) : View(context) {

    var mView: View? = null
    var headIv: ImageView? = null
    var chatGifIv: ImageView? = null
    init {
        intView()
    }

    fun intView() {
        // With a null parent the layout is returned detached and never added to this View, so
        // whoever shows it must attach mView.
        mView = LayoutInflater.from(context).inflate(R.layout.float_app, null)
        chatGifIv = mView?.findViewById(R.id.chat_gif)
        headIv = mView?.findViewById<UserImageView>(R.id.head_iv)?.imageView
        chatGifIv?.let {
            Glide.with(context)
                .asGif()
                .load(R.drawable.chat_float_window)
                .into(it)
        }
    }

    /**
     * The url loads as a circle image into float_app's head_iv.
     */
    fun uodataHead(url: String) {
        headIv?.let { with(EasyGlide) { it.loadCircleImage(this@RoomFloatWindowView.context, url) } }
    }


}
