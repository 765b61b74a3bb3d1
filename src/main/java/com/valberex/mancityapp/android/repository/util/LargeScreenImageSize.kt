/*
 * Large-screen image dimensions as fixed strings: width and its cap both 900, height 480,
 * thumbnails 440 by 320.
 */
package com.valberex.mancityapp.android.repository.util

class LargeScreenImageSize : ImageSizes {
    override val width: String
        get() = "900"
    override val thumbnailWidth: String
        get() = "440"
    override val thumbnailHeight: String
        get() = "320"
    override val height: String
        get() = "480"
    override val maxWidth: String
        get() = "900"
}
