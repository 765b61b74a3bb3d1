package com.valberex.mancityapp.android.article.di

import com.valberex.mancityapp.android.article.ArticleListType
import com.valberex.mancityapp.android.article.viewmodel.ArticleListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Provides DI for article module
 */
val module: Module = module {

    // ViewModels

    viewModel { (type: ArticleListType) ->
        ArticleListViewModel(
            listType = type,
            articleProvider = get(),
            userPreferences = get(),
            locationPreferences = get()
        )
    }
}
