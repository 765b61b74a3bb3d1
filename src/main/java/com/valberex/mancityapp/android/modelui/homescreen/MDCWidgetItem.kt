/*
 * Pairs an image URL with a FixtureItem as one immutable ListItem, compared by value.
 */
package com.valberex.mancityapp.android.modelui.homescreen

import com.valberex.mancityapp.android.modelui.fixture.FixtureItem
import com.valberex.mancityapp.android.modelui.list.ListItem

data class MDCWidgetItem(
    val imageUrl: String,
    val fixtureItem: FixtureItem
) : ListItem
