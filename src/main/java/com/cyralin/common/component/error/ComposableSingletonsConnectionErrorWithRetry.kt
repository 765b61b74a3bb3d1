/*
 * Holds one fixed composable lambda rendering ConnectionErrorWithRetry.
 */
package com.cyralin.common.component.error

import androidx.compose.runtime.Composable

/**
 * Composable singletons for [ConnectionErrorWithRetry].
 */
object ComposableSingletonsConnectionErrorWithRetry {
  /**
   * Passes an empty onRetry, so a retry triggers no action.
   */
  val lambda1: @Composable () -> Unit = {
    ConnectionErrorWithRetry(onRetry = {})
  }
}
