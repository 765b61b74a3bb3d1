/*
 * Promo list row with a key, title, image URL, target url and Int position; the data class
 * supplies equality and copy.
 */
package com.valberex.mancityapp.android.modelui.homescreen

import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

data class HomescreenImagePromoViewModel(override val itemId: Long,
                                         val key: String,
                                         val title: String,
                                         val imageUrl: String,
                                         val url: String,
                                         val position: Int) : ListItemViewModel
