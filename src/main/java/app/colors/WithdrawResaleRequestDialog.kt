/*
 * Shows a confirmation dialog for withdrawing a resale request: a rounded card holding a title,
 * body text and a row with a cancel button and a confirm button. Dismissing the dialog from
 * outside goes through onCancel, so back presses and outside taps act like the cancel button. The
 * caller decides whether to hide the dialog in either callback.
 */
package app.colors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.theme.AppColors

@Composable
fun WithdrawResaleRequestDialog(
  title: String,
  text: String,
  cancelButtonText: String,
  confirmButtonText: String,
  onCancel: () -> Unit,
  onConfirm: () -> Unit,
) {
  Dialog(onDismissRequest = { onCancel() }) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp)) {
      Column {
        Text(text = title)
        Text(text = text)
        // The callbacks are passed down unchanged, and the dialog keeps no state of its own.
        Buttons(
          cancelButtonText,
          confirmButtonText,
          onCancel,
          onConfirm,
        )
      }
    }
  }
}

/**
 * Lays out the two actions with SpaceBetween, so cancel sits against the left edge and confirm
 * against the right.
 */
@Composable
private fun Buttons(
  cancelButtonText: String,
  confirmButtonText: String,
  onCancel: () -> Unit,
  onConfirm: () -> Unit,
) {
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Cancel button on the left
    Box(contentAlignment = Alignment.CenterStart) {
      // Zero horizontal padding keeps the cancel label flush with the start edge of the row.
      TextButton(
        onClick = onCancel,
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 16.dp),
      ) {
        Text(
          text = cancelButtonText,
          color = AppColors.DarkSlate,
          fontSize = 15.sp,
          fontWeight = FontWeight.Bold,
          lineHeight = 20.sp,
        )
      }
    }

    // Confirm button on the right
    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
      // The confirm Box takes the remaining width through weight(1f) and right-aligns the button
      // inside it. The amber fill comes from buttonColors even though this is a TextButton.
      TextButton(
        onClick = onConfirm,
        shape = RoundedCornerShape(8.dp),
        colors =
          ButtonDefaults.buttonColors(
            backgroundColor = AppColors.Amber,
            contentColor = AppColors.White,
          ),
        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 16.dp),
      ) {
        Text(
          text = confirmButtonText,
          color = AppColors.White,
          fontSize = 17.sp,
          fontWeight = FontWeight.Bold,
          lineHeight = 24.sp,
        )
      }
    }
  }
}
