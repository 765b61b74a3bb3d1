/*
 * Pins a constrained element to its parent's top-end corner; BarcodeHeader applies it to the info
 * icon.
 */
package app.ticket.close

import androidx.constraintlayout.compose.ConstrainScope

object IconConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
    }
}
