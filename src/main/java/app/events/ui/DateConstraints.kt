/*
 * Places an element just below a reference element, aligned with the reference's start, and pushes
 * it to the bottom of the space left in the parent. It keeps an 8 dp gap above and 24 dp below.
 */
package app.events.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class DateConstraints(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(applyTo: ConstrainScope) = with(applyTo) {
        linkTo(start = reference.start, end = reference.end, bias = 0f)
        linkTo(
            top = reference.bottom,
            bottom = parent.bottom,
            topMargin = 8.dp,
            bottomMargin = 24.dp,
            bias = 1f
        )
        // Wraps the content, but shrinks to the reference's width if the content is wider.
        width = Dimension.preferredWrapContent
    }
}
