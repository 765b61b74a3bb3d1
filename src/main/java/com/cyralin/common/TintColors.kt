package com.cyralin.common

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class TintColors(val iconTint1: Color, val iconTint2: Color, val iconTint3: Color)
