/*
 * Shows a consent screen where the user must tick a checkbox before the primary button is enabled
 * and calls the caller's onConsentGranted. RequestConsentScreen fills the available space with a
 * vertically scrollable ConstraintLayout and places RequestConsentScreenContent in it using
 * ConsentIconConstraints. The content column stacks the device image, an uppercased heading with
 * body text, the checkbox and the button, separated by fixed spacers. The checked flag is held
 * with remember inside the content composable, so the parent never sees it and it starts unchecked
 * whenever that composable enters composition.
 */
package consent.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.authorising.AuthorisingCaptions
import app.theme.AppColors
import app.ui.components.PrimaryButton
import com.galrotro.emea.sdk.R

/**
 * Wraps PrimaryButton so that it is enabled only while isConsentChecked is true; onClick is passed
 * through unchanged, so a disabled button never calls it.
 */
@Composable
public fun Buttons(isConsentChecked: Boolean, ctaText: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        PrimaryButton(
            text = ctaText,
            onClick = onClick,
            enabled = isConsentChecked,
        )
    }
}

@Composable
public fun RequestConsentScreen(
    strings: AuthorisingCaptions,
    onConsentGranted: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The test tag lets UI tests find the screen; the scroll state is remembered so the scroll
    // position survives recomposition.
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .testTag("tag_request_consent_screen"),
    ) {
        // Only one reference is created, because the whole content column is placed as a single
        // child.
        val (content) = createRefs()

        // The content spans the full width less 20dp on each side; ConsentIconConstraints links it
        // to the parent's top and bottom with 40dp margins and a 0.4 bias.
        RequestConsentScreenContent(
            strings = strings,
            onConsentGranted = onConsentGranted,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .constrainAs(content, ConsentIconConstraints),
        )
    }
}

@Composable
public fun AuthoriseDeviceImage(contentDescription: String, modifier: Modifier = Modifier) {
    // size is applied after the caller's modifier, so the image is always a 221dp square whatever
    // size the caller asks for.
    Image(
        painter = painterResource(R.drawable.authorise_device_picture),
        contentDescription = contentDescription,
        modifier = modifier.size(221.dp),
    )
}

@Composable
public fun AuthoriseDescription(
    heading: String,
    body: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Kotlin's uppercase() uses the invariant locale, so a heading such as "Give consent"
        // renders as "GIVE CONSENT" on any device language.
        Text(
            text = heading.uppercase(),
            color = AppColors.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 28.sp,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = body,
            color = AppColors.DarkSlate,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
        )
    }
}

@Composable
public fun ConsentCheckbox(
    checked: Boolean,
    text: String,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) {
        // With 2dp padding on every side of the 20dp checkbox, the control takes 24dp, and top
        // alignment lines it up with the first line of wrapped label text.
        Box(
            modifier = Modifier.padding(2.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The checkbox is controlled: it shows the checked value from the caller and only
            // reports taps through onCheckedChange, so it stays unchanged until the caller updates
            // that value.
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.size(20.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = AppColors.Black,
                    uncheckedColor = AppColors.Grey,
                    checkmarkColor = AppColors.White,
                ),
            )
        }

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = text,
            color = AppColors.DarkSlate,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 20.sp,
        )
    }
}

@Composable
public fun RequestConsentScreenContent(
    strings: AuthorisingCaptions,
    onConsentGranted: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        // The flag starts false, so the button is disabled until the user ticks the box; reading
        // .value makes both the checkbox and Buttons recompose when it changes.
        val isConsentChecked = remember { mutableStateOf(false) }

        AuthoriseDeviceImage(
            contentDescription = "Request authorising consent screen picture",
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )

        Spacer(modifier = Modifier.height(24.dp))

        AuthoriseDescription(
            heading = strings.consentTitle,
            body = strings.consentDescription,
            modifier = Modifier.fillMaxWidth(),
        )

        Spacer(modifier = Modifier.height(32.dp))

        ConsentCheckbox(
            checked = isConsentChecked.value,
            text = strings.consentCheckboxLabel,
            onCheckedChange = { checked -> isConsentChecked.value = checked },
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The button's enabled state reads the same flag as the checkbox, so onConsentGranted can
        // only run while consent is ticked.
        Buttons(
            ctaText = strings.consentButtonText,
            onClick = onConsentGranted,
            isConsentChecked = isConsentChecked.value,
        )
    }
}
