/*
 * Pairs a button label with an optional fixture item, which may be null.
 */
package com.valberex.mancityapp.android.article.model

import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel

data class ArticleContentFixtureButtonModel(
    val buttonText: String,
    val fixture: FixtureItemViewModel?
)
