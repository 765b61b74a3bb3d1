/*
 * Builds the single default colour set and elevation, publishes them with typography and
 * dimensions through static composition locals, and wraps content in CityTheme so descendants read
 * them. CityTheme also schedules a side effect that, only when darkTheme is true, hides the
 * Activity's system bars and lets a swipe show them briefly.
 */
package com.cyralin.common

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Arguments are positional and go through the palette getters, so each slot gets what its getter
 * returns: text1 and iconTint1 get DarkNavy through getNavyTranslucent, and text11 gets SlateGrey
 * through getLightBlue.
 */
private val DefaultAppColors = CityAppColors(
    background = BackgroundColors(
        getWhite(),
        getDeepBlue(), getNavyTranslucent(),
        getPaleSky(),
        getSlateGrey(),
        getTranslucentWhite(),
        getDeepBlue(),
    ),
    text = TextColors(
        getNavyTranslucent(),
        getDeepBlue(),
        getCyanBlue(),
        getNavy(),
        getNavyTranslucent(),
        getDeepNavy(),
        getDeepBlue(),
        getPaleWhite(),
        getWhite(),
        getDarkNavy(),
        getLightBlue(),
    ),
    gradients = Gradients(
        button = listOf(getSlateTranslucent(), getPalePink()),
        image = GradientColors(getDarkNavyTranslucent(), getNavyTranslucent()),
        backgroundImage = GradientColors(getTransparentWhite(), getWhite()),
    ),
    progress = ProgressColors(
        getPaleSky(),
        getSkyBlue(),
    ),
    borders = BorderColors(
        getSlateTranslucent(), getOffWhite(), getMutedBlue(),
        getNavyTranslucent(), getCyanBlue(), getSilverBlue(), getLightBlueTranslucent()
    ),
    tint = TintColors(getNavyTranslucent(), getNavy(), getWhite()),
    shadows = ShadowColors(getSlateTranslucent(), getSilverBlue()),
)

private val DefaultElevation = CityElevation(2.dp)

/**
 * Static locals with the fixed defaults, so reads outside CityTheme get the same values.
 */
val LocalCityColors = staticCompositionLocalOf { DefaultAppColors }
val LocalCityDimensions = staticCompositionLocalOf { CityDimensions() }
val LocalCityElevation = staticCompositionLocalOf { DefaultElevation }

@Composable
fun CityTheme(
    darkTheme: Boolean = false,
    content: @Composable () -> Unit
) {

    val current = LocalContext.current
    // Runs after each successful composition; passing false leaves the bars as they are and does
    // not show them again.
    SideEffect { updateSystemBars(darkTheme, current) }

    // Typography and dimensions are re-provided from the enclosing values, which fall back to the
    // locals' defaults when nothing above provides them; colours and elevation are always the
    // fixed defaults, so darkTheme changes no colour.
    CompositionLocalProvider(
        LocalCityColors provides DefaultAppColors,
        LocalCityTypography provides CityTheme.typography,
        LocalCityDimensions provides CityTheme.dimensions,
        LocalCityElevation provides DefaultElevation,
        content = content
    )

}

private fun updateSystemBars(
    darkTheme: Boolean,
    context: Context
) {
    if (darkTheme) hideSystemBars(context)
}

private fun hideSystemBars(context: Context) {
    val controller = getInsetsController2(context)
    controller.run {
        hide(WindowInsetsCompat.Type.systemBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

private fun getInsetsController2(context: Context): WindowInsetsControllerCompat {
    // Requires LocalContext to be an Activity itself; any other Context fails this cast with
    // ClassCastException.
    val window = (context as Activity).window
    return WindowCompat.getInsetsController(window, window.decorView)
}
