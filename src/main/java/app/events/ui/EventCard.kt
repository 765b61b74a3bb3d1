/*
 * Draws a clickable event card, 128 dp tall, in a ConstraintLayout. On its left is a
 * surface-coloured trapezoid; the card also holds the guest team logo, a title of up to two lines
 * and a one-line date. Only the title and the trapezoid are placed against the parent. The logo
 * and date are placed against the title, so moving the title moves them too.
 */
package app.events.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.ImageLoader
import model.MyEventModel

@Composable
fun EventCard(
    event: MyEventModel,
    imageLoader: ImageLoader,
    homeTeamAccessibilityDescription: String,
    eventClickedAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    val shape = MaterialTheme.shapes.medium
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(128.dp)
            .shadow(1.dp, shape, false)
            .background(MaterialTheme.colors.secondary, shape)
            .clickable { eventClickedAction() }
    ) {

        // One reference per child; each child must claim its own reference with constrainAs.
        val (trapezoid, logo, title, date) = createRefs()
        // Logo and date are positioned relative to the title
        val remIC = remember(title) { ImageConstraints(title) }
        // remember keyed on the title reference keeps the same constraint objects across
        // recompositions instead of building new ones each time.
        val remDC = remember(title) { DateConstraints(title) }

        // 96 by 128 dp matches the card height, and the parent anchors keep it at the card's left
        // edge behind the logo.
        TrapezoidSlashBackground(
            Modifier
                .size(96.dp, 128.dp)
                .constrainAs(trapezoid, FillParentConstraints)
        )
        // The title starts 120 dp from the card start, and the logo ends 24 dp before that at 96
        // dp. The 80 dp logo therefore spans about 16 to 96 dp, centred vertically.
        EventLogo(
            url = event.guestTeamLogo,
            letterPlaceholder = event.guestTeamLogoLetterPlaceholder,
            accessibilityDescription = homeTeamAccessibilityDescription,
            imageLoader = imageLoader,
            modifier = Modifier
                .size(80.dp)
                .constrainAs(logo, remIC)
        )

        EventTitle(
            title = event.title,
            modifier = Modifier.constrainAs(title, TitleConstraints)
        )

        EventDate(date = event.date, modifier = Modifier.constrainAs(date, remDC))

    }
}

/**
 * Size comes only from the caller's modifier; the box is filled with the surface colour, clipped
 * to TrapezoidShape.
 */
@Composable
fun TrapezoidSlashBackground(modifier: Modifier) {
    Box(
        modifier = modifier
            .background(MaterialTheme.colors.surface, TrapezoidShape())
    )
}

/**
 * One line with the default clip overflow, so a long date is cut off rather than ellipsized.
 */
@Composable
fun EventDate(date: String, modifier: Modifier) {
    Text(
        text = date,
        style = MaterialTheme.typography.body2,
        modifier = modifier,
        color = MaterialTheme.colors.onPrimary,
        maxLines = 1
    )
}

@Composable
fun EventTitle(title: String, modifier: Modifier) {
    Text(
        text = title,
        style = MaterialTheme.typography.body1,
        modifier = modifier,
        color = MaterialTheme.colors.primary,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis
    )
}
