/*
 * Splices native ad rows into a content list at fixed gaps, keeping one ad item per position so
 * repeated calls reuse the same objects. addNewItems copies the input and inserts ads into the
 * copy, while clear empties the position cache.
 */
package com.valberex.mancityapp.android.ads

import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.article.NativeAdListItemViewModel

class ListAdsHelper(
    private val adStartingPosition: Int
) {

    private val adsByPosition = mutableMapOf<Long, NativeAdListItemViewModel>()

    /**
     * Returns the cached item for this position with its isCityPlus flag refreshed, or creates one
     * and stores it under that position.
     */
    private fun getOrCreateAdItem(position: Long, isCityPlus: Boolean) =
        adsByPosition[position]?.apply { this.isCityPlus = isCityPlus } ?: NativeAdListItemViewModel(
            position,
            isCityPlus
        ).also { adsByPosition[position] = it }

    fun addNewItems(list: List<Any>, isCityPlus: Boolean): List<Any> {
        McLog.instance.logDebug("ListAdsHelper addNewItems, listCount = ${list.size}")

        if (list.isEmpty()) {
            return list
        }

        val newItems = ArrayList<Any>(list)

        // Positions are indices in the growing list, so earlier ads count: with 10 items and a
        // start of 3, ads go in at 3 (size 11) and at 11 (size 12), then 19 exceeds 12 and the
        // loop stops.
        var adPosition = adStartingPosition

        // An ad item is inserted every 8 positions, starting at adStartingPosition
        while (newItems.size >= adPosition) {
            newItems.add(adPosition, getOrCreateAdItem(adPosition.toLong(), isCityPlus))
            adPosition += defaultStart
        }

        return newItems
    }

    fun clear() {
        adsByPosition.clear()
    }

    companion object {
        private const val defaultStart = 8
    }
}
