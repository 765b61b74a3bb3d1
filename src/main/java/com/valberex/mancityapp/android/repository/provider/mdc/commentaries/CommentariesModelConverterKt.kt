/*
 * Constants the converter uses for date parsing, giphy urls, club-name image types and placeholder
 * author names.
 */
package com.valberex.mancityapp.android.repository.provider.mdc.commentaries

internal const val PATTERN_API_DATE = "yyyy-MM-dd'T'HH:mm:ss"

internal const val GIPHY_TEMPLATE = "https://media.giphy.com/media/%s/giphy.gif"

internal val clubKeywords = listOf("mcfc", "cyralin", "premierleague")

internal val authorPlaceholders = listOf("by", "by unknown")
