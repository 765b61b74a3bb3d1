/*
 * Carries a gallery block; the image list itself may be null, not just empty.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.valberex.mancityapp.android.modelapi.common.ApiImage

data class AdaBodyControlPictureGallery(
        override val type: AdaBodyControlType,
        val images: List<ApiImage>?
) : AdaBodyControl
