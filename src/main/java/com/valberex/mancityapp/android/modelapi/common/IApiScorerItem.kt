package com.valberex.mancityapp.android.modelapi.common

/**
 * Interface with all the necessary data for a goal.
 */
interface IApiScorerItem {
    /**
     * Deprecated, yet goalTimeWithTrailingTimeCharacter still appends it: "13" becomes "13'",
     * while "13'" stays unchanged.
     */
    companion object {
        /**
         * Character appended to the goal time.
         **/
        @Suppress("MemberVisibilityCanBePrivate")
        @Deprecated(message = "Scorer not need to have added goal time character")
        const val TIME_CHARACTER = '\''
    }

    val playerName: String

    /**
     * The minute when the goal was scored, with or without the goal time character.
     */
    val goalTime: String

    /**
     * The formatted goal time if set, otherwise the goal time ending with the goal time character.
     */
    val goalTimeWithTrailingTimeCharacter: String
        get() = formattedGoalTime ?: if (goalTime.lastOrNull() == TIME_CHARACTER) goalTime else goalTime + TIME_CHARACTER

    /**
     * When non-null, it is returned as is, with no time character added.
     */
    var formattedGoalTime: String?

    val isOwnGoal: Boolean
    val isPenalty: Boolean
    val wasDisallowedByVar: Boolean
}
