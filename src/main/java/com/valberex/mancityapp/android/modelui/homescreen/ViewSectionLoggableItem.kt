package com.valberex.mancityapp.android.modelui.homescreen

/**
 * Gives the section name a list item reports for view logging.
 */
interface ViewSectionLoggableItem {
    val ga360ViewSectionName: String
}
