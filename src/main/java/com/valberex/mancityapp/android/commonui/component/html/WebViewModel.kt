package com.valberex.mancityapp.android.commonui.component.html

import com.cyralin.base.analytics.AnalyticsViewModel

/**
 * Screen state of WebViewActivity: the analytics tracking its base class runs.
 */
class WebViewModel : AnalyticsViewModel()
