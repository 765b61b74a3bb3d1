/*
 * Centers a single logo by linking it to opposite parent edges, both vertically and horizontally.
 */
package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope

internal class FallbackLogoConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            linkTo(parent.top, parent.bottom)
            linkTo(parent.start, parent.end)
        }
    }

    companion object {
        /**
         * One shared instance, because these constraints read no state.
         */
        val instance = FallbackLogoConstraints()
    }
}
