/*
 * Lays out a ticket's seat details in one row: labeled entrance, section, row and seat values on
 * the left and, when present and allowed, a barcode or a text placeholder on the right.
 * TicketSeatInfo decides whether the right-hand panel appears and which kind it holds, and hands
 * the left side to SeatCoordinates. SeatCoordinates drops each coordinate whose value is empty,
 * together with the spacing after it.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose2.GalroTroSdk
import app.events.ui.VerticalSpacer
import app.tickets.TicketBarcode
import app.ui.components.TicketBarcode
import app.ui.components.HiddenBarcode
import app.ui.components.LabeledValue
import app.ui.components.TicketSeatCoordinate

/**
 * A null barcode leaves only the coordinates column, and barcodeContentDescription is passed only
 * to the scannable barcode, not to the placeholder.
 */
@Composable
fun TicketSeatInfo(
    labeledEntrance: LabeledValue,
    labeledSection: LabeledValue,
    labeledRow: LabeledValue,
    labeledSeat: LabeledValue,
    barcode: TicketBarcode?,
    barcodeContentDescription: String,
    entryWindowHasBeenOpened: Boolean,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Max makes the row as tall as its tallest child, so the fillMaxHeight children
    // on both sides stretch to one shared height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both sides use weight(1f), so with a barcode panel shown each side gets half the width.
        // With no panel, this column is the only weighted child and takes the whole row.
        SeatCoordinates(
            entrance = labeledEntrance,
            section = labeledSection,
            row = labeledRow,
            seat = labeledSeat,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(start = 20.dp, top = 22.dp, end = 10.dp, bottom = 22.dp),
        )

        barcode?.let {
            // With the flag set, the barcode is hidden once the entry window has opened.
            val shouldShowBarcode = when {
                // Traced: flag false gives true whatever the window state; flag true and window
                // opened gives false; flag true and window not yet opened gives true.
                GalroTroSdk.nfcEnabled -> !entryWindowHasBeenOpened
                else -> true
            }
            if (shouldShowBarcode) {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .padding(
                            start = 10.dp,
                            top = 18.dp,
                            end = 20.dp,
                            bottom = 18.dp,
                        ),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    when(barcode) {
                        is TicketBarcode.Barcode -> TicketBarcode(
                            barcode = barcode.barcode,
                            description = barcodeContentDescription,
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .widthIn(min = 0.dp, max = 144.dp),
                        )
                        is TicketBarcode.NotAvailable -> {
                            // Used when the ticket has no scannable barcode, showing the text
                            // carried by that variant in the same slot and with the same size
                            // limit.
                            HiddenBarcode(
                                text = barcode.text,
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .widthIn(min = 0.dp, max = 144.dp),
                            )
                        }
                    }

                }
            }

        }
    }
}

@Composable
fun SeatCoordinates(
    entrance: LabeledValue,
    section: LabeledValue,
    row: LabeledValue,
    seat: LabeledValue,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty value skips both the coordinate and its following spacer, so no gap is left
        // behind.
        if (entrance.value.isNotEmpty()) {
            TicketSeatCoordinate(
                labeledValue = entrance,
                modifier = Modifier.fillMaxWidth(),
            )
            VerticalSpacer(12, Modifier)
        }

        if (section.value.isNotEmpty()) {
            TicketSeatCoordinate(
                labeledValue = section,
                modifier = Modifier.fillMaxWidth(),
            )
            VerticalSpacer(12, Modifier)
        }

        // Row and seat share one line, and each weight(1f) item splits what is left after the 8 dp
        // spacer; for example, 200 dp of width gives 96 dp each.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (row.value.isNotEmpty()) {
                TicketSeatCoordinate(
                    labeledValue = row,
                    modifier = Modifier.weight(1f),
                )

                // The spacer sits inside the row branch, so with an empty row the seat fills the
                // line alone, and with an empty seat the 8 dp trails after the row.
                Spacer(Modifier.width(8.dp))
            }

            if (seat.value.isNotEmpty()) {
                TicketSeatCoordinate(
                    labeledValue = seat,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}
