/*
 * Declares only the Label object, which currently holds no members.
 */
package com.cyralin.webview.screen

object Label {
}
