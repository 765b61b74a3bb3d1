/*
 * Holds one fixed composable lambda that renders a CityOutlinedRetryButton labelled Retry.
 */
package com.cyralin.common.component.button

import androidx.compose.runtime.Composable

/**
 * Composable singletons for [CityOutlinedRetryButton].
 */
object ComposableSingletonsCityOutlinedRetryButton {
  /**
   * Only the text argument is passed.
   */
  val lambda1: @Composable () -> Unit = {
    CityOutlinedRetryButton(text = "Retry")
  }
}
