/*
 * Carries a player's identity, team, shirt number, position and image URLs as a Parcelable value,
 * and checks whether the position is goalkeeper.
 */
package com.valberex.mancityapp.android.modelui

import android.os.Parcelable
import com.cyralin.utils.removeWhitespace
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class PlayerItem(
    val playerId: Int,
    val name: String,
    val team: String,
    val firstName: String,
    val lastName: String,
    val shirtNumber: Int,
    val position: String,
    val fullBodyImageUrl: String,
    val halfBodyImageUrl: String,
    val headShotImageUrl: String,
) : Parcelable {

    fun isGoalKeeper(): Boolean {
        // The position goes through removeWhitespace and is then lowercased with a fixed US
        // locale, so the match does not depend on the device locale.
        return position.removeWhitespace().lowercase(Locale.US) == GOAL_KEEPER_POSITION_TYPE_NAME
    }

    private companion object {
        @Deprecated(
            message = "Replace usages of this constant with your own logic.",
        )
        const val GOAL_KEEPER_POSITION_TYPE_NAME = "goalkeeper"
    }
}
