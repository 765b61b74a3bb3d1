/*
 * Lists the feature's screens; each name becomes a NavigationRoute string.
 */
package com.cyralin.whatsnew.presentation

internal enum class Screen {
    WhatsNew;
}
