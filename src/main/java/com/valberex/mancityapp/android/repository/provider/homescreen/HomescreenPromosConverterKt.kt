/*
 * Fixed item ids, slot positions (the number of items shown before each promo) and analytics
 * section names used by HomescreenPromosConverter.
 */
package com.valberex.mancityapp.android.repository.provider.homescreen

/**
 * The ids 0, 12, 2 and 8 differ from each other and from the 10 and 11 used for the fixtures and
 * tables sections.
 */
internal const val ITEM_ID_FIRST_CONTEXTUAL_PROMOS = 0L

internal const val NUMBER_OF_ITEMS_TO_SHOW_BEFORE_FIRST_CONTEXTUAL_PROMOS = 1

internal const val GA360_CONTEXTUAL_PROMOS_1_VIEW_SECTION_NAME = "contextual_promos_1"

internal const val ITEM_ID_SECOND_CONTEXTUAL_PROMOS = 12L

internal const val NUMBER_OF_ITEMS_TO_SHOW_BEFORE_SECOND_CONTEXTUAL_PROMOS = 5

internal const val GA360_CONTEXTUAL_PROMOS_2_VIEW_SECTION_NAME = "contextual_promos_2"

internal const val ITEM_ID_FIRST_IMAGE_PROMO = 2L

internal const val NUMBER_OF_ITEMS_TO_SHOW_BEFORE_FIRST_IMAGE_PROMO = 2

internal const val ITEM_ID_SECOND_IMAGE_PROMO = 8L

internal const val NUMBER_OF_ITEMS_TO_SHOW_BEFORE_SECOND_IMAGE_PROMO = 4
