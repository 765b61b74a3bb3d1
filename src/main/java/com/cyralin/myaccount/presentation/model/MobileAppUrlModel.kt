/*
 * A card's link; isExternalLink may be null, unlike the other fields.
 */
package com.cyralin.myaccount.presentation.model

data class MobileAppUrlModel(
    val label: String,
    val url: String,
    val isExternalLink: Boolean?
)
