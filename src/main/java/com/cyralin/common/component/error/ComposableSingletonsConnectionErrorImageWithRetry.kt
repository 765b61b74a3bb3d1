/*
 * Holds one fixed composable lambda rendering ConnectionErrorImageWithRetry.
 */
package com.cyralin.common.component.error

import androidx.compose.runtime.Composable

/**
 * Composable singletons for [ConnectionErrorImageWithRetry].
 */
object ComposableSingletonsConnectionErrorImageWithRetry {
  /**
   * The onRetry callback is an empty lambda, so a retry does nothing here.
   */
  val lambda1: @Composable () -> Unit = {
    ConnectionErrorImageWithRetry(onRetry = {})
  }
}
