/*
 * Holds a button gradient as a colour list plus two start-end pairs.
 */
package com.cyralin.common

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class Gradients(
    val button: List<Color>,
    val image: GradientColors,
    val backgroundImage: GradientColors
)
