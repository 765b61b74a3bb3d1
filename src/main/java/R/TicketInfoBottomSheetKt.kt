/*
 * Shows ticket details in a full-screen dialog with only the top corners rounded. The dialog holds
 * a top bar with a close icon, four labeled rows taken from the model, a divider, and a scrolling
 * list of custom fields. TicketInfoBottomSheet is the public entry point, and it sends back
 * presses, dismiss requests and close-icon taps all to one onDismiss callback. Each custom field
 * value is parsed as HTML and shown in a classic Android TextView so that its links can be tapped.
 */
package R

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.rememberAsyncImagePainter
import com.galrotro.emea.sdk.R
import app.tickets.Strings
import app.theme.AppColors

@Composable
private fun TicketInfo(
    model: TicketInfoModel,
    strings: Strings
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 32.dp)
    ) {
        // Rows appear in this fixed order, with each label taken from strings and each value from
        // the model.
        TicketInfoRow(strings.entrance, model.entrance)
        TicketInfoRow(strings.ticketOwner, model.ticketOwner)
        TicketInfoRow(strings.tariff, model.tariff)
        TicketInfoRow(strings.price, model.price)
    }
}

@Composable
fun TicketInfoBottomSheet(
    ticketInfoModel: TicketInfoModel,
    strings: Strings,
    onDismiss: () -> Unit,
) {
    // The dialog stays on screen as long as this composable is composed, so onDismiss must make
    // the caller stop composing it.
    BackHandler(onBack = { onDismiss() })

    // Turning off the platform default width lets the Box below fill the whole window width
    // instead of the narrower standard dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // Only the top-left and top-right corners are rounded by 16dp, which gives the sheet look
        // against the bottom edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = AppColors.White,
                    shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
                )
        ) {
            Column {
                TopBar(onClose = { onDismiss() })

                TicketInfo(model = ticketInfoModel, strings)

                Divider(
                    color = AppColors.LightGrey,
                    thickness = 1.dp,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )

                CustomFields(fields = ticketInfoModel.fields)
            }
        }
    }
}

@Composable
private fun TopBar(
    onClose: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 12.dp)
        ) {
            // The weighted spacer takes all free width, which pushes the close icon to the right
            // end.
            Spacer(modifier = Modifier.weight(1f))
            // Coil loads the drawable resource id, and the tappable area is only the icon's 24dp
            // square.
            Image(
                painter = rememberAsyncImagePainter(model = R.drawable.close_screen_icon),
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = { onClose() }),
                contentDescription = "Close button",
            )
        }
        Divider(
            color = AppColors.LightGrey,
            thickness = 2.dp
        )
    }
}

@Composable
private fun TicketInfoRow(title: String, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // The weights 2f and 3f split the width left after the 8dp spacer. For example, a 360dp
        // row leaves 352dp, so the label gets about 140.8dp and the value gets about 211.2dp.
        Text(
            text = title,
            modifier = Modifier.weight(2f),
            color = AppColors.DarkSlate,
            fontSize = 17.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = value,
            modifier = Modifier.weight(3f),
            color = AppColors.DarkSlate,
            fontSize = 18.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
private fun CustomFields(fields: List<TicketInfoCustomField>) {
    // The list scrolls within the height left below the fixed rows. An empty list shows only its
    // padding.
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier
            .padding(start = 16.dp, top = 34.dp, bottom = 32.dp, end = 24.dp)
    ) {
        // No key is given, so items are identified by their position in the list.
        items(fields) { field ->
            CustomField(title = field.title, value = field.value)
        }
    }
}

@Composable
private fun CustomField(title: String, value: String) {
    Column {
        Text(
            text = title,
            color = AppColors.DarkSlate,
            fontSize = 17.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.Bold
        )

        HtmlText(value)
    }
}

@Composable
private fun HtmlText(text: String) {
    // The factory runs only when the view is created. With no update block, the TextView keeps the
    // text it was built with.
    AndroidView(
        factory = { context -> createHtmlTextView(text, context) },
        modifier = Modifier.fillMaxWidth()
    )
}

private fun createHtmlTextView(text: String, context: Context): TextView {
    return TextView(context).apply {
        // Compact mode separates block elements with a single line break.
        this.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        setTextColor(AppColors.Grey.toArgb())
        // The float overload of setTextSize reads its value as sp, so 15.sp.value, which is 15f,
        // gives 15sp.
        setTextSize(15.sp.value)
        // Makes links inside the HTML text clickable
        this.movementMethod = LinkMovementMethod.getInstance()
    }
}
