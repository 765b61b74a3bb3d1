/*
 * Centers the chain logo vertically in the parent and horizontally between the home logo's end and
 * the guest logo's start.
 */
package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LogoChainConstraints(
    private val homeReference: ConstrainedLayoutReference,
    private val guestReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // No bias is given, so linkTo's default of 0.5 keeps it midway between both logos.
            linkTo(homeReference.end, guestReference.start)
        }
    }
}
