/*
 * Renders one event ticket as an elevated card. It stacks, top to bottom, an optional resale
 * banner, the price-type band, the owner details, the seat and barcode info, and an optional
 * accessibility section. All ticket values come from the EventTicketModel and all labels from
 * Strings. The image loader is only passed on to the accessibility section.
 */
package app.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.tickets.Strings
import app.event.EventTicketModel
import app.ui.components.LabeledValue
import coil.ImageLoader

@Composable
fun TicketCard(
    eventTicketModel: EventTicketModel,
    strings: Strings,
    imageLoader: ImageLoader,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colors.secondary,
        elevation = 1.dp,
    ) {
        // Children are stacked in call order, so moving a block here moves it on the card.
        Column(modifier = Modifier.fillMaxWidth()) {
            // The resale banner appears only while the model flags a resale request; otherwise the
            // card starts with the price-type band.
            if (eventTicketModel.isResaleRequested) {
                TicketResaleRequestedHeader(
                    title = strings.resaleRequested,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // The positional arguments map to value and then color, so the price-type text is
            // drawn over the model's price-type color.
            PriceTypeHeader(
                eventTicketModel.priceType,
                eventTicketModel.priceTypeColor,
            )

            TicketOwner(
                title = strings.ticketOwner,
                ownerName = eventTicketModel.ownerName,
                supporterId = eventTicketModel.supporterId,
                infoDescription = strings.ticketInfoIconDescription(),
            )

            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.secondaryVariant,
                thickness = 1.dp,
                startIndent = 0.dp
            )

            // Each seat field is paired with its localized label; the entryWindowHasBeenOpened
            // parameter takes its value from the model's isNfcOnly flag.
            TicketSeatInfo(
                labeledEntrance = LabeledValue(
                    label = strings.entrance,
                    value = eventTicketModel.entrance
                ),
                labeledSection = LabeledValue(
                    label = strings.section,
                    value = eventTicketModel.section
                ),
                labeledRow = LabeledValue(
                    label = strings.row,
                    value = eventTicketModel.row
                ),
                labeledSeat = LabeledValue(
                    label = strings.seat,
                    value = eventTicketModel.seat
                ),
                barcode = eventTicketModel.barcode,
                barcodeContentDescription = strings.ticketBarcodeDescription(),
                entryWindowHasBeenOpened = eventTicketModel.isNfcOnly
            )

            // A null seat type title counts as length 0. The divider and accessibility section
            // therefore appear only for titles of two or more characters, so a one-character title
            // such as "A" is skipped as well.
            if ((eventTicketModel.seatTypeTitle?.length
                    ?: 0) > 1
            ) {
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.secondaryVariant,
                    thickness = 1.dp,
                    startIndent = 0.dp
                )

                // orEmpty turns the nullable title into a String, which the check above already
                // guarantees is at least two characters long; seatTypeImageUrl is passed as the
                // subtext.
                SeatAccessibilityInfo(
                    text = eventTicketModel.seatTypeTitle.orEmpty(),
                    subtext = eventTicketModel.seatTypeImageUrl,
                    imageLoader = imageLoader,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
