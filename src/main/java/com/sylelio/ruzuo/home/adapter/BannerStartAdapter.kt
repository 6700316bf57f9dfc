/*
 * Shows each banner entry as an image whose URL is taken from the string in the list.
 * onCreateHolder inflates the start_banner layout and keeps its image view in the holder.
 * onBindView then sets that image's height from the page position and loads the picture.
 */
package com.sylelio.ruzuo.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.base.library.util.dp2px
import com.base.library.util.imgSize
import com.base.library.util.setImageUrl
import com.sylelio.ruzuo.R
import com.youth.banner.adapter.BannerAdapter

class BannerStartAdapter(val context: Context, datas: List<String>?) :
    BannerAdapter<String, BannerStartAdapter.BannerStartViewHolder> (datas){

    inner class BannerStartViewHolder(itemView: View, img: ImageView) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView? = img
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerStartViewHolder {
        val view: View = View.inflate(context, R.layout.start_banner, null)
        // The view is inflated with no parent, so it has no layout params; they are set here so
        // the page fills its container.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val bannerImage: ImageView = view.findViewById<View>(R.id.image) as ImageView
        return BannerStartViewHolder(view, bannerImage)
    }

    override fun onBindView(holder: BannerStartViewHolder?, data: String?, position: Int, size: Int) {
       // The height grows with the position: 100dp for position 0, and 300dp for position 2.
       var layoutParams:FrameLayout.LayoutParams= FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,(position+1)* dp2px(100))
        holder?.image?.layoutParams =layoutParams
        holder?.image?.let {
            it.setImageUrl(holder.itemView?.context,
                data.imgSize()
            )
        }
    }
}
