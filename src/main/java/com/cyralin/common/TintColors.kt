package com.cyralin.common

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class TintColors(val iconTint1: Color, val iconTint2: Color, val iconTint3: Color) {
    // Both names the callers read give the dark navy slot, which stays visible on the light
    // surfaces and the top bar.
    val primary: Color get() = iconTint1
    val background: Color get() = iconTint1
}
