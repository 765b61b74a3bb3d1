/*
 * Loads four font resources into single-font families exposed through getters, and supplies a
 * static typography local whose default is a CityAppTypography built with its default arguments.
 */
package com.cyralin.common

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

private val primaryFontFamily = FontFamily(Font(R.font.primary_font))
private val secondaryFontFamily = FontFamily(Font(R.font.secondary_font))
private val tertiaryFontFamily = FontFamily(Font(R.font.tertiary_font))
private val quaternaryFontFamily = FontFamily(Font(R.font.quaternary_font))


fun getPrimaryFontFamily(): FontFamily = primaryFontFamily

fun getSecondaryFontFamily(): FontFamily = secondaryFontFamily

fun getTertiaryFontFamily(): FontFamily = tertiaryFontFamily

fun getQuaternaryFontFamily(): FontFamily = quaternaryFontFamily

private fun defaultTypography(): CityAppTypography = CityAppTypography()

/**
 * CityTheme re-provides whatever this local currently holds, so this default applies unless an
 * outer provider sets one.
 */
val LocalCityTypography =
    staticCompositionLocalOf { defaultTypography() }
