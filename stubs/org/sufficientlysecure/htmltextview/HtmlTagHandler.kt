// Stand-in for html-textview's HtmlTagHandler (not served): renders lists (bullet or number) and replaces each
// table with a clickable table link, the tags Html.fromHtml leaves to a TagHandler.
package org.sufficientlysecure.htmltextview

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import org.xml.sax.XMLReader

class HtmlTagHandler(private val textPaint: TextPaint) : Html.TagHandler {
    var orderedListNumberColor: Int? = null
    var typeface: Typeface? = null
    var unorderedListDrawable: Drawable? = null
    var clickableTableSpan: ClickableTableSpan? = null
    var drawTableLinkSpan: DrawTableLinkSpan? = null

    private val lists = ArrayDeque<IntArray>() // [ordered 0/1, next number]
    private val tables = ArrayDeque<String>()
    private var tableStart = -1

    /** Renames the tags Html would handle itself (or drop) so they reach handleTag; keeps each table's HTML. */
    fun prepareHtml(html: String?): String? {
        if (html == null) return null
        tables.clear()
        Regex("(?is)<table.*?</table>").findAll(html).forEach { tables.addLast(it.value) }
        return html.replace(Regex("(?i)<(/?)(ul|ol|li|table)\\b"), "<$1$TAG_PREFIX$2")
    }

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        // The library's handler also styles code, center and strike tags; this stub acts only on
        // the renamed list and table tags.
        when (tag.lowercase()) {
            TAG_PREFIX + "ul" -> if (opening) lists.addLast(intArrayOf(0, 1)) else lists.removeLastOrNull()
            TAG_PREFIX + "ol" -> if (opening) lists.addLast(intArrayOf(1, 1)) else lists.removeLastOrNull()
            TAG_PREFIX + "li" -> if (opening) startItem(output) else newLine(output)
            TAG_PREFIX + "table" -> if (opening) tableStart = output.length else endTable(output)
        }
    }

    private fun newLine(output: Editable) {
        if (output.isNotEmpty() && output[output.length - 1] != '\n') output.append('\n')
    }

    /**
     * The library indents list items by nesting depth with margin spans; this stub writes the
     * bullet or number as plain text, unindented, so nested items line up with their parent.
     */
    private fun startItem(output: Editable) {
        newLine(output)
        val list = lists.lastOrNull() ?: intArrayOf(0, 1)
        val start = output.length
        if (list[0] == 1) {
            output.append("${list[1]++}. ")
            orderedListNumberColor?.let {
                output.setSpan(ForegroundColorSpan(it), start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            val drawable = unorderedListDrawable
            if (drawable != null) {
                val size = textPaint.textSize.toInt()
                drawable.setBounds(0, 0, size, size)
                output.append("\u2022 ")
                output.setSpan(ImageSpan(drawable), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                output.append("\u2022 ")
            }
        }
    }

    private fun endTable(output: Editable) {
        val html = tables.removeFirstOrNull()
        val linkSpan = drawTableLinkSpan
        if (tableStart < 0 || linkSpan == null) return
        output.replace(tableStart, output.length, "\uFFFC")
        output.setSpan(linkSpan.newInstance(), tableStart, tableStart + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        clickableTableSpan?.copy()?.let {
            it.content = html
            output.setSpan(it, tableStart, tableStart + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        output.append('\n')
        tableStart = -1
    }

    private companion object {
        const val TAG_PREFIX = "htmltextview_"
    }
}
