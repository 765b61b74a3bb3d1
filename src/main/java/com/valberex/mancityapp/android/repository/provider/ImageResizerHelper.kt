/*
 * Rewrites image URLs with width and height query parameters so images are requested at sizes
 * suited to the screen. The size set is chosen once from the screen width. The square size is
 * fixed at construction, and in debug builds developer preferences can override it. Every resize
 * method passes a width/height pair to one URL builder that yields null on any exception, which
 * most methods turn into an empty string.
 */
package com.valberex.mancityapp.android.repository.provider

import android.content.Context
import android.net.Uri
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.preference.McDevToolsPreferences
import com.valberex.mancityapp.android.repository.BuildConfig
import com.valberex.mancityapp.android.repository.util.ImageSizes
import com.valberex.mancityapp.android.repository.util.LargeScreenImageSize
import com.valberex.mancityapp.android.repository.util.SmallScreenImageSize
import com.cyralin.utils.replaceQueryParameters
import kotlin.math.roundToInt

class ImageResizerHelper(
    mcDevToolsPreferences: McDevToolsPreferences,
    private val context: Context
) {

    private val isDebugBuild
        get() = BuildConfig.DEBUG

    private val squareImageWidth: String

    /**
     * A screen 1080 px wide or wider gets the large set. This must stay declared above init,
     * because initialisers run in source order and init reads maxWidth.
     */
    private val imageSizes: ImageSizes =
        if (context.resources.displayMetrics.widthPixels >= 1080) LargeScreenImageSize() else SmallScreenImageSize()

    init {
        // In debug builds only, the overrides are checked in this order and the first enabled one
        // wins. For example, the dp option on a 1080 px screen with density 2.625 gives 411.
        val targetWidth = when {
            isDebugBuild && mcDevToolsPreferences.getCustomImageWidthScreenSizePxEnabled() -> {
                context.resources.displayMetrics.widthPixels.toString()
            }
            isDebugBuild && mcDevToolsPreferences.getCustomImageWidthScreenSizeDpEnabled() -> {
                with(context.resources.displayMetrics) {
                    (widthPixels / density).roundToInt().toString()
                }
            }
            isDebugBuild && mcDevToolsPreferences.getCustomImageWidthEnabled() -> {
                // An enabled custom width with no stored value falls back to maxWidth.
                mcDevToolsPreferences.getCustomImageWidth() ?: imageSizes.maxWidth
            }
            else -> imageSizes.maxWidth
        }

        McLog.instance.logDebug("ImageResizerHelper initialised, target square image width = $targetWidth")

        squareImageWidth = targetWidth
    }

    private fun buildResizedUrl(url: String, width: String?, height: String?): String? {
        // Any exception from parsing or rebuilding the URI is logged and becomes null.
        return try {
            Uri.parse(url).run {
                val uriBuilder = buildUpon()

                uriBuilder.replaceQueryParameters(
                    this,
                    mapOf("width" to width, "height" to height)
                ).build().toString()
            }
        } catch (e: Throwable) {
            McLog.instance.logError("Error parsing image URI: $url")
            null
        }
    }

    fun resizeToHeight(imageUrl: String): String {
        return buildResizedUrl(
            imageUrl,
            null,
            imageSizes.height
        ).orEmpty()
    }

    fun resizeToWidth(imageUrl: String): String {
        return buildResizedUrl(
            imageUrl,
            imageSizes.width,
            null
        ).orEmpty()
    }

    /**
     * The thumbnail sizes must parse as integers, because toInt runs before the call and outside
     * its catch. A thumbnail width of 300 requests 300 x 375.
     */
    fun resizeToLandscapeCard(imageUrl: String): String {
        return buildResizedUrl(
            imageUrl,
            imageSizes.thumbnailWidth,
            (imageSizes.thumbnailWidth.toInt() * 1.25).toInt().toString()
        ).orEmpty()
    }

    /**
     * The thumbnail height is used as the width, so 200 requests 200 x 250.
     */
    fun resizeToPortraitCard(imageUrl: String): String {
        return buildResizedUrl(
            imageUrl,
            imageSizes.thumbnailHeight,
            (imageSizes.thumbnailHeight.toInt() * 1.25).toInt().toString()
        ).orEmpty()
    }

    /**
     * A null URL gives an empty string. A width of 1080 gives a height of 1080 / 1.78 = 606.7,
     * truncated to 606.
     */
    fun resizeToWideAspect(imageUrl: String?): String {
        return imageUrl?.let { url ->
            buildResizedUrl(
                url,
                imageSizes.width,
                (imageSizes.width.toInt() / 1.78).toInt().toString()
            )
        }.orEmpty()
    }

    /**
     * The height is the thumbnail width times 1.78, truncated, so 300 gives 534.
     */
    fun resizeToTallAspect(imageUrl: String?): String {
        return imageUrl?.let { url ->
            buildResizedUrl(
                url,
                imageSizes.thumbnailWidth,
                (imageSizes.thumbnailWidth.toInt() * 1.78).toInt().toString()
            )
        }.orEmpty()
    }

    /**
     * Unlike the other methods, this returns null on failure instead of an empty string.
     */
    fun resizeToSquare(imageUrl: String): String? =
        buildResizedUrl(
            imageUrl,
            squareImageWidth,
            squareImageWidth
        )
}
