package eventheader

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** The event header's shapes, each a polygon through the given fractions of its bounds. */
private fun polygon(size: Size, vararg points: Pair<Float, Float>): Outline {
    val path = Path()
    points.forEachIndexed { index, (x, y) ->
        if (index == 0) path.moveTo(size.width * x, size.height * y) else path.lineTo(size.width * x, size.height * y)
    }
    path.close()
    return Outline.Generic(path)
}

/** Top edge and right edge, the slant from top-left to bottom-right. */
class RightTriangleShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density) =
        polygon(size, 0f to 0f, 1f to 0f, 1f to 1f)
}

/** Top edge and left edge, the slant from top-right to bottom-left. */
class LeftTriangleShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density) =
        polygon(size, 0f to 0f, 1f to 0f, 0f to 1f)
}

/** A small notch at the bottom of the left edge. */
class NotchedShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density) =
        polygon(size, 0f to 0.75f, 0.25f to 1f, 0f to 1f)
}
