// Stand-in for html-textview's DrawTableLinkSpan (not served): draws a link label in place of a table.
package org.sufficientlysecure.htmltextview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.style.ReplacementSpan

class DrawTableLinkSpan : ReplacementSpan() {
    var tableLinkText = ""
    var textColor = 0
    var typeface: Typeface? = null

    fun newInstance() = DrawTableLinkSpan().also {
        it.tableLinkText = tableLinkText
        it.textColor = textColor
        it.typeface = typeface
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        apply(Paint(paint)).measureText(tableLinkText).toInt()

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        canvas.drawText(tableLinkText, x, y.toFloat(), apply(Paint(paint)))
    }

    private fun apply(paint: Paint) = paint.also {
        it.color = textColor
        typeface?.let { face -> it.typeface = face }
    }
}
