/*
 * Glide helpers for ImageView. loadImage builds request options, can key the cache to the current
 * hour and turns off animation when the URL lacks ".gif" (a null URL keeps it). It then attaches
 * callbacks through addLoadCallbacks and loads into the view. setRoundedDrawable loads a drawable
 * with a RoundedCorners transform, or sets it directly when no positive radius is given.
 */
package com.cyralin.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.valberex.mancityapp.android.log.McLog
import java.util.concurrent.TimeUnit

fun RequestBuilder<Drawable>.addLoadCallbacks(
    onErrorCallback: (() -> Unit)?,
    onFinishCallback: (() -> Unit)?
): RequestBuilder<Drawable> {

    // With neither callback there is nothing to report, so the builder is returned without a
    // listener.
    return if (onErrorCallback == null && onFinishCallback == null) {
        this
    } else {
        this.addListener(object : RequestListener<Drawable> {

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onErrorCallback?.invoke()
                // Returning false lets Glide carry on with its normal handling, such as showing
                // the error drawable on the target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onFinishCallback?.invoke()
                return false
            }
        })
    }
}

fun ImageView.setRoundedDrawable(drawable: Drawable?, corners: Float?) {
    // A null, zero, negative or NaN radius skips Glide; the !(corners > 0) form also catches NaN,
    // since NaN > 0 is false.
    if (corners == null || !(corners > 0)) {
        setImageDrawable(drawable)
        return
    }

    // RoundedCorners takes whole pixels, so corners.toInt() truncates; for example, 8.7f becomes a
    // radius of 8.
    Glide.with(context)
        .setDefaultRequestOptions(RequestOptions().transform(RoundedCorners(corners.toInt())))
        .load(drawable)
        .into(this)
}

fun ImageView.loadImage(
    context: Context,
    url: String?,
    placeHolder: Drawable? = null,
    hideLoadPlaceholder: Boolean,
    onErrorCallback: (() -> Unit)? = null,
    onFinishCallback: (() -> Unit)? = null,
    requestOptionsInput: RequestOptions? = null,
    add1HourCaching: Boolean = false
) {

    // A caller-supplied RequestOptions replaces all the defaults: the 60 s timeout, placeHolder as
    // the error image and disk caching of the decoded resource. The placeholder is then added to
    // whichever options are used, unless hideLoadPlaceholder is true.
    val requestOptions = (requestOptionsInput ?: RequestOptions()
        .timeout(60000)
        .error(placeHolder)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            ).run {
        if (!hideLoadPlaceholder) placeholder(placeHolder) else this
    }

    // The signature is the count of whole hours since the epoch, so the cache key changes once an
    // hour; for example, 7,200,000 ms gives 2 and 10,799,999 ms still gives 2.
    val requestBuilder = if (add1HourCaching) {
        Glide.with(context)
            .setDefaultRequestOptions(requestOptions)
            .load(url)
            .signature(
                ObjectKey(System.currentTimeMillis() / TimeUnit.HOURS.toMillis(1))
            )
    } else {
        Glide.with(context)
            .setDefaultRequestOptions(requestOptions)
            .load(url)
    }

    (if (url?.contains(".gif") == false) requestBuilder.dontAnimate() else requestBuilder)
        .addLoadCallbacks(onErrorCallback, onFinishCallback)
        .into(this)

    McLog.instance.logDebug("Glide loading image url: $url")
}
