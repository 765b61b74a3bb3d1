/*
 * Holds a widget id and its associated URL, both plain strings.
 */
package com.valberex.mancityapp.android.article.model

data class CitizensWidgetModel(
    val id: String,
    val url: String
)
