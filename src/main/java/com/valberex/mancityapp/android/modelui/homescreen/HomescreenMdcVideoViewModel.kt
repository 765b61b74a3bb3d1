/*
 * Holds one home-screen list row that pairs a fixture with an image and a flag for whether video
 * is available.
 */
package com.valberex.mancityapp.android.modelui.homescreen

import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

/**
 * Implements both ListItemViewModel and HomescreenMdcListItem, so the same row can go wherever
 * either type is expected.
 */
data class HomescreenMdcVideoViewModel(
    override val itemId: Long,
    override val imageUrl: String,
    override val fixtureItem: FixtureItemViewModel,
    val isVideoAvailable: Boolean
) : ListItemViewModel, HomescreenMdcListItem
