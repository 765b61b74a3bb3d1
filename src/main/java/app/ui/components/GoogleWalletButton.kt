/*
 * Renders an add-to-Google-Wallet button that, on tap, checks Google Pay API availability and then
 * loads the given link in a hidden WebView. Three remembered flags drive it: payAvailable mounts
 * the WebView, loading disables the tap and shows a spinner, and dialogVisible shows a failure
 * dialog. WalletWebViewClient shares those flags. A redirect to pay.google.com clears payAvailable
 * and hands the URL to the system. Any other redirect or an HTTP error opens the dialog, while a
 * failed availability check only shows a toast.
 */
package app.ui.components

import android.content.Context
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import com.google.wallet.button.ButtonType

@Composable
fun GoogleWalletButton(
    nfcLink: String,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val client = Pay.getClient(context)
    // Set only after a successful availability check. The WebView client clears it once it hands
    // off a Google Pay redirect, and that removes the WebView.
    val payAvailable = remember { mutableStateOf(false) }
    val dialogVisible = remember { mutableStateOf(false) }
    // While true the tap is ignored and the spinner shows. The WebView client resets it on its
    // first redirect or on an HTTP error.
    val loading = remember { mutableStateOf(false) }
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFF1F1F1F))
                .clickable(enabled = !loading.value, onClick = {
                    checkPayAvailability(client, payAvailable, context)
                }),
    ) {
        if (payAvailable.value) {
            loading.value = true
            // Invisible WebView that opens the link and hands pay.google.com redirects to the system
            Box {
                // The factory builds the WebView with its client, and update then loads nfcLink
                // into it. The view is 1 dp and fully transparent, so it stays attached without
                // being seen.
                AndroidView(
                    factory = { createWebView(loading, context, payAvailable, dialogVisible, it) },
                    modifier = Modifier.size(1.dp).alpha(0f),
                    update = { loadLink(nfcLink, it) },
                )
            }
        }
        Image(
            painter = painterResource(id = ButtonType.Add.resourceId),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center,
            contentScale = ContentScale.None,
        )
        if (loading.value) {
            CircularProgressIndicator(
                modifier =
                    Modifier
                        .padding(end = 16.dp)
                        .size(16.dp)
                        .align(Alignment.CenterEnd),
                strokeWidth = 2.dp,
                strokeCap = StrokeCap.Round,
            )
        }
    }
    // Shown when the link leads anywhere but pay.google.com or fails. Tapping OK or dismissing the
    // dialog clears the flag.
    if (dialogVisible.value) {
        AlertDialog(
            onDismissRequest = { dismissDialog(dialogVisible) },
            buttons = { WalletButtonContent(dialogVisible) },
            text = walletDialogText,
        )
    }
}

/**
 * AndroidView passes its own context as `it`, which builds the WebView. `context` is the
 * composition's context, which the client uses to start the Google Pay activity. payRequested
 * receives payAvailable and webVisible receives dialogVisible.
 */
private fun createWebView(
    loading: MutableState<Boolean>,
    context: Context,
    payRequested: MutableState<Boolean>,
    webVisible: MutableState<Boolean>,
    it: Context,
) = WebView(
    it,
).apply {
    webViewClient =
        WalletWebViewClient(
            loading,
            context,
            payRequested,
            webVisible,
        )
}

private fun dismissDialog(dialogVisible: MutableState<Boolean>) {
    dialogVisible.value = false
}

private fun loadLink(
    nfcLink: String,
    view: WebView,
) {
    view.loadUrl(nfcLink)
}

/**
 * Success and failure arrive asynchronously through the Task listeners. The button changes only
 * when the flag they set causes a recomposition.
 */
private fun checkPayAvailability(
    client: PayClient,
    payInitialized: MutableState<Boolean>,
    context: Context,
) {
    val onSuccess: (Int?) -> Unit = { showDialog(payInitialized, it) }
    client
        .getPayApiAvailabilityStatus(3)
        .addOnSuccessListener { invokeSuccess(onSuccess, it) }
        .addOnFailureListener { showUnavailableToast(context, it) }
}

/**
 * Despite its name, this shows no dialog. It sets payAvailable, which mounts the hidden WebView,
 * and it does not examine the status value passed in.
 */
@Suppress("UNUSED_PARAMETER")
private fun showDialog(
    payAvailable: MutableState<Boolean>,
    it: Int?,
) {
    payAvailable.value = true
}

private fun invokeSuccess(
    success: (Int?) -> Unit,
    it: Int?,
) {
    success(it)
}

/**
 * The exception is ignored. The user sees only a short toast and no state changes, so the button
 * stays tappable.
 */
@Suppress("UNUSED_PARAMETER")
private fun showUnavailableToast(
    context: Context,
    it: Exception,
) {
    Toast.makeText(context, "Not available", Toast.LENGTH_SHORT).show()
}

/** The dialog's text when the link ends elsewhere than Google Pay: the pass wasn't added. */
private val walletDialogText: @Composable () -> Unit = { Text("This ticket could not be added to Google Wallet.") }
