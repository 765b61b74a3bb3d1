/*
 * Carries one toolbar elevation, required at construction and readable only inside the class.
 */
package com.cyralin.common

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
data class CityElevation constructor(
    private val toolbar: Dp
)
