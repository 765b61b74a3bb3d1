/*
 * Page names that trackPage sends as button events instead of page views.
 */
package com.cyralin.ticketing.analytics

val buttonTitles = setOf(
    "donate",
    "resell",
    "forward"
)
