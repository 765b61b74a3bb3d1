/*
 * Reduces a fixture's timing to a single status and offers checks on it; one check is true for
 * both the pre-kick-off and the future state.
 */
package com.valberex.mancityapp.android.modelui.mdc

import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel

enum class GameStatus {
    PAST_GAME,
    PRE_KICK_OFF_TIME,
    GAME_IN_PROGRESS,
    FUTURE_GAME,
    UNDEFINED;

    fun isGameInProgress() = this == GAME_IN_PROGRESS

    fun isPastGame() = this == PAST_GAME

    fun isPreKickOffOrFutureTime() = this == PRE_KICK_OFF_TIME || this == FUTURE_GAME

    fun isPreKickOffTime() = this == PRE_KICK_OFF_TIME

    companion object {
        /**
         * The checks run in order and the first true one wins, so a fixture that reports both
         * pre-kick-off and in progress becomes PRE_KICK_OFF_TIME.
         */
        fun from(fixtureItem: FixtureItemViewModel) = when {
            fixtureItem.isPreKickOffTime() -> PRE_KICK_OFF_TIME
            fixtureItem.isGameInProgress() -> GAME_IN_PROGRESS
            fixtureItem.isPastGame() -> PAST_GAME
            fixtureItem.isFutureGame() -> FUTURE_GAME
            else -> UNDEFINED
        }
    }
}
