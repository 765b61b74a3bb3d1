/*
 * Reads the widget id from the nested deep-link bundle, then the intent's own extras, otherwise
 * returns an empty string.
 */
package com.cyralin.cityzens.common.extensions

import androidx.activity.ComponentActivity

fun ComponentActivity.getCitizensWidgetId(): String =
    intent.getBundleExtra("deep_link_extras")?.getString("extra_citizens_widget_id")
        ?: intent?.getStringExtra("extra_citizens_widget_id")
        ?: ""
