/*
 * Renders the expanded view of one ticket in Compose from an ExpandedTicketModel and a Strings
 * bundle. ExpandedTicket stacks, from top to bottom, an optional resale header, the barcode
 * header, a coloured price-type strip, the section/row/seat grid, the extra details, an optional
 * wallet button, a downloaded marker and seat accessibility info. Whether the barcode header and
 * the downloaded marker appear depends on the SDK nfcEnabled flag together with the ticket's own
 * NFC-only flag. Clicks leave through two callbacks: the barcode string goes to onBarcodeClick
 * through BarcodeClickAction, and the info icon calls onTicketInfoClick through
 * TicketInfoClickAction.
 */
package app.ticket.close

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import com.galrotro.emea.sdk.R
import app.tickets.TicketBarcode
import app.tickets.Strings
import app.tickets.ColorScaler
import app.events.ui.VerticalSpacer
import app.compose.TicketResaleRequestedHeader
import app.compose.SeatAccessibilityInfo
import app.compose2.GalroTroSdk
import app.theme.AppColors
import app.ui.components.AdditionalTicketSeatCoordinate
import app.ui.components.GoogleWalletButton
import app.ui.components.HiddenBarcode
import app.ui.components.LabeledValue
import app.ui.components.TicketBarcode
import app.ui.components.TicketSeatCoordinate
import tickets.expanded.model.ExpandedTicketModel

/**
 * Draws the white barcode card centred on the ticket colour, with the info icon pinned to the
 * top-end corner. Only the Barcode variant is clickable. NotAvailable shows HiddenBarcode with its
 * text and has no click handler.
 */
@Composable
internal fun BarcodeHeader(
    barcode: TicketBarcode,
    backgroundColor: Color,
    onBarcodeClick: (String) -> Unit,
    onTicketInfoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(
        modifier = modifier
            .testTag("tag_expanded_ticket_barcode_header")
            .fillMaxWidth()
            .background(backgroundColor)
    ) {
        // Two references are needed: one for the barcode card and one for the info icon.
        val (imageRef, iconRef) = createRefs()

        // Modifier order matters here: the background is drawn before the padding, so the white
        // rounded area covers 8 + 160 + 8 = 176dp. The 144dp barcode is centred in the 160dp
        // content and leaves 8dp of white on each side.
        Box(
            modifier = Modifier
                .background(
                    color = AppColors.White,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(8.dp)
                .size(160.dp)
                .constrainAs(imageRef, InfoIconConstraints),
            contentAlignment = Alignment.Center
        ) {
            when (barcode) {
                is TicketBarcode.Barcode -> {
                    // Inside this branch barcode is known to be TicketBarcode.Barcode, so the cast
                    // in BarcodeClickAction succeeds.
                    TicketBarcode(
                        barcode = barcode.barcode,
                        description = "Ticket barcode",
                        modifier = Modifier.size(144.dp).clickable(onClick = BarcodeClickAction(onBarcodeClick, barcode)),
                    )
                }

                is TicketBarcode.NotAvailable ->
                    HiddenBarcode(
                        barcode.text,
                        Modifier.size(144.dp)
                    )
            }
        }
        // A 44dp corner radius on a 44dp icon rounds it into a circle.
        val iconShape = RoundedCornerShape(44.dp)
        // The background and clip come before clickable, so the press ripple stays inside the
        // circle. IconConstraints puts the icon at the parent's top-end.
        Image(
            painter = rememberAsyncImagePainter(R.drawable.expanded_ticket_info_icon),
            contentDescription = "Ticket info",
            modifier = Modifier
                .size(44.dp)
                .background(Color.White, iconShape)
                .clip(iconShape)
                .constrainAs(iconRef, IconConstraints)
                .clickable(onClick = TicketInfoClickAction(onTicketInfoClick))
        )
    }
}

/**
 * Top-level expanded ticket card. The caller owns both callbacks. The imageLoader is used only for
 * the seat accessibility image.
 */
@Composable
fun ExpandedTicket(
    expandedTicketModel: ExpandedTicketModel,
    onBarcodeClick: (String) -> Unit,
    onTicketInfoClick: () -> Unit,
    strings: Strings,
    imageLoader: ImageLoader,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
    ) {
        val backgroundColor = expandedTicketModel.priceTypeColor
        // The packed colour bits are passed through ColorScaler.scaleBrightness with factor 0.8,
        // and a Color is rebuilt from the returned bits. This variant is used for the price strip
        // only when the model has a barcode.
        val priceTypeBackgroundColor = Color(ColorScaler.scaleBrightness(backgroundColor.value.toLong(), 0.8f).toULong())
        Column(
            modifier = Modifier.fillMaxWidth().background(AppColors.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The resale banner, when present, is always the first row, above the barcode.
            if (expandedTicketModel.isResaleRequested) {
                TicketResaleRequestedHeader(strings.resaleRequested, Modifier.fillMaxWidth())
            }

            val isNfcOnly = expandedTicketModel.isNfcOnly

            // A null barcode skips the header entirely. The condition reduces to !nfcEnabled ||
            // !isNfcOnly. For example, nfcEnabled=true with isNfcOnly=true hides the header, and
            // every other combination shows it.
            expandedTicketModel.barcode?.let {
                // With the flag set, NFC-only tickets show no barcode
                if (
                    (GalroTroSdk.nfcEnabled) && !isNfcOnly || !GalroTroSdk.nfcEnabled
                ) {
                    BarcodeHeader(
                        barcode = it,
                        backgroundColor,
                        onBarcodeClick,
                        onTicketInfoClick
                    )
                }
            }

            // The colour choice checks only barcode != null. A ticket that has a barcode but whose
            // header is hidden by the NFC-only rule still gets the scaled colour.
            PriceType(
                text = expandedTicketModel.priceType,
                backgroundColor =
                    if (expandedTicketModel.barcode != null)
                        priceTypeBackgroundColor
                    else
                        backgroundColor
            )

            // The slots are filled in this order: section, row, seat. The parameter names do not
            // match the values they receive.
            SeatCoordinates(
                seatRow =
                    LabeledValue(strings.section, expandedTicketModel.section),
                seatRowValue =
                    LabeledValue(strings.row, expandedTicketModel.row),
                seatSeatValue =
                    LabeledValue(strings.seat, expandedTicketModel.seat)
            )
            Divider(color = AppColors.LightGrey, thickness = 1.dp)
            // Every value is passed, empty or not. AdditionalSeatCoordinates itself drops entries
            // whose value is empty.
            AdditionalSeatCoordinates(
                seatEntrance =
                    LabeledValue(strings.expandedEntrance, expandedTicketModel.entrance),
                LabeledValue(strings.tariff, expandedTicketModel.tariff),
                LabeledValue(strings.expandedTicketOwner, expandedTicketModel.ticketOwner),
                LabeledValue(strings.price, expandedTicketModel.price)
            )
            val nfc = expandedTicketModel.nfc
            // The wallet button needs both the SDK flag and NFC data on the model. It is framed by
            // 8dp above and 24dp below.
            if (GalroTroSdk.nfcEnabled && nfc != null) {
                VerticalSpacer(8, Modifier)
                GoogleWalletButton(nfc, Modifier.padding(horizontal = 16.dp))
                VerticalSpacer(24, Modifier)
            }
            // This repeats the barcode-header condition, so the downloaded marker appears exactly
            // when the barcode header does.
            if (expandedTicketModel.barcode != null &&
                (GalroTroSdk.nfcEnabled && !isNfcOnly || !GalroTroSdk.nfcEnabled)
            ) {
                DownloadedIndicator(strings.downloaded)
            }

            Spacer(Modifier.height(16.dp))
            val seatTypeTitle = expandedTicketModel.seatTypeTitle
            // Titles of length 0 or 1 are skipped. For example, "A" shows nothing, and
            // "Wheelchair" shows the divider and the info.
            if (seatTypeTitle != null && seatTypeTitle.length > 1) {
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.onSurface,
                    thickness = 1.dp
                )
                SeatAccessibilityInfo(
                    seatTypeTitle,
                    expandedTicketModel.seatTypeImageUrl,
                    imageLoader,
                    Modifier.fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Lays out three labelled values in one padded row. The first value takes half the width. The
 * other two share the other half after two 20dp gaps. On a 360dp-wide card: 320dp remains after
 * padding, the first cell gets 160dp, and 160 − 40 = 120dp leaves 60dp each for row and seat.
 */
@Composable
internal fun SeatCoordinates(
    seatRow: LabeledValue,
    seatRowValue: LabeledValue,
    seatSeatValue: LabeledValue,
    modifier: Modifier = Modifier
) {
    Box(
        modifier
            .fillMaxWidth()
            .background(AppColors.White)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
        ) {
            TicketSeatCoordinate(
                seatRow,
                Modifier.weight(1f)
            )

            Row(
                modifier = Modifier.weight(1f)
            ) {
                Spacer(Modifier.width(20.dp))

                TicketSeatCoordinate(
                    seatRowValue,
                    Modifier.weight(1f)
                )

                Spacer(Modifier.width(20.dp))

                TicketSeatCoordinate(
                    seatSeatValue,
                    Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * Shows up to four labelled values in two rows of two, with 16dp between the rows. An entry with
 * an empty value is left out. If only one entry in a row remains, its weight of 1 lets it fill the
 * row. If both are empty, the row is empty but the 16dp gap remains.
 */
@Composable
internal fun AdditionalSeatCoordinates(
    seatEntrance: LabeledValue,
    seatTariff: LabeledValue,
    seatTicketHolder: LabeledValue,
    seatPriceInfo: LabeledValue,
    modifier: Modifier = Modifier
) {
    Box(
        modifier
            .fillMaxWidth()
            .background(AppColors.White)
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                if (seatEntrance.value.isNotEmpty()) {
                    AdditionalTicketSeatCoordinate(
                        seatEntrance,
                        Modifier.weight(1f)
                    )
                    // The 40dp gap is added only after a shown left entry, so a lone right entry
                    // starts at the row's edge.
                    Spacer(Modifier.width(40.dp))
                }
                if (seatTariff.value.isNotEmpty()) {
                    AdditionalTicketSeatCoordinate(
                        seatTariff,
                        Modifier.weight(1f)
                    )
                }
            }
            VerticalSpacer(16, Modifier)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                if (seatTicketHolder.value.isNotEmpty()) {
                    AdditionalTicketSeatCoordinate(
                        seatTicketHolder,
                        Modifier.weight(1f)
                    )
                    // The same rule as the first row: no gap unless the holder entry is shown.
                    Spacer(Modifier.width(40.dp))
                }
                if (seatPriceInfo.value.isNotEmpty()) {
                    AdditionalTicketSeatCoordinate(
                        seatPriceInfo,
                        Modifier.weight(1f)
                    )
                }
            }
        }
    }
}

/**
 * A full-width strip of bold white 14sp text on the given colour.
 */
@Composable
internal fun PriceType(
    text: String, backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            color = AppColors.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * An icon followed by bold label text. The label text also serves as the icon's content
 * description.
 */
@Composable
internal fun DownloadedIndicator(
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = rememberAsyncImagePainter(R.drawable.expanded_ticket_downloaded_icon),
            contentDescription = text,
            modifier = Modifier.size(16.dp)
        )

        Spacer(Modifier.width(6.dp))

        Text(
            text = text,
            modifier,
            color = AppColors.DarkSlate,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
