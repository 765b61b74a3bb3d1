/*
 * Mirrors TabLayout selection onto each tab's TabViewComponent custom view and ignores
 * reselection; a tab without such a custom view makes the cast throw.
 */
package com.cyralin.ui

import com.google.android.material.tabs.TabLayout
import com.cyralin.ui.component.TabViewComponent

abstract class TabLayoutSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = (tab.customView as TabViewComponent).setSelected(true)

    override fun onTabUnselected(tab: TabLayout.Tab) = (tab.customView as TabViewComponent).setSelected(false)

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
