/*
 * Renders a clickable rounded event card: a colored header background stretched behind a padded
 * column holding an up-next pill, the home, guest and competition logos, and the title, date and
 * place lines. LargeEventCard reads everything from the event model and localized strings, and
 * delegates the pill to UpNext and the text lines to EventInfo. Both of those can also be used
 * alone with their own modifier. The whole card surface triggers eventClickedAction.
 */
package app.events.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.eventstrings.EventStrings
import androidx.compose.ui.graphics.Color
import app.theme.AppColors
import app.ui.components.EventLogos
import app.ui.components.UrlImage
import coil.ImageLoader
import eventheader.EventHeaderBackground
import model.MyEventModel

@Composable
fun LargeEventCard(
    eventModel: MyEventModel,
    strings: EventStrings,
    headerColor: Long,
    upNextText: String,
    imageLoader: ImageLoader,
    eventClickedAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    // An 8.dp corner radius, used as the Surface shape so the header background is clipped to the
    // rounded corners.
    val shape = RoundedCornerShape(8.dp)
    Surface(
        modifier = modifier.clickable { eventClickedAction() },
        shape = shape
    ) {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // headerColor is a packed ARGB Long, so 0xFF000000 gives opaque black. matchParentSize
            // sizes the background to the Box after the column is measured, so the background
            // never makes the card larger.
            EventHeaderBackground(
                color = Color(headerColor),
                modifier = Modifier.matchParentSize()
            )
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 12.dp)
            ) {
                UpNext(upNextText)
                Spacer(Modifier.height(38.dp))
                // Each logo is passed as a url paired with its localized description; the
                // competition logo fills the chainLogo slot.
                EventLogos(
                    homeTeamLogo = UrlImage(
                        url = eventModel.homeTeamLogo,
                        accessibilityDescription = strings.homeTeamLogoDescription
                    ),
                    guestTeamLogo = UrlImage(
                        url = eventModel.guestTeamLogo,
                        accessibilityDescription = strings.guestTeamLogoDescription
                    ),
                    chainLogo = UrlImage(
                        url = eventModel.competitionLogo,
                        accessibilityDescription = strings.competitionLogoDescription
                    ),
                    imageLoader = imageLoader,
                    Modifier.fillMaxWidth()
                )
                Spacer(Modifier.height(24.dp))
                // Model fields are shown exactly as given, with no formatting here.
                EventInfo(
                    title = eventModel.title,
                    date = eventModel.date,
                    place = eventModel.place
                )
            }
        }
    }
}

@Composable
fun UpNext(
    upNextText: String,
    modifier: Modifier = Modifier
) {
    // A 100.dp radius exceeds half the pill's height, so its ends render as full semicircles. The
    // white backdrop at 64% alpha lets the header color show through.
    Box(
        modifier = modifier.background(AppColors.White.copy(alpha = .64f), RoundedCornerShape(100.dp)),
        contentAlignment = Alignment.Center
    ) {
        // The padding sits inside the background, so the pill extends 12.dp left and right and
        // 2.dp above and below the text.
        Text(
            text = upNextText,
            modifier = Modifier.padding(
                horizontal = 12.dp,
                vertical = 2.dp
            ),
            color = AppColors.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun EventInfo(
    title: String,
    date: String,
    place: String,
    modifier: Modifier = Modifier
) {
    // The modifier applies only to the Column. The three lines step down from 20 to 17 to 15.sp,
    // and the place line is dimmed to 80% alpha.
    Column(modifier) {
        Text(
            title,
            color = AppColors.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            date,
            color = AppColors.White,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(4.dp))
        Text(
            place,
            color = AppColors.White.copy(alpha = .8f),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
