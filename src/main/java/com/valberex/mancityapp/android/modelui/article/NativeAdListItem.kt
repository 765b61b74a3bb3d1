/*
 * A list item for a native ad that carries nothing but its id.
 */
package com.valberex.mancityapp.android.modelui.article

import com.valberex.mancityapp.android.modelui.list.ListItem

data class NativeAdListItem(override val id: String) : ListItem
