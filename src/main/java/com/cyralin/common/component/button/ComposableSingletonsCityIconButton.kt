/*
 * Holds one fixed composable lambda that renders a CityIconButton.
 */
package com.cyralin.common.component.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.cyralin.common.R

/**
 * Composable singletons for [CityIconButton].
 */
object ComposableSingletonsCityIconButton {
  /**
   * Passes the icon painter positionally, resolved from a drawable resource by its id.
   */
  val lambda1: @Composable () -> Unit = {
    CityIconButton(painterResource(id = R.drawable.ic_blue_heart))
  }
}
