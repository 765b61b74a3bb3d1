/*
 * Draws an event header backdrop: the caller's modifier area is filled with the given color, then
 * two triangle shapes, a notched shape and a vertical gradient are layered over it. Zero-size
 * Spacers serve as anchors at 40% of the height and at 40% and 60% of the width.
 */
package eventheader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.theme.AppColors
import app.tickets.ColorScaler

@Composable
fun EventHeaderBackground(
    color: Color,
    modifier: Modifier = Modifier
) {
    // Color.value is the packed 64-bit ULong form of the color. It is reinterpreted as Long for
    // ColorScaler with factor 0.8f, and the result is turned back into ULong bits for the right
    // triangle's color.
    val scaledColor = Color(ColorScaler.scaleBrightness(color.value.toLong(), 0.8f).toULong())

    ConstraintLayout(
        modifier = modifier.background(color = color)
    ) {
        val (leftTriangle, rightTriangle,notch,centerGuideline,leftGuideline,rightGuideline,blackGradient) = createRefs()
        Spacer(modifier = Modifier.constrainAs(ref = centerGuideline) {
            // A Spacer with no size is 0×0, so bias 0.4 places it at 40% of the height: in a 200
            // px tall header its top sits at y=80.
            linkTo(top = parent.top, bottom = parent.bottom, bias = 0.4f)
        })

        Spacer(modifier = Modifier.constrainAs(ref = leftGuideline) {
            linkTo(start = parent.start, end = parent.end, bias = 0.4f)
        })

        Spacer(modifier = Modifier.constrainAs(ref = rightGuideline) {
            // In a 400 px wide header, the two width anchors fall at x=160 and x=240.
            linkTo(start = parent.start, end = parent.end, bias = 0.6f)
        })

        Box(
            modifier = Modifier
                .background(
                    color = scaledColor,
                    shape = RightTriangleShape()
                )
                .constrainAs(ref = rightTriangle) {
                    linkTo(top = parent.top, bottom = centerGuideline.top)
                    linkTo(start = leftGuideline.start, end = parent.end)
                    // Stretches the box across its links, spanning x 160 to 400 and y 0 to 80 in
                    // the example.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
        )

        Box(
            modifier = Modifier
                .background(
                    color = Color.White,
                    shape = LeftTriangleShape()
                )
                .constrainAs(ref = leftTriangle) {
                    linkTo(top = parent.top, bottom = centerGuideline.top)
                    linkTo(start = parent.start, end = rightGuideline.start)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
        )

        Box(
            modifier = Modifier
                .background(
                    color = Color.White,
                    shape = NotchedShape()
                )
                .constrainAs(ref = notch) {
                    linkTo(top = parent.top, bottom = centerGuideline.top)
                    // Same bounds as the left triangle, x 0 to 240; declared later, so it draws
                    // over it.
                    linkTo(start = parent.start, end = rightGuideline.start)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
        )

        Box(
            modifier = Modifier.fillMaxWidth().background(brush = Brush.verticalGradient(listOf(Color.White, AppColors.Black.copy(alpha = 0.5f)))).constrainAs(ref= blackGradient) {
                linkTo(top = parent.top, bottom = parent.bottom)
                linkTo(start = parent.start, end = parent.end)
                height = Dimension.fillToConstraints
            }
        )

    }


}
