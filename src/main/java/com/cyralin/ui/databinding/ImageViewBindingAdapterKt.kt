/*
 * Loads images into ImageViews from data binding. A null or empty URL hides the view in
 * loadImageUrl but shows a placeholder in loadImageWithPlaceholder. Otherwise both pass the URL to
 * loadImage, and loadImageUrl also makes the view visible.
 */
@file:JvmName("ImageViewBindingAdapterKt")

package com.cyralin.ui.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.cyralin.common.ui.R as CommonUiResourceIds
import com.cyralin.ui.loadImage
import com.cyralin.utils.orFalse
import com.cyralin.utils.observable.ObservableString

@BindingAdapter("player_image_url")
fun ImageView.setImageUrl(urlObservable: ObservableString?) {
    // A null ObservableString is treated like an empty URL and hides the view.
    urlObservable.let {
        loadImageUrl(it?.value)
    }
}

fun ImageView.loadImageUrl(url: String?) {
    if (url.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        loadImage(
                context,
                url,
                null,
                true
        )
        visibility = View.VISIBLE
    }
}

@BindingAdapter("image_resource")
@Suppress("usages")
fun ImageView.setImageResource(drawableResId: Int) {
    setImageResource(drawableResId)
}

/**
 * With requireAll false, the adapter runs when any of these attributes is set and receives null
 * for the ones that are missing.
 */
@BindingAdapter(
        value = ["player_image_url", "image_placeholder", "hide_load_placeholder"],
        requireAll = false
)
@Suppress("usages")
fun ImageView.setImageUrlWithPlaceholder(
        url: ObservableString?,
        placeholder: Drawable?,
        hideLoadPlaceholder: Boolean?
) {
    loadImageWithPlaceholder(
            url = url?.value,
            imagePlaceholder = placeholder,
            hideLoadPlaceholder = hideLoadPlaceholder
    )
}

fun ImageView.loadImageWithPlaceholder(
        url: String?,
        imagePlaceholder: Drawable?,
        hideLoadPlaceholder: Boolean?
) {
    // Uses the shared placeholder when none is given; the !! assumes that resource always
    // resolves.
    val placeholder = imagePlaceholder ?: ContextCompat.getDrawable(context, CommonUiResourceIds.drawable.image_placeholder)!!

    if (!url.isNullOrEmpty()) {
        loadImage(
                context,
                url,
                placeholder,
                hideLoadPlaceholder.orFalse()
        )
    } else {
        setImageDrawable(placeholder)
    }
}
