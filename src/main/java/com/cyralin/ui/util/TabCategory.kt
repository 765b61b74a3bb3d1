/*
 * Holds a tab's label and an optional tag that TabLayout helpers attach to each tab.
 */
package com.cyralin.ui.util

data class TabCategory(
    val tabName: String,
    val tabTag: Any? = null
)
