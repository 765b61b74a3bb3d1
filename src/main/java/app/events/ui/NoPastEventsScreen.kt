/*
 * Shows an empty state when there are no past events: a picture, a bold headline, a grey hint,
 * then a full-width button that calls buyTicketsAction. Everything sits in one horizontally
 * centred column inside a padded, vertically scrollable box. All visible text and the image
 * description come from the EventStrings passed in, and colours come from AppColors. The screen
 * keeps no state of its own apart from the remembered scroll position.
 */
package app.events.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galrotro.emea.sdk.R
import app.eventstrings.EventStrings
import app.theme.AppColors
import app.ui.components.PrimaryButton

@Composable
fun NoPastEventsScreen(buyTicketsAction: () -> Unit, strings: EventStrings) {
    // The scroll modifier comes after the padding, so the padded area scrolls and the content
    // stays reachable when it is taller than the screen.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp)
            .verticalScroll(rememberScrollState())
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 60dp horizontal padding makes the image narrower than the full-width column
            // around it.
            Image(
                painter = painterResource(R.drawable.no_upcoming_tickets_picture),
                contentDescription = strings.noUpcomingTicketsImageDescription,
                modifier = Modifier.padding(horizontal = 60.dp)
            )

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = strings.noPastEventsText,
                color = AppColors.DarkSlate,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = strings.emptyHint,
                color = AppColors.Grey,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(32.dp))

            // buyTicketsAction is passed straight to the button, so each tap calls it with no
            // extra handling here.
            PrimaryButton(text = strings.confirmLabel, onClick = buyTicketsAction, modifier = Modifier.fillMaxWidth())

            // The 64dp spacer leaves extra room below the button, which can be scrolled into view.
            Spacer(modifier = Modifier.height(64.dp))
        }
    }
}
