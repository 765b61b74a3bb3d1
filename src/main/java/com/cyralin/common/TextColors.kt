package com.cyralin.common

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The eleven slots are positional, so reordering constructor arguments silently swaps colours.
 */
@Immutable
data class TextColors(
    val text1: Color,
    val text2: Color,
    val text3: Color,
    val text4: Color,
    val text5: Color,
    val text6: Color,
    val text7: Color,
    val text8: Color,
    val text9: Color,
    val text10: Color,
    val text11: Color
) {
    // Names the callers read: the dark navy slot for main text, the slate grey slot for
    // secondary text.
    val primary: Color get() = text1
    val secondary: Color get() = text11
}
