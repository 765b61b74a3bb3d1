/*
 * Contract for list items that pair a fixture item with an image URL.
 */
package com.valberex.mancityapp.android.modelui.homescreen

import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel

interface HomescreenMdcListItem {
    val fixtureItem: FixtureItemViewModel
    val imageUrl: String
}
