/*
 * Shows a confirmation dialog body as a padded column: a semi-bold title, a 16 dp gap, the
 * message, a 32 dp gap, then the action buttons drawn by dialogButtons. The texts and both click
 * callbacks are fixed when the object is built, and every invocation renders from those same
 * values.
 */
package app.colors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.events.ui.SpacingComposables
import app.theme.AppColors

class WithdrawResaleDialogContent(
	private val title: String,
	private val message: String,
	private val primaryText: String,
	private val secondaryText: String,
	private val onPrimaryClick: () -> Unit,
	private val onSecondaryClick: () -> Unit,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		Column(
			modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			Text(
				text = title,
				color = AppColors.DarkSlate,
				fontSize = 18.sp,
				fontWeight = FontWeight.SemiBold,
				lineHeight = 24.sp
			)
			SpacingComposables.Spacer(size = 16f, modifier = Modifier)
			Text(
				text = message,
				color = AppColors.Slate,
				fontSize = 16.sp,
				fontWeight = FontWeight.Normal,
				lineHeight = 24.sp
			)
			SpacingComposables.Spacer(size = 32f, modifier = Modifier)
			// Button labels and callbacks are handed on unchanged, primary before secondary, so
			// their pairing depends on keeping this argument order.
			dialogButtons(primaryText, secondaryText, onPrimaryClick, onSecondaryClick)
		}
	}
}
