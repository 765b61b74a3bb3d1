/*
 * Provides a composable lambda that draws one 40 dp pager placeholder, centered in a full-width
 * box with 8 dp padding. The lambda calls the content object, which draws the box and calls the
 * placeholder lambda inside it.
 */
package app.ticket.detailsclose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.PagerPlaceholder

object SponsorshipLogosComposables {

    /**
     * SponsorshipLogosContent() calls the object's invoke operator rather than building a new
     * instance.
     */
    val sponsorshipLogosLambda = @Composable { SponsorshipLogosContent() }

    object SponsorshipLogosScope {
        val sponsorshipLogoContent = @Composable { PagerPlaceholder(modifier = Modifier.size(SponsorshipLogoSize)) }
    }

    object SponsorshipLogosContent {
        @Composable operator fun invoke() {
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(SponsorshipLogosContentPadding), contentAlignment = Alignment.Center) {
                // The box holds only this single placeholder, so nothing else sits beside it.
                SponsorshipLogosScope.sponsorshipLogoContent()
            }
        }
    }
}

private val SponsorshipLogoSize = 40.dp

private val SponsorshipLogosContentPadding = 8.dp
