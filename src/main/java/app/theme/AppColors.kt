package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The SDK's palette: light surfaces, dark text, and the status colours its labels use.
 */
object AppColors {
    val White = Color(0xFFFFFFFF)
    val Snow = Color(0xFFF7F8FA)
    val Mist = Color(0xFFEEF1F5)
    val LightGrey = Color(0xFFD5DAE1)
    val Grey = Color(0xFF8A93A0)
    val Slate = Color(0xFF4A5563)
    val DarkSlate = Color(0xFF1C2B39)
    val Black = Color(0xFF000000)
    val Red = Color(0xFFD32F2F)
    val Rose = Color(0xFFF8D7DA)
    val Peach = Color(0xFFFFE0C2)
    val Orange = Color(0xFFF57C00)
    val Amber = Color(0xFFFFC107)
    val Coral = Color(0xFFFF7F50)
    val Green = Color(0xFF2E7D32)
}
