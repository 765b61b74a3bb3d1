/*
 * Anchors an element 24 dp below the parent's top, 120 dp from the parent's start, with 20 dp kept
 * free at the end.
 */
package app.events.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object TitleConstraints : (ConstrainScope) -> Unit {
    override fun invoke(applyTo: ConstrainScope) = with(applyTo) {
        top.linkTo(parent.top, margin = 24.dp)
        linkTo(
            start = parent.start,
            end = parent.end,
            startMargin = 120.dp,
            endMargin = 20.dp,
            bias = 0f
        )
        // The text shrinks to fit the margins and wraps instead.
        width = Dimension.preferredWrapContent
    }
}
