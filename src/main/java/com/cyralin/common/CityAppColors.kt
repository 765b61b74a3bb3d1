/*
 * Bundles the seven colour groups into one @Immutable value, so callers reach any colour through a
 * path such as borders.primary.
 */
package com.cyralin.common

import androidx.compose.runtime.Immutable

@Immutable
data class CityAppColors(
    val background: BackgroundColors,
    val text: TextColors,
    val gradients: Gradients,
    val progress: ProgressColors,
    val borders: BorderColors,
    val tint: TintColors,
    val shadows: ShadowColors
)
