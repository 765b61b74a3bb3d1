/*
 * Describes a live or upcoming fixture card, combining resource IDs for the card's styling with
 * text, crest, link and fixture identifiers.
 */
package com.valberex.mancityapp.android.modelui.homescreen

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

data class LiveAndUpcomingFixtureViewModel(
    @ColorRes val dividerColorResId: Int,
    @DrawableRes val borderResId: Int,
    @DrawableRes val badgeResId: Int,
    @DrawableRes val topGradientResId: Int,
    @DrawableRes val bottomGradientResId: Int,
    val opponentCrestUrl: String,
    val competitionName: String,
    val dateText: String,
    val dateTime: String,
    val fixtureId: String,
    val linkUrl: String,
    val label: String
) : ListItemViewModel {
    /**
     * Fixed at Long.MIN_VALUE for every instance and declared outside the constructor, so
     * data-class equality, hashCode and copy ignore it.
     */
    override val itemId: Long = Long.MIN_VALUE
}
