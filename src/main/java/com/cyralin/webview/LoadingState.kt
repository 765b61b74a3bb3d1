/*
 * Lists the three page loading phases that the web view flow emits.
 */
package com.cyralin.webview

sealed interface LoadingState
{
    data object Started : LoadingState
    data object Finished : LoadingState
    data object Failed : LoadingState
}
