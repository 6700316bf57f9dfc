/*
 * Groups Glide helpers as ImageView extensions inside an object, so they are in scope only inside
 * with(EasyGlide) or through explicit imports. Round-corner loading goes to setImageRadiusUrl, and
 * circle loading builds its own Glide request. clearDiskCache splits cache clearing between the
 * calling thread and a new thread.
 */
package com.base.library.util.glide

import android.content.Context
import android.widget.ImageView
import com.base.library.util.setImageRadiusUrl
import com.bumptech.glide.Glide

/**
 * Image loading helpers, used as `with(EasyGlide) { imageView.loadCircleImage(ctx, url) }` or
 * imported one by one.
 */
object EasyGlide {

    /** Centre-cropped with rounded corners of radius px ([setImageRadiusUrl]). */
    fun ImageView.loadRoundCornerImage(context: Context, url: String?, radius: Int) {
        setImageRadiusUrl(context, url ?: "", radius)
    }

    /** Cropped to a circle. */
    fun ImageView.loadCircleImage(context: Context, url: String?) {
        Glide.with(context).load(url).circleCrop().into(this)
    }

    /**
     * Empties Glide's memory cache now and its disk cache on a background thread (Glide refuses that
     * on the main thread).
     */
    fun clearDiskCache(context: Context) {
        val glide = Glide.get(context)
        // Glide requires clearMemory on the main thread, so call this function from there.
        glide.clearMemory()
        Thread { glide.clearDiskCache() }.start()
    }
}
