/*
 * Draws team logos and an optional chain logo inside a ConstraintLayout, each through UrlImage at
 * 88 dp with the same empty placeholder. When both team URLs are non-empty, the home logo hugs the
 * parent start, the guest logo hugs the parent end, and the chain logo sits centered between them.
 * Otherwise a single logo is centered. Each constraint object is remembered, keyed on the
 * references it reads, so recomposition reuses it.
 */
package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.ImageLoader

@Composable
fun EventLogos(
    homeTeamLogo: UrlImage,
    guestTeamLogo: UrlImage,
    chainLogo: UrlImage?,
    imageLoader: ImageLoader,
    modifier: Modifier = Modifier
) {
    // Shared composable passed as every logo's placeholder slot; its body is empty, so the
    // placeholder draws nothing.
    val logoPlaceholder: @Composable () -> Unit = {}

    ConstraintLayout(modifier = modifier) {
        // All three references are created on every pass, even though the single-logo branch
        // constrains only homeLogo.
        val (homeLogo, guestLogo, chainLogoRef) = createRefs()

        // With both team logos the optional chain logo sits between them; otherwise a single logo is centered.
        if (homeTeamLogo.url.isNullOrEmpty().not()
            && guestTeamLogo.url.isNullOrEmpty().not()) {
            UrlImage(
                image = homeTeamLogo,
                imageLoader = imageLoader,
                logoPlaceholder,
                modifier = Modifier
                    .size(88.dp)
                    .constrainAs(homeLogo, remember(chainLogoRef) { HomeLogoConstraints(chainLogoRef) })
            )
            UrlImage(
                image = guestTeamLogo,
                imageLoader = imageLoader,
                logoPlaceholder,
                modifier = Modifier
                    .size(88.dp)
                    .constrainAs(guestLogo, remember(chainLogoRef) { GuestLogoConstraints(chainLogoRef) })
            )
            chainLogo?.let {
                UrlImage(
                    image = it,
                    imageLoader = imageLoader,
                    logoPlaceholder,
                    modifier = Modifier
                        .size(88.dp)
                        .constrainAs(chainLogoRef, remember(homeLogo, guestLogo) {
                            LogoChainConstraints(homeLogo, guestLogo)
                        })
                )
            }
        } else {
            UrlImage(
                image = when {
                    // The home logo wins whenever its URL is non-empty. Otherwise the guest logo
                    // is passed even if its URL is also null or empty (e.g. home null and guest ""
                    // → guest logo).
                    homeTeamLogo.url.isNullOrEmpty().not() -> homeTeamLogo
                    else -> guestTeamLogo
                },
                imageLoader = imageLoader,
                logoPlaceholder,
                modifier = Modifier
                    .size(88.dp)
                    .constrainAs(homeLogo, remember { FallbackLogoConstraints.instance })
            )
        }
    }
}
