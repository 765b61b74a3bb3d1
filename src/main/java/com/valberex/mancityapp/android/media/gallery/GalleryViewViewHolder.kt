/*
 * Fills one gallery page in a RecyclerView. It sets a "position of count" label and the caption,
 * loads the image from its URL with a spinner shown until loading finishes, and styles the
 * description panel to match the screen orientation.
 */
package com.valberex.mancityapp.android.media.gallery

import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.media.R as AppResources
import com.valberex.mancityapp.android.modelui.common.Image
import com.cyralin.ui.loadImage

class GalleryViewViewHolder(private val rootView: View) :
    RecyclerView.ViewHolder(rootView) {
    /**
     * Each view is looked up once per holder. The !! makes construction throw if the inflated
     * layout lacks any of these ids.
     */
    private val progressBar: ProgressBar = rootView.findViewById(AppResources.id.progress_bar)!!
    private val positionText: TextView = rootView.findViewById(AppResources.id.item_position)!!
    private val captionText: TextView = rootView.findViewById(AppResources.id.item_caption)!!
    private val itemImage: ImageView = rootView.findViewById(AppResources.id.item_image)!!
    private val descriptionLayout: LinearLayout = rootView.findViewById(AppResources.id.description_layout)!!

    fun bind(
        image: Image,
        itemPosition: Int,
        itemCount: Int,
        hideCaptions: Boolean,
    ) {
        // The spinner is shown again on every bind because a recycled holder may have hidden it
        // for an earlier image.
        progressBar.visibility = View.VISIBLE

        // The numbers are passed to the format resource as strings, for example itemPosition 3 and
        // itemCount 10 become "3" and "10". Any shift from zero-based indexing is up to the
        // caller.
        positionText.text = rootView.context.getString(
            AppResources.string.gallery_item_position,
            itemPosition.toString(),
            itemCount.toString()
        )

        captionText.text = image.caption

        itemImage.loadImage(
            rootView.context,
            image.imageUrl,
            hideLoadPlaceholder = false,
            onErrorCallback = {
                McLog.instance.logWarning("Failed to load image: ${image.imageUrl}")
            },
            onFinishCallback = {
                hideProgressBar(this@GalleryViewViewHolder)
            },
        )

        descriptionLayout.visibility = if (hideCaptions) View.VISIBLE else View.GONE
        // Orientation is read from the configuration at bind time, so the landscape background
        // applies only to pages bound while the screen is landscape.
        descriptionLayout.background = ContextCompat.getDrawable(
            rootView.context,
            if (rootView.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                AppResources.drawable.gallery_description_background_landscape
            } else {
                AppResources.drawable.gallery_description_background
            }
        )
    }

    /**
     * Hides the spinner on the given holder. The load callback passes this same holder in.
     */
    private fun hideProgressBar(holder: GalleryViewViewHolder) {
        holder.progressBar.visibility = View.GONE
    }

}
