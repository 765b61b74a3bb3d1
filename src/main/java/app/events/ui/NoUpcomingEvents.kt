/*
 * Shows the empty state for upcoming events: a centered illustration, a bold title and a grey
 * hint, then two full-width buttons that pass taps to the caller's two callbacks. All visible text
 * comes from the supplied EventStrings, and the only state held here is the remembered scroll
 * position.
 */
package app.events.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.eventstrings.EventStrings
import app.theme.AppColors
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import com.galrotro.emea.sdk.AppResources

@Composable
fun NoUpcomingEvents(
    buyTicketsAction: () -> Unit,
    viewPastTicketsAction: () -> Unit,
    strings: EventStrings
) {
    // The Box fills the available space with a 20dp inset and scrolls vertically, so content
    // taller than the screen can scroll instead of being cut off; contentAlignment centers the
    // column inside the Box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp)
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The 60dp horizontal padding applies to each side, so the picture gets the column
            // width minus 120dp.
            Image(
                modifier = Modifier.padding(horizontal = 60.dp),
                painter = painterResource(id = AppResources.drawable.no_upcoming_tickets_picture),
                contentDescription = strings.noUpcomingTicketsImageDescription
            )

            Spacer(Modifier.height(24.dp))

            // The title and the hint below it are both center-aligned, so wrapped lines stay lined
            // up under the image.
            Text(
                text = strings.hintText,
                color = AppColors.DarkSlate,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(8.dp))

            Text(
                text = strings.emptyHint,
                color = AppColors.Grey,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(32.dp))

            // The primary button shows confirmLabel and runs buyTicketsAction; the secondary
            // button below it shows closeLabel and runs viewPastTicketsAction.
            PrimaryButton(
                strings.confirmLabel,
                buyTicketsAction,
                Modifier.fillMaxWidth()
            )

            Spacer(Modifier.height(10.dp))

            SecondaryButton(
                strings.closeLabel,
                viewPastTicketsAction,
                Modifier.fillMaxWidth()
            )

            // The trailing 64dp gap leaves room below the last button at the end of the scroll.
            Spacer(Modifier.height(64.dp))

        }
    }
}
