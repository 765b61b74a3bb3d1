/*
 * Maps a nullable string onto a content type and defaults to OTHER.
 */
package com.valberex.mancityapp.android.modelapi.ada

enum class LiveAndUpcomingType(val value: String) {

    LIVE_AND_UPCOMING_FIXTURE("LiveAndUpcomingFixture"),
    LIVE_AND_UPCOMING_IMAGE("LiveAndUpcomingImage"),
    OTHER("");

    companion object {
        /**
         * Null input skips the search and returns OTHER, and matching ignores case, so
         * "liveandupcomingimage" gives LIVE_AND_UPCOMING_IMAGE.
         */
        fun fromString(string: String?): LiveAndUpcomingType {
            string?.let {
                values().forEach {
                    if (it.value.lowercase() == string.lowercase()) {
                        return it
                    }
                }
            }
            return OTHER
        }
    }
}
