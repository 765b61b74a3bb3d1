/*
 * Registers the three news-detail fragment view models with Koin as factories, so each injection
 * builds a new instance whose single constructor argument Koin resolves by type.
 */
package com.valberex.mancityapp.android.news.di

import com.valberex.mancityapp.android.news.category.galleryspecial.NewsDetailsGallerySpecialFragmentViewModel
import com.valberex.mancityapp.android.news.category.matchpreview.NewsDetailsMatchPreviewFragmentViewModel
import com.valberex.mancityapp.android.news.category.matchreport.NewsDetailsMatchReportFragmentViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val newsModule = module {
    defineNewsViewModels()
}

/**
 * Returns the same module object; Java callers see this getter as newsModuleInstance().
 */
@JvmName("newsModuleInstance") fun getNewsModule(): Module = newsModule

private fun Module.defineNewsViewModels() {
    factory { NewsDetailsGallerySpecialFragmentViewModel(get()) }
    factory { NewsDetailsMatchPreviewFragmentViewModel(get()) }
    factory { NewsDetailsMatchReportFragmentViewModel(get()) }
}
