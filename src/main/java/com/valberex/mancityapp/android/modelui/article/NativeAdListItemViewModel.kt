/*
 * List item standing for a native ad slot, with a mutable isCityPlus flag.
 */
package com.valberex.mancityapp.android.modelui.article

import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

data class NativeAdListItemViewModel(
        override val itemId: Long,
        var isCityPlus: Boolean
) : ListItemViewModel
