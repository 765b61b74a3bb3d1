/*
 * TabLayout helpers that rebuild tabs from TabCategory items and select a tab by label.
 * populateTabs gives every tab its label as text as well as a custom view, which is what lets
 * findTabByName match tabs by text. Selection scrolls the strip in a posted task, so the scroll
 * runs after the message queue has processed earlier work such as layout.
 */
package com.cyralin.ui.util

import androidx.annotation.ColorRes
import com.google.android.material.tabs.TabLayout
import com.cyralin.ui.component.TabViewComponent

fun TabLayout.populateTabs(categoriesList: List<TabCategory>, isSubcategory: Boolean, @ColorRes textColorSelector: Int? = null) {
    // Clearing first means repeated calls replace the tabs rather than adding more.
    removeAllTabs()

    categoriesList.forEach { category ->
        val tab = newTab()
        val tabViewComponent = when {
            // textColorSelector is used only for subcategory tabs and is ignored otherwise.
            isSubcategory -> TabViewComponent.createWithColor(context, category.tabName, textColorSelector)
            else -> TabViewComponent.create(context, category.tabName)
        }
        tab.text = category.tabName
        tab.customView = tabViewComponent
        tab.tag = category.tabTag
        addTab(tab)
    }
}

fun TabLayout.findTabByName(name: String): TabLayout.Tab? {
    for (i in 0 until tabCount) {
        // This is a linear scan that returns the first tab whose text equals the name, or null if
        // none matches.
        if (name == getTabAt(i)?.text) {
            return getTabAt(i)
        }
    }
    return null
}

fun TabLayout.selectTabByName(name: String, orFirst: Boolean = false) {
    val tab = findTabByName(name)
    if (tab != null) {
        tab.select()
        scheduleScrollToSelectedTab()
    } else if (orFirst) {
        getTabAt(0)?.let {
            it.select()
            scheduleScrollToSelectedTab()
        }
    }
}

/**
 * Posts a scroll of the tab strip to the currently selected tab.
 */
fun TabLayout.scheduleScrollToSelectedTab() {
    post { scrollToSelectedTab() }
}

private fun TabLayout.scrollToSelectedTab() {
    // Moves the strip and indicator exactly to the selected position with no partial offset;
    // updateSelectedText and updateIndicatorPosition are both true.
    setScrollPosition(selectedTabPosition, 0f, true, true)
}
