/*
 * Aliases that the filtering code matches against AccountCardModel.alias.
 */
package com.cyralin.myaccount.presentation.model

enum class CardTypeModel(val alias: String) {
    TICKETING("ticketing"),
    CITYZENS("cityzensFeed")
}
