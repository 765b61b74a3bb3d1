package com.cyralin.ui.util

object HtmlContentUtil {
    /**
     * Remove predefined styles from HTML content.
     *
     * @param input HTML string that may include `color`, `background`, or `<p>&nbsp;</p>`
     * @return The HTML string without those styles or tags
     */
    fun stripStyles(input: String): String {
        // Each pattern is non-greedy, so it removes only up to the first semicolon; a declaration
        // with no trailing semicolon stays.
        val regexList = listOf(
            Regex("color:.*?;"),
            Regex("background:.*?;"),
            Regex("<p>&nbsp;</p>")
        )

        var result = input
        // Applied in order, each to the previous result; "color:red;font-size:12px" becomes
        // "font-size:12px".
        regexList.forEach { regex ->
            result = regex.replace(result, "")
        }

        return result
    }
}
