/*
 * Carries the display data for one player row in a match line-up list, with itemId coming from
 * ListItemViewModel. Card flags exist both for this player and for the substituted player, next to
 * resolved resource ids and a color int.
 */
package com.valberex.mancityapp.android.modelui.mdc

import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from every constructor property.
 */
@Parcelize
data class LineUpsPlayer(
    override val itemId: Long,
    val isCyraLinPlayer: Boolean,
    val shirtNumber: String,
    val name: String,
    @IdRes val position: Int,
    val hasYellowCard: Boolean,
    val hasSecondYellowCard: Boolean,
    val hasRedCard: Boolean,
    val substitutionInfo: String,
    val hasSubstitutedPlayerYellowCard: Boolean,
    val hasSubstitutedPlayerSecondYellowCard: Boolean,
    val hasSubstitutedPlayerRedCard: Boolean,
    @ColorInt val shirtNumberColor: Int,
    @DrawableRes val playerCardInfoImageResId: Int,
    @DrawableRes val substitutedPlayerCardInfoImageResId: Int
) : Parcelable, ListItemViewModel
