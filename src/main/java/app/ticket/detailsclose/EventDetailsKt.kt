/*
 * Builds a vertically scrolling event details screen in Compose. A ConstraintLayout places a
 * coloured header background, the event header, a close button, a caller-supplied tickets slot and
 * an optional sponsors strip. The system back gesture and the close button both call the same
 * navigateBackAction. The background's height comes from an invisible spacer anchored 80dp below
 * the header content.
 */
package app.ticket.detailsclose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.event.EventDetailsModel
import app.tickets.Strings
import app.ui.components.UrlImage
import coil.ImageLoader
import eventheader.EventHeaderBackground
import ui.event.EventHeader

@Composable
fun EventDetails(
    eventDetails: EventDetailsModel,
    imageLoader: ImageLoader,
    strings: Strings,
    navigateBackAction: () -> Unit,
    ticketsSection: @Composable () -> Unit,
) {
    // While this composable is shown, the system back press goes to the same action as the close
    // button.
    BackHandler { navigateBackAction.invoke() }
    // rememberScrollState keeps the scroll position across recompositions, so content taller than
    // the screen scrolls without jumping back to the top.
    val modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
    ConstraintLayout(modifier) {
        val (backgroundRef, headerContentRef, closeButtonRef, ticketsRef, contentSpacerRef, sponsorshipRef) = createRefs()

        EventHeaderBackground(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(backgroundRef) {
                    top.linkTo(parent.top)
                    // The bottom is tied to the spacer rather than the header, so the coloured
                    // background runs 80dp past the header and sits behind the top of the tickets
                    // section.
                    bottom.linkTo(contentSpacerRef.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // fillToConstraints sizes the width from the start and end links instead of
                    // the content.
                    width = Dimension.fillToConstraints
                },
            color = eventDetails.color,
        )

        EventHeader(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(headerContentRef) {
                    // The 90dp top margin leaves room above the header for the close button, which
                    // sits 20dp from the top.
                    top.linkTo(parent.top, 90.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            downloadedText = strings.downloaded,
            imageLoader = imageLoader,
            event = eventDetails,
        )

        EventDetailsCloseButton(
            modifier = Modifier.constrainAs(closeButtonRef) {
                top.linkTo(parent.top, 20.dp)
                end.linkTo(parent.end, 20.dp)
            },
            description = strings.backButtonDescription(),
            onclick = navigateBackAction,
        )


        Box(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(ticketsRef) {
                    top.linkTo(headerContentRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            contentAlignment = Alignment.TopStart,
        ) {
            ticketsSection.invoke()
        }

        Spacer(modifier = Modifier.constrainAs(contentSpacerRef) {
            // The spacer has no size or horizontal links and only serves as the anchor for the
            // background's bottom edge.
            top.linkTo(headerContentRef.bottom, 80.dp)
        })

        // The sponsors strip appears only for a downloaded event with logos; otherwise
        // sponsorshipRef stays unused and nothing is placed below the tickets.
        if (eventDetails.isDownloaded && eventDetails.sponsorsLogos != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                    .constrainAs(sponsorshipRef) {
                        // The padding is applied before constrainAs, so the logos keep a 20dp
                        // inset on both sides and below.
                        top.linkTo(ticketsRef.bottom)
                        linkTo(parent.start, parent.end)
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                SponsorshipLogos(
                    logo = UrlImage(eventDetails.sponsorsLogos, "Sponsors logos"),
                    imageLoader = imageLoader,
                    description = strings.sponsorsLogosDescription,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
