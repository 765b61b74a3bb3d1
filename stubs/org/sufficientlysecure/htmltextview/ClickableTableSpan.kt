// Stand-in for html-textview's ClickableTableSpan (not served): a clickable span that carries the HTML of one table.
package org.sufficientlysecure.htmltextview

import android.text.style.ClickableSpan

abstract class ClickableTableSpan : ClickableSpan() {
    var content: String? = null

    abstract fun copy(): ClickableTableSpan
}
