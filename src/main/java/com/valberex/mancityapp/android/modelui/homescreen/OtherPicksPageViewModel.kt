/*
 * Spreads up to four promos into fixed slots, each with a visibility flag and its promo or null.
 */
package com.valberex.mancityapp.android.modelui.homescreen

import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

data class OtherPicksPageViewModel(
    override val itemId: Long,
    val promos: List<OtherPickImageViewModel>,
) : ListItemViewModel {
    /**
     * With two promos, the first two flags are true, the rest false, and slots three and four are
     * null.
     */
    val firstItemVisible = promos.isNotEmpty()
    val secondItemVisible = promos.size > 1
    val thirdItemVisible = promos.size > 2
    val fourthItemVisible = promos.size > 3
    val firstItem = promos.getOrNull(0)
    val secondItem = promos.getOrNull(1)
    val thirdItem = promos.getOrNull(2)
    val fourthItem = promos.getOrNull(3)
}
