/*
 * A shared, mutable ArrayList of route strings whose later entries come from PageName constants.
 */
package com.cyralin.navigation

object McConstant {
    val pageRoutes = arrayListOf(
        "",
        PageName.NEWS,
        PageName.VIDEO,
        PageName.FIXTURES,
        PageName.RESULTS,
        PageName.TABLES,
        PageName.MATCHDAY,
        PageName.LOGIN,
    )
}
