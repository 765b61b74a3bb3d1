/*
 * Draws a full-width outlined button with a thin light-grey border and a bold label, and calls
 * onClick when it is tapped.
 */
package app.colors

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

@Composable
fun WithdrawResaleRequestButton(text: String, onClick: () -> Unit) {
  val shape = RoundedCornerShape(8.dp)
  // The two colors are passed by position to Material's buttonColors: the first is the background
  // and the second is the content color.
  OutlinedButton(
    modifier = Modifier.fillMaxWidth(),
    onClick = onClick,
    shape = shape,
    border = BorderStroke(1.dp, AppColors.LightGrey),
    colors = ButtonDefaults.buttonColors(
      AppColors.White,
      AppColors.DarkSlate
    ),
    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
  ) {
    // The label's size and weight are fixed here, so callers can only change the text.
    Text(
      text = text,
      fontSize = 17.sp,
      fontWeight = FontWeight.Bold,
    )
  }
}
