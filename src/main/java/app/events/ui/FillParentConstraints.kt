/*
 * Pins an element to the parent's top, bottom and start. Its size comes from the element's own
 * modifiers.
 */
package app.events.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object FillParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(applyTo: ConstrainScope) = with(applyTo) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
    }
}
