/*
 * Maps each kind of commentary entry to the string that identifies it, with a fallback for strings
 * that match no kind.
 */
package com.valberex.mancityapp.android.modelui.mdc

enum class CommentaryType(val value: String) {
    BRIGHTCOVE("brightcove"),
    CORNER("corner"),
    GIF("giphy"),
    GOAL("goal"),
    FOUL("foul"),
    HITPOST("hitpost"),
    IMAGE("image"),
    INSTAGRAM("instagram"),
    MISS("miss"),
    OFFSIDE("offside"),
    PENALTY("penaltysaved"),
    RED_CARD("redcard"),
    SAVE("save"),
    SIMPLE("simple"),
    LINK("link"),
    STRIKE("strike"),
    SUBSTITUTION("sub"),
    UNKNOWN(""),
    YELLOW_CARD("yellowcard"),
    YOUTUBE("youtube");

    companion object {
        /**
         * These five kinds are grouped as media entries, so callers can check membership against
         * this list.
         */
        val mediaCommentaryTypes = listOf(
            IMAGE,
            INSTAGRAM,
            BRIGHTCOVE,
            YOUTUBE,
            LINK
        )

        /**
         * Matches the value exactly and case-sensitively: "sub" gives SUBSTITUTION, while "Sub" or
         * any unknown string gives UNKNOWN.
         */
        fun fromName(name: String): CommentaryType {
            return entries.firstOrNull { it.value == name } ?: UNKNOWN
        }
    }
}
