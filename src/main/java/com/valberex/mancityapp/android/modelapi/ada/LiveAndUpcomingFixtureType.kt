/*
 * Maps a string onto a fixture type and falls back to OTHER when nothing matches.
 */
package com.valberex.mancityapp.android.modelapi.ada

enum class LiveAndUpcomingFixtureType(val value: String) {
    LIVE("live"),
    PITCAM("pitcam"),
    FULL_MATCH_REPLAY("full match replay"),
    CLASSIC_HIGHLIGHTS("classic highlights"),
    OTHER("");

    companion object {
        /**
         * The comparison ignores case, so "Full Match Replay" returns FULL_MATCH_REPLAY and
         * unknown text returns OTHER.
         */
        fun fromString(string: String): LiveAndUpcomingFixtureType {
            values().forEach {
                if (it.value.lowercase() == string.lowercase()) {
                    return it
                }
            }
            return OTHER
        }
    }
}
