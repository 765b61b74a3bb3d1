/*
 * Compile-time string constants naming pages, inlined where they are used, such as
 * McConstant.pageRoutes.
 */
package com.cyralin.navigation

object PageName {
    const val NEWS = "news"
    const val VIDEO = "video"
    const val FIXTURES = "fixtures"
    const val RESULTS = "results"
    const val TABLES = "tables"
    const val MATCHDAY = "matchday"
    const val LOGIN = "login"
}
