/*
 * Seven numbered border colours grouped for CityAppColors.borders, marked @Immutable for Compose.
 */
package com.cyralin.common

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class BorderColors(
    val border1: Color,
    val border2: Color,
    val border3: Color,
    val border4: Color,
    val border5: Color,
    val border6: Color,
    val border7: Color
) {
    /**
     * An alias that always returns border1.
     */
    val primary: Color get() = border1
}
