/*
 * Holds one fixed composable lambda that renders a CityIconTextButton with sample title and
 * description, a theme color and two icons.
 */
package com.cyralin.common.component.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.cyralin.common.CityTheme
import com.cyralin.common.R

/**
 * Composable singletons for [CityIconTextButton].
 */
object ComposableSingletonsCityIconTextButton {
  /**
   * Both painters come from drawable resources, the color is read from CityTheme during
   * composition, and onClick is an empty lambda.
   */
  val lambda1: @Composable () -> Unit = {
    CityIconTextButton(
      title = "Manage ticketing",
      description = "Description: Manage your match tickets and tours",
      color = CityTheme.colors.palette().accent(),
      icon = painterResource(id = R.drawable.ic_blue_loudspeaker),
      iconLabel = "Action 1",
      iconTrailing = painterResource(id = R.drawable.ic_blue_heart),
      iconTrailingLabel = "Action 2",
      onClick = {}
    )
  }
}
