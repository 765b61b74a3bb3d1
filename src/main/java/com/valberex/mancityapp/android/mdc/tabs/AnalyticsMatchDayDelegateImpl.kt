package com.valberex.mancityapp.android.mdc.tabs

import com.valberex.mancityapp.android.mdc.viewmodel.MatchDayViewModel
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.utils.toSlug

class AnalyticsMatchDayDelegateImpl : AnalyticsMatchDayDelegate {

    /**
     * Fills the analytics fields from the match day model, overwriting the current values;
     * the screen title is prefixed with the page title and turned into a slug.
     * @param analyticsViewModel root analytics view model
     * @param matchDayViewModel match day model from which to populate analytics
     */
    fun populateAnalytics(analyticsViewModel: AnalyticsViewModel, matchDayViewModel: MatchDayViewModel) = with(analyticsViewModel) {
        // Reads the current title before replacing it, so a second call prefixes the page title
        // again.
        analyticsViewModel.screenTitle = (matchDayViewModel.pageTitle + " " + analyticsViewModel.screenTitle).toSlug()
        // The category and detail fields are overwritten outright, not merged.
        analyticsViewModel.screenCategory = matchDayViewModel.screenCategory
        analyticsViewModel.screenSubCategory = matchDayViewModel.screenSubCategory
        analyticsViewModel.screenDetail = matchDayViewModel.screenDetail
    }

}
