/*
 * Lists the three embed kinds that a DeepLink may give as its sourceElement.
 */
package com.valberex.mancityapp.android.ga360

enum class DeeplinkEventEmbedType {
    NEXT_FIXTURE_EMBED,
    LAST_RESULT_EMBED,
    LEAGUE_TABLE_EMBED
}
