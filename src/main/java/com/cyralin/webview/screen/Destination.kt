/*
 * Empty object with no members in the webview screen package.
 */
package com.cyralin.webview.screen

object Destination {
}
