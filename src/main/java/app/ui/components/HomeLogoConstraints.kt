/*
 * Constrains the home logo to be vertically centered in the parent and horizontally spanned
 * between the parent's start and the chain logo's start.
 */
package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HomeLogoConstraints(
    private val chainReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // Bias 0 places it flush against the parent start within that span.
            linkTo(parent.start, chainReference.start, bias = 0f)
        }
    }
}
