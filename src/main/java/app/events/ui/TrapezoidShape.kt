package app.events.ui

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * The left edge is vertical and the right edge slants inward. For a 200x100 size, the top is 150
 * wide and the bottom is 100 wide. layoutDirection is ignored, so right-to-left layouts are not
 * mirrored.
 */
class TrapezoidShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path()

        // Start at top-left (point 1)
        path.moveTo(0f, 0f)

        // Line to top-right (point 2)
        path.lineTo(size.width * 0.75f, 0f)

        // Line to bottom-right/center (point 3)
        path.lineTo(size.width * 0.5f, size.height)

        // Line to bottom-left (point 4)
        path.lineTo(0f, size.height)

        // Close the path back to start
        path.close()

        return Outline.Generic(path)
    }
}
