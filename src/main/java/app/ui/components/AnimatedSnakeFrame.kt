package app.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/** A rounded frame round the content whose colours run round it, as a live barcode's frame. */
@Composable
fun AnimatedSnakeFrame(
    cornerRadius: Dp,
    strokeWidth: Dp,
    colors: List<Color>,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val shift by rememberInfiniteTransition(label = "snake")
        .animateFloat(0f, 1f, infiniteRepeatable(tween(2000, easing = LinearEasing)), label = "shift")
    Box(
        modifier
            .drawBehind {
                val stops = colors.mapIndexed { i, c -> (i.toFloat() / colors.size + shift) % 1f to c }.sortedBy { it.first }
                drawRoundRect(
                    Brush.sweepGradient(*stops.toTypedArray()),
                    cornerRadius = CornerRadius(cornerRadius.toPx()),
                    style = Stroke(strokeWidth.toPx()),
                )
            }
            .padding(strokeWidth)
    ) { content() }
}
