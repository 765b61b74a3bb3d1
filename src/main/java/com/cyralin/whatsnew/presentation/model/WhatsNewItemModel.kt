/*
 * Maps the parsed item to non-null display text, with nulls becoming empty strings, and checks
 * whether it is complete. imagePath is ignored because the image is a bundled drawable.
 */
package com.cyralin.whatsnew.presentation.model

import androidx.compose.runtime.Stable
import com.cyralin.whatsnew.R as AppResources
import com.cyralin.whatsnew.data.WhatsNewItem

@Stable
data class WhatsNewItemModel(
    val heading: String = "",
    val description: String = "",
    val buttonText: String = "",
) {
    fun getImageResId(): Int {
        return AppResources.drawable.whats_new_image
    }

    /**
     * True only when all three texts are non-empty, so a missing buttonText alone makes it false.
     */
    fun isComplete() = heading.isNotEmpty() && description.isNotEmpty() && buttonText.isNotEmpty()
}

fun WhatsNewItem.toWhatsNewItemModel() = WhatsNewItemModel(
    heading = this.heading.orEmpty(),
    description = this.description.orEmpty(),
    buttonText = this.buttonText.orEmpty(),
)
