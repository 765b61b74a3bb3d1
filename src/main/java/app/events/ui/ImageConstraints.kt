/*
 * Centres an element vertically in the parent and ends it 24 dp before a reference element's
 * start, so it sits left of that element.
 */
package app.events.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ImageConstraints(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(applyTo: ConstrainScope) = with(applyTo) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        end.linkTo(reference.start, margin = 24.dp)
    }
}
