/*
 * Declares the fragment's view model, which adds nothing to AnalyticsViewModel.
 */
package com.valberex.mancityapp.android.mdc.image

import com.cyralin.base.analytics.AnalyticsViewModel

class FullScreenImageViewModel : AnalyticsViewModel()
