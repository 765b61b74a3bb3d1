/*
 * Holds one fixed composable lambda that renders a CityOutlinedButton labelled Sign Out.
 */
package com.cyralin.common.component.button

import androidx.compose.runtime.Composable

/**
 * Composable singletons for [CityOutlinedButton].
 */
object ComposableSingletonsCityOutlinedButton {
  /**
   * Only the text argument is passed.
   */
  val lambda1: @Composable () -> Unit = {
    CityOutlinedButton(text = "Sign Out")
  }
}
