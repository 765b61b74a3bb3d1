/*
 * Renders the screen shown when a device is not authorised. It reads the UnauthorisedViewModel's
 * content and loading flows as Compose state, so a new emission redraws the text and the button's
 * loading indicator. A "Try again" press runs a DeviceVerifier through the view model's
 * launchAction. Back handling depends on the optional listener: with one, system back first
 * notifies the SDK navigation listener and then the caller. Without one, neither system back nor
 * the header back button is handled here.
 */
package app.text

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose2.GalroTroSdk
import app.di.AppModule
import app.listener.NavigationListener
import app.theme.AppColors
import app.ui.components.PrimaryButton
import app.ui.components.ScreenHeader
import com.galrotro.emea.sdk.AppResources
import com.galrotro.emea.sdk.GalroTroSDKBackButtonListener

/**
 * The view model defaults to one built by AppModule.listFactory. A caller can pass its own
 * instance, for example in tests.
 */
@Composable
internal fun UnauthorisedDeviceScreen(
	listener: GalroTroSDKBackButtonListener? = null,
	viewModel: UnauthorisedViewModel = viewModel(factory = AppModule.listFactory),
) {
	val state by viewModel.content.collectAsState()
	val isLoading by viewModel.isLoadingFlow.collectAsState()

	// BackHandler is registered only when a listener exists. With a null listener, system back
	// falls through to whatever handler sits outside this screen.
	if(listener!=null) {
		BackHandler(onBack = { handleSystemBack(listener) })
	}
	Surface(
		modifier = Modifier
			.fillMaxSize()
			.verticalScroll(rememberScrollState())
			.testTag("tag_this_is_not_your_authorized_device_screen"),
		color = MaterialTheme.colors.background
	) {
		Box(
			modifier = Modifier.fillMaxSize(),
			contentAlignment = Alignment.Center,
		) {
			// The header is pinned to the top centre of the Box, while the Column below is centred
			// on its own, so the two are placed independently.
			ScreenHeader(stringResource(AppResources.string.my_events_screen_title), modifier = Modifier.align(
				Alignment.TopCenter),
				onBackClick = {
					if(listener!=null){
						listener.onBackButtonClicked()
					} })

			Column(
				modifier = Modifier
					.padding(20.dp)
					.align(Alignment.Center),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				// state.title is used only as the image's accessibility description. The visible
				// text comes from subtitle and footer.
				UnauthorisedDeviceImage(contentDescription = state.title)
				Spacer(Modifier.height(24.dp))
				Description(title = state.subtitle,
					description = state.footer,)
				Spacer(Modifier.height(40.dp))
				PrimaryButton(
					text = "Try again",
					onClick = { viewModel.launchAction { DeviceVerifier(viewModel)() } },
					isLoading = isLoading
				)
			}

		}

	}
}

@Composable
fun UnauthorisedDeviceImage(contentDescription: String?, modifier: Modifier = Modifier) {
	Image(
		painter = painterResource(AppResources.drawable.authorise_device_picture),
		contentDescription = contentDescription,
		modifier = modifier.size(221.dp))
}

@Composable
fun Description(
	title: String,
	description: String,
	modifier: Modifier = Modifier,
) {
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally
	){
		Text(
			text = title,
			fontWeight = FontWeight.Bold,
			textAlign = TextAlign.Center,
			color = AppColors.Black,
			fontSize = 20.sp,
			lineHeight = 28.sp,
		)
		Spacer(modifier = Modifier.height(8.dp))
		Text(
			text = description,
			textAlign = TextAlign.Center,
			color = AppColors.DarkSlate,
			fontSize = 16.sp,
			fontWeight = FontWeight.Normal,
			lineHeight = 24.sp
		)
	}
}

/**
 * The navigation listener is told first, with a fixed message, and only then does the caller's
 * back callback run.
 */
internal fun handleSystemBack(listener: GalroTroSDKBackButtonListener) {
	val navigationListener = GalroTroSdk.navigationListener
	navigationListener.onConfirmWith("System back on ThisIsNotYourAuthorisedDeviceScreen is clicked.")
	listener.onBackButtonClicked()
}
