// Stand-in for html-textview's HtmlHttpImageGetter (not served): fetches each image of the HTML over HTTP on a
// background thread, then sizes it (to the view's width if asked) and lays the text out again.
package org.sufficientlysecure.htmltextview

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import java.io.IOException
import java.net.URL
import kotlin.concurrent.thread

class HtmlHttpImageGetter(
    private val textView: TextView,
    private val baseUrl: String?,
    private val matchParentWidth: Boolean
) : Html.ImageGetter {

    override fun getDrawable(source: String): Drawable {
        val holder = ImageHolder()
        thread {
            val bitmap = try {
                val url = if (baseUrl != null) URL(URL(baseUrl), source) else URL(source)
                url.openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                null
            } ?: return@thread
            textView.post {
                val image = BitmapDrawable(textView.resources, bitmap)
                val width = if (matchParentWidth && textView.width > 0) textView.width else image.intrinsicWidth
                image.setBounds(0, 0, width, image.intrinsicHeight * width / image.intrinsicWidth)
                holder.image = image
                holder.bounds = image.bounds
                textView.text = textView.text
            }
        }
        return holder
    }

    private class ImageHolder : Drawable() {
        var image: Drawable? = null

        override fun draw(canvas: Canvas) {
            image?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(colorFilter: ColorFilter?) {}

        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }
}
