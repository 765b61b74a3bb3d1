package app.colors

import androidx.compose.ui.graphics.Color

/** Colours as the ticketing API and configuration give them, "#RRGGBB" or "#AARRGGBB". */
object ColorParser {
    fun parseColor(hex: String?): Color = hex?.let { Color(android.graphics.Color.parseColor(it)) } ?: Color.Unspecified
}
