/*
 * Draws a full-width white header with a bold centered title and a thin grey divider along its
 * bottom edge. It can also show a back icon on the left and a clickable subtitle on the right.
 * Each of these two extras appears only when its click callback is non-null, and every element is
 * placed by constraints to the parent of one ConstraintLayout.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.galrotro.emea.sdk.R
import app.theme.AppColors

@Composable
fun ScreenHeader(
    title: String,
    modifier: Modifier = Modifier,
    onBackClick: (() -> Unit)? = null,
    subtitle: String? = null,
    onSubtitleClick: (() -> Unit)? = null,
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.White),
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (back, titleRef, divider, subtitleRef) = createRefs()

            if (onBackClick != null) {
                // The icon is centered vertically, 20 dp from the start edge. Clipping to a circle
                // before clickable keeps the press indication inside a circle rather than the
                // icon's square bounds.
                Icon(
                    painter = painterResource(R.drawable.header_back_button),
                    contentDescription = stringResource(R.string.close_button_description),
                    modifier = Modifier
                        .constrainAs(back) { top.linkTo(parent.top); bottom.linkTo(parent.bottom); start.linkTo(parent.start, margin = 20.dp) }
                        .clip(CircleShape)
                        .clickable(onClick = onBackClick),
                    tint = AppColors.DarkSlate,
                )
            }

            // Only the title has vertical margins, so it sets the header's height. For example, a
            // one-line title with a 27 sp line height gives about 27 sp plus 8 dp plus 12 dp.
            Text(
                text = title,
                modifier = Modifier.constrainAs(titleRef) { top.linkTo(parent.top, margin = 8.dp); bottom.linkTo(parent.bottom, margin = 12.dp); start.linkTo(parent.start); end.linkTo(parent.end) },
                color = AppColors.DarkSlate,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 27.sp,
            )

            // fillToConstraints stretches the divider across the whole width between the parent's
            // start and end.
            Divider(
                modifier = Modifier.constrainAs(divider) { start.linkTo(parent.start); end.linkTo(parent.end); bottom.linkTo(parent.bottom); width = Dimension.fillToConstraints },
                color = AppColors.Grey,
                thickness = 0.5.dp,
            )

            // The callback, not the text, decides whether this appears. With a callback but a null
            // subtitle, an empty clickable Text is still placed 16 dp from the end.
            if (onSubtitleClick != null) {
                Text(
                    text = subtitle ?: "",
                    modifier = Modifier
                        .constrainAs(subtitleRef) { top.linkTo(parent.top); bottom.linkTo(parent.bottom); end.linkTo(parent.end, margin = 16.dp) }
                        .clickable(onClick = onSubtitleClick),
                    color = AppColors.Slate,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}
