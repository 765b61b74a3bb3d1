/*
 * Centres a constrained element in its parent both horizontally and vertically, with 36dp margins
 * on every side; BarcodeHeader applies it to the barcode card.
 */
package app.ticket.close

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object InfoIconConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // This is a plain Int, turned into dp at each use, so all four margins are equal.
        val margin = 36
        scope.linkTo(
            scope.parent.start,
            scope.parent.end,
            startMargin = margin.dp,
            endMargin = margin.dp
        )
        scope.linkTo(
            scope.parent.top,
            scope.parent.bottom,
            topMargin = margin.dp,
            bottomMargin = margin.dp
        )
    }
}
