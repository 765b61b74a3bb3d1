/*
 * Holds an event's display text, three logo images, a color, a download flag and nullable sponsor
 * logos.
 */
package app.event

import androidx.compose.ui.graphics.Color
import app.ui.components.UrlImage

data class EventDetailsModel(
    val name: String,
    val date: String,
    val place: String,
    val homeLogo: UrlImage,
    val guestLogo: UrlImage,
    val competitionLogo: UrlImage,
    val ticketsQuantity: String,
    val isDownloaded: Boolean,
    val color: Color,
    val sponsorsLogos: String?,
)
