package com.valberex.mancityapp.android.homescreen.adapter

import com.valberex.mancityapp.android.homescreen.R as HomescreenLayouts
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.cyralin.ui.recyclerview.RecyclerViewAdapter

/**
 * Adapter for fixture lists
 */
class FixtureListsAdapter : RecyclerViewAdapter<ListItemViewModel>(HomescreenLayouts.layout.item_list_fixture_events)
