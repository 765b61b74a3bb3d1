@file:JvmName("IApiScorerItemKt")

package com.valberex.mancityapp.android.modelapi.common

/**
 * Scorers grouped by player, skipping goals disallowed by VAR,
 * e.g. "Player A (13'), Player B (16', 55', 67' OG)".
 */
fun List<IApiScorerItem>.convertScorersToString(): String {
    // Players and their goals keep first-appearance order. An empty or fully disallowed list gives
    // "".
    return this
        .filter { !it.wasDisallowedByVar }
        .groupBy { it.playerName }
        .map { (name, scorerItem) ->
            val goals = scorerItem.joinToString { it.goalTimeWithTrailingTimeCharacter + if (it.isOwnGoal) " OG" else "" }
            "$name ($goals)"
        }
        .joinToString()
}
