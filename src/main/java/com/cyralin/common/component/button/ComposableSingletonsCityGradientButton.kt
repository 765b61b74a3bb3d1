/*
 * Holds two fixed composable lambdas, each rendering one CityGradientButton with its own sample
 * label.
 */
package com.cyralin.common.component.button

import androidx.compose.runtime.Composable

/**
 * Composable singletons for [CityGradientButton].
 */
object ComposableSingletonsCityGradientButton {
  /**
   * Only this lambda sets isHighlighted to true.
   */
  val lambda1: @Composable () -> Unit = {
    CityGradientButton(text = "Register", isHighlighted = true)
  }

  val lambda2: @Composable () -> Unit = {
    CityGradientButton(text = "Sign in")
  }
}
