/*
 * Declares an empty singleton object with no members.
 */
package com.cyralin.webview.screen

object CityWebViewArgs
