/*
 * Renders a ticket's barcode string as a QR code image inside an AnimatedSnakeFrame. The QR bitmap
 * is built in a LaunchedEffect and kept in state remembered per barcode, so a new barcode resets
 * it to null and triggers a fresh encode. Until encoding finishes, a transparent bitmap of the
 * same pixel size is painted in its place.
 */
package app.ui.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

@Composable
fun TicketBarcode(
    barcode: String,
    description: String,
    modifier: Modifier = Modifier
) {
    AnimatedSnakeFrame(
        16.dp,
        5.dp,
        listOf(AppColors.Peach, AppColors.Coral),
        modifier
    ) {
        Box(
            modifier = Modifier.padding(16.dp)
        ) {
            val density = LocalDensity.current
            val sizeDp = 150.dp
            // Target side in pixels, used both for the encode request and the placeholder; for
            // example 150.dp at density 2.0 gives 300 px.
            val sizePx = with(density) { sizeDp.roundToPx() }
            val marginDp = 0.dp
            // With 0.dp this yields 0, sent as the MARGIN hint, so the QR gets no quiet zone of
            // its own and only the Box padding surrounds it.
            val marginPx = with(density) { marginDp.roundToPx() }
            // Keyed on barcode, so a changed value discards the old bitmap and starts again from
            // null.
            var bitmap by remember(barcode) { mutableStateOf<Bitmap?>(null) }

            // Generate barcode once
            LaunchedEffect(bitmap) {
                // The effect is keyed on bitmap, so it relaunches once more after the assignment
                // below; this check makes that run do nothing.
                if (bitmap == null) {
                    val writer = QRCodeWriter()
                    val bitMatrix = writer.encode(
                        /* contents = */ barcode,
                        /* format = */ BarcodeFormat.QR_CODE,
                        /* width = */ sizePx,
                        /* height = */ sizePx,
                        /* hints = */ mapOf(EncodeHintType.MARGIN to marginPx)
                    )
                    // Sized from the matrix rather than sizePx, since ZXing can return a matrix
                    // larger than requested when the code needs more modules.
                    bitmap = Bitmap
                        .createBitmap(
                            bitMatrix.width,
                            bitMatrix.height,
                            Bitmap.Config.ARGB_8888
                        )
                        .apply {
                            for (x in 0 until bitMatrix.width) {
                                for (y in 0 until bitMatrix.height) {
                                    // Each matrix bit becomes one opaque pixel, black when set and
                                    // white otherwise.
                                    setPixel(
                                        x,
                                        y,
                                        if (bitMatrix[x, y]) {
                                            Color.Black.toArgb()
                                        } else {
                                            Color.White.toArgb()
                                        }
                                    )
                                }
                            }
                        }
                }
            }

            // Use an empty transparent bitmap until the barcode is ready
            val bitmapPainter = remember(bitmap) {
                // Rebuilt when bitmap changes; the fallback is a sizePx square cleared to
                // transparent, so the Image already takes its final size.
                BitmapPainter(
                    image = (bitmap
                        ?: Bitmap.createBitmap(
                            sizePx,
                            sizePx,
                            Bitmap.Config.ARGB_8888
                        ).apply {
                            eraseColor(Color.Transparent.toArgb())
                        }).asImageBitmap()
                )
            }

            Image(
                painter = bitmapPainter,
                contentDescription = description,
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
