/*
 * Switches one ImageView's scale type when a Glide request ends: onResourceReady applies the
 * success type and onLoadFailed the failure type. Both return false, so Glide still puts the image
 * or the error drawable into the target as usual.
 */
package com.base.library.util.glide.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Gives the image view one scale type for the loaded image and another for the error/placeholder
 * drawable; Glide still sets the drawable itself.
 */
class SGlideRequestListener(
    private val imageView: ImageView,
    private val onSuccess: ImageView.ScaleType,
    private val onFailure: ImageView.ScaleType
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // This runs before Glide sets the error drawable, so that drawable appears with this scale
        // type.
        imageView.scaleType = onFailure
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        imageView.scaleType = onSuccess
        return false
    }
}
