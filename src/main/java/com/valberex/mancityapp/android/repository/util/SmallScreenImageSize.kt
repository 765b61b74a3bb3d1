/*
 * Small-screen image dimensions as fixed strings: width and its cap both 640, height 360,
 * thumbnails 320 by 210.
 */
package com.valberex.mancityapp.android.repository.util

class SmallScreenImageSize : ImageSizes {

    override val width: String
        get() = "640"
    override val thumbnailWidth: String
        get() = "320"
    override val thumbnailHeight: String
        get() = "210"
    override val height: String
        get() = "360"
    override val maxWidth: String
        get() = "640"
}
