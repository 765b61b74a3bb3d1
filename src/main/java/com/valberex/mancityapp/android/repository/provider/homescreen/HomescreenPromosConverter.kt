/*
 * Builds homescreen promo view models from API promo items, resizing every image through
 * ImageResizerHelper. Image promos take the first and second list entries, each with its own item
 * id and slot position. Contextual promos come in two sets: the first has no heading, and the
 * second takes its heading and items from AdaContextualPromos2. Each public method returns a pair
 * of (first, second), and either side may be null when there is nothing to show.
 */
package com.valberex.mancityapp.android.repository.provider.homescreen

import com.valberex.mancityapp.android.modelapi.ada.AdaContextualPromoItem
import com.valberex.mancityapp.android.modelapi.ada.AdaContextualPromos2
import com.valberex.mancityapp.android.modelapi.ada.AdaImagePromoItem
import com.valberex.mancityapp.android.modelui.homescreen.HomeScreenContextualPromoItemViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenContextualPromosViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenImagePromoViewModel
import com.valberex.mancityapp.android.repository.provider.ImageResizerHelper
import com.cyralin.utils.getSecondItem as secondItem
import com.cyralin.utils.nullIfEmpty

class HomescreenPromosConverter(private val imageResizerHelper: ImageResizerHelper) {

    /**
     * The image is resized to a width. numberOfItemsToShowBeforeThisPromo is passed through as the
     * promo's slot in the homescreen.
     */
    private fun toImagePromoViewModel(item: AdaImagePromoItem,
                                      itemId: Long,
                                      numberOfItemsToShowBeforeThisPromo: Int) =
        HomescreenImagePromoViewModel(
                itemId,
                item.key.orEmpty(),
                item.title.orEmpty(),
                imageResizerHelper.resizeToWidth(item.imageUrl.orEmpty()),
                item.url.orEmpty(),
                numberOfItemsToShowBeforeThisPromo
        )

    /**
     * Only items with show == true keep their place, so a null show counts as hidden; items also
     * need a non-empty imageUrl. Ids come from the index after filtering. For example, with three
     * items where the middle one is hidden, the ids are 0 and 1. Every item gets the same
     * position. If nothing passes the filter, the result is null.
     */
    private fun toContextualPromosViewModel(itemId: Long, position: Int, heading: String?, items: List<AdaContextualPromoItem>?, ga360ViewSectionName: String) =
        items?.filter { item ->
            item.show == true && !item.imageUrl.isNullOrEmpty()
        }?.mapIndexed { index, item ->
            HomeScreenContextualPromoItemViewModel(
                index.toLong(),
                item.key.orEmpty(),
                item.title.orEmpty(),
                imageResizerHelper.resizeToHeight(item.imageUrl.orEmpty()),
                item.url.orEmpty(),
                position
            )
        }?.nullIfEmpty()?.let {
            HomescreenContextualPromosViewModel(
                itemId,
                ga360ViewSectionName,
                heading,
                it
            )
        }

    fun convertContextualPromos(contextualPromos: List<AdaContextualPromoItem>?, contextualPromos2: AdaContextualPromos2?)
            : Pair<HomescreenContextualPromosViewModel?, HomescreenContextualPromosViewModel?> {
        val firstPromos = toContextualPromosViewModel(
            ITEM_ID_FIRST_CONTEXTUAL_PROMOS,
            NUMBER_OF_ITEMS_TO_SHOW_BEFORE_FIRST_CONTEXTUAL_PROMOS,
            null,
            contextualPromos,
            GA360_CONTEXTUAL_PROMOS_1_VIEW_SECTION_NAME
        )
        // When contextualPromos2 is null, the second set is null and no conversion runs.
        val secondPromos = contextualPromos2?.let {
            toContextualPromosViewModel(
                ITEM_ID_SECOND_CONTEXTUAL_PROMOS,
                NUMBER_OF_ITEMS_TO_SHOW_BEFORE_SECOND_CONTEXTUAL_PROMOS,
                it.heading,
                it.promos,
                GA360_CONTEXTUAL_PROMOS_2_VIEW_SECTION_NAME
            )
        }
        return Pair(firstPromos, secondPromos)
    }

    /**
     * Entries after the second are ignored. A one-item list gives (promo, null), and an empty list
     * gives (null, null).
     */
    fun convertImagePromos(imagePromos: List<AdaImagePromoItem>): Pair<HomescreenImagePromoViewModel?, HomescreenImagePromoViewModel?> {
        val firstImagePromo = imagePromos.firstOrNull()?.let {
            toImagePromoViewModel(
                it,
                ITEM_ID_FIRST_IMAGE_PROMO,
                NUMBER_OF_ITEMS_TO_SHOW_BEFORE_FIRST_IMAGE_PROMO
            )
        }
        // If secondItem() yields null, the second image promo is null.
        val secondImagePromo = imagePromos.secondItem()?.let {
            toImagePromoViewModel(
                it,
                ITEM_ID_SECOND_IMAGE_PROMO,
                NUMBER_OF_ITEMS_TO_SHOW_BEFORE_SECOND_IMAGE_PROMO
            )
        }
        return Pair(firstImagePromo, secondImagePromo)
    }
}
