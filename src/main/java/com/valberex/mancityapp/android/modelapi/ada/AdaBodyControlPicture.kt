/*
 * Carries one image block with heading and subheading; every field but type may be null.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.valberex.mancityapp.android.modelapi.common.ApiImage

data class AdaBodyControlPicture(
        override val type: AdaBodyControlType,
        val image: ApiImage?,
        val heading: String?,
        val subHeading: String?
) : AdaBodyControl
