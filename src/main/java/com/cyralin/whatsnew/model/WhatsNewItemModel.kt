/*
 * Holds the heading, description and button label of one what's-new entry.
 */
package com.cyralin.whatsnew.model

import androidx.compose.runtime.Stable

@Stable
internal data class WhatsNewItemModel(
    var heading: String,
    var description: String,
    var buttonText: String,
)
