/*
 * Feeds a list of images into a ViewPager2, one page per image. Each page is bound with its
 * 1-based number, the total count and whether to show a counter, and a tap on any page calls
 * clickListener if one is set.
 */
package com.valberex.mancityapp.android.media.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valberex.mancityapp.android.media.R
import com.valberex.mancityapp.android.modelui.common.Image

class GalleryViewPagerAdapter(
    private val itemsList: List<Image>
) : RecyclerView.Adapter<GalleryViewViewHolder>() {

    var clickListener: (() -> Unit)? = null

    var showCounter: Boolean = true

    override fun onBindViewHolder(holder: GalleryViewViewHolder, position: Int) {
        holder.bind(itemsList[position], position + 1, itemCount, showCounter)
        // Reassigned on every bind because views are recycled; the lambda reads clickListener at
        // tap time, so a listener set later still takes effect.
        holder.itemView.setOnClickListener { invokeClickListener() }
    }

    private fun invokeClickListener() {
        clickListener?.invoke()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return GalleryViewViewHolder(inflater.inflate(R.layout.item_gallery_view, parent, false))
    }

    override fun getItemCount(): Int = itemsList.size
}
