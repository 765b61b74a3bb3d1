package app.theme

import androidx.compose.material.Shapes
import androidx.compose.material.Typography

/** The SDK theme's type scale and shapes: Material's defaults. */
object AppTypography {
    val typography = Typography()
}

object AppShapes {
    val shapes = Shapes()
}
