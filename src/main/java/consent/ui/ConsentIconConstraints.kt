package consent.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Places the consent content between the parent's top and bottom with a 40dp
 * margin on each side and a 0.4 vertical bias, spanning the parent horizontally.
 */
internal val ConsentIconConstraints: ConstrainScope.() -> Unit = {
    linkTo(top = parent.top, bottom = parent.bottom, topMargin = 40.dp, bottomMargin = 40.dp, bias = 0.4f)
    linkTo(start = parent.start, end = parent.end)
}
