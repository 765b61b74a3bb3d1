/*
 * Immutable pair of team and league ids, compared by value.
 */
package com.valberex.mancityapp.android.article.model

data class ArticleContentTablesModel(
    val teamId: Int,
    val leagueId: Int
)
