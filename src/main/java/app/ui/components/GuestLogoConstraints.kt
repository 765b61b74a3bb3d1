/*
 * Constrains the guest logo to be vertically centered in the parent and horizontally spanned
 * between the chain logo's end and the parent's end.
 */
package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class GuestLogoConstraints(
    private val chainReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // Bias 1 places it flush against the parent end within that span.
            linkTo(chainReference.end, parent.end, bias = 1f)
        }
    }
}
