/*
 * Supplies the SDK's Material theme. It defines two palettes and a composable wrapper that picks
 * one by the darkTheme flag, which defaults to the system setting. The wrapper applies the chosen
 * palette with the app's typography and shapes around the given content.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

object SdkTheme {

    internal val lightColors: Colors = lightColors(
        primary = AppColors.White,
        primaryVariant = AppColors.LightGrey,
        secondary = AppColors.Snow,
        background = AppColors.Mist,
        onPrimary = AppColors.Black,
        onSecondary = AppColors.DarkSlate,
        onBackground = AppColors.Grey,
        onSurface = AppColors.Slate
    )

    /**
     * Uses the same slot colours as the light palette, so it differs only in isLight and in the
     * darkColors defaults for slots left unset, such as surface and error.
     */
    internal val darkColors: Colors =
        darkColors(
            primary = AppColors.White,
            primaryVariant = AppColors.LightGrey,
            secondary = AppColors.Snow,
            background = AppColors.Mist,
            onPrimary = AppColors.Black,
            onSecondary = AppColors.DarkSlate,
            onBackground = AppColors.Grey,
            onSurface = AppColors.Slate
        )

    @Composable
    fun SdkThemeWrapper(
        darkTheme: Boolean = isSystemInDarkTheme(),
        content: @Composable () -> Unit
    ) {
        // darkTheme false selects lightColors; true, the default on a device in dark mode, selects
        // darkColors.
        val colors = if (!darkTheme) lightColors else darkColors
        MaterialTheme(
            colors = colors,
            typography = AppTypography.typography,
            content = content,
            shapes = AppShapes.shapes
        )
    }
}
