/*
 * Holds a link whose href is non-null, while its title may be null.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaLink(
        val href: String,
        val title: String?
)
