/*
 * Shows an HTML table fragment, passed in through intent extras, inside a WebView styled for a
 * dark or light theme. onCreate inflates the layout, reads the theme and table extras, and wraps
 * the fragment in a theme-specific style block, body and padded div. It then Base64-encodes the
 * page and loads it. The WebView background follows the same theme, and the toolbar's navigation
 * button calls onNavigationBackPressed with isCloseLabel set. Callers must put the table markup
 * under tableHtmlKey and the theme name under themeTypeKey before starting the activity.
 */
package com.valberex.mancityapp.android.commonui.component.html

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Base64
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.valberex.mancityapp.android.commonui.R.string as CommonStrings
import com.valberex.mancityapp.android.commonui.R.color as ColorRes
import com.valberex.mancityapp.android.commonui.R.layout as LayoutIds
import com.valberex.mancityapp.android.commonui.R.id as ViewIds
import com.cyralin.base.analytics.AnalyticsActivity
import com.cyralin.htmltext.HtmlTextView
import com.cyralin.base.analytics.ScreenContentType
import com.cyralin.base.analytics.ScreenName
import org.koin.core.component.KoinComponent

@ScreenName(contentType = ScreenContentType.TABLE, pageTitle = "html_table")
class WebViewActivity : AnalyticsActivity(), KoinComponent {

    override val viewModel: WebViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If inflating the layout throws NameNotFoundException, a long toast shows
        // WEBVIEW_MISSING_PACKAGE and the activity finishes; the return stops the rest of onCreate
        // from looking up views that were never set.
        try {
            setContentView(LayoutIds.WEB_VIEW_ACTIVITY)
        } catch (p: PackageManager.NameNotFoundException) {
            Toast.makeText(this, CommonStrings.WEBVIEW_MISSING_PACKAGE, Toast.LENGTH_LONG).show()
            finish()
            return
        }

        val theme = HtmlTextView.HtmlThemeType.fromString(intent.getStringExtra(themeTypeKey))

        // The wrapper closes table, div and body but never opens a table, so the extra must begin
        // with its own table tag and rows. If the extra is absent, Kotlin string concatenation
        // inserts the text "null".
        val htmlTable = buildStyleBlock(theme) + "<body style=\"padding: 0px; margin: 0px;\" >" +
            buildContainerTag(theme) + intent.getStringExtra(tableHtmlKey) + "</table></div></body>"
        // toByteArray uses UTF-8; sending the page as base64 means characters such as the '#' in
        // the colour values need no percent-escaping for loadData.
        val encodedHtml = Base64.encodeToString(htmlTable.toByteArray(), Base64.NO_PADDING)

        val webView: WebView = findViewById(ViewIds.TABLE_WEB_VIEW)!!
        webView.loadData(encodedHtml, "text/html", "base64")
        // The view background uses the same isDark test as the HTML, so any area outside the page
        // content matches the theme.
        webView.setBackgroundColor(ContextCompat.getColor(this, if (isDark(theme)) ColorRes.CITY_DARK else ColorRes.CITY_BLUE_MILK))

        findViewById<Toolbar>(ViewIds.TABLE_ACTION_BAR)!!.apply {
            setNavigationOnClickListener { onNavigationBackPressed(isCloseLabel = true) }
        }
    }

    /**
     * Only DARK counts as dark; every other theme value gets the light colours and CSS.
     */
    private fun isDark(theme: HtmlTextView.HtmlThemeType) = theme == HtmlTextView.HtmlThemeType.DARK

    /**
     * The div colour equals the odd-cell and header background of the matching style block, for
     * example #11283f in dark mode. The 8px padding frames the table in that colour.
     */
    private fun buildContainerTag(theme: HtmlTextView.HtmlThemeType): String {
        return if (isDark(theme)) {
            "<div style=\"background: #11283f; padding: 8px; \">"
        } else {
            "<div style=\"background: #fdfdfd; padding: 8px; \">"
        }
    }

    /**
     * The first row is styled as a header with a cyan bottom border and bottom alignment, while
     * later rows get grey separators. The last row's border takes the container colour so it
     * blends into the frame. The light variant also adds font-weight bold to the header and value
     * cells. Leading and trailing newlines surround the trimmed CSS.
     */
    private fun buildStyleBlock(theme: HtmlTextView.HtmlThemeType): String {
        return if (isDark(theme)) {
            "\n" + """
                <style>
                    table {
                      color: white;
                      border-collapse:collapse;
                    }

                    tr td {
                        padding-top: 10px;
                        padding-bottom: 10px;
                    }

                    tr td:nth-child(even) {
                        background: #1e435d
                    }

                    tr td:nth-child(odd) {
                        background: #11283f
                    }

                    tr:not(:first-child) td:first-child {
                        font-family: SFProText-Regular;
                        font-size: 14px
                    }

                    tr:not(:first-child) td:not(:first-child) {
                        font-family: SFProText-Bold;
                        vertical-align: top;
                    }

                    tr:not(:first-child) {
                        border-bottom: 1px solid #8b9ba7;
                    }

                    tr:last-child td {
                        border-bottom: 1px solid #11283f;
                    }

                    tr:first-child td {
                        border-bottom: 2px solid rgb(114, 233, 255);
                        background-color: #11283f;
                        font-family: SFProText-Bold;
                        vertical-align: bottom;
                    }
                </style>
            """.trimIndent() + "\n"
        } else {
            "\n" + """
                <style>
                    table {
                      color: black;
                      border-collapse:collapse;
                    }

                    tr td {
                        padding-top: 10px;
                        padding-bottom: 10px;
                    }

                    tr td:nth-child(even) {
                        background: #f6f6f8
                    }

                    tr td:nth-child(odd) {
                        background: #fdfdfd
                    }

                    tr:not(:first-child) td:first-child {
                        font-family: SFProText-Regular;
                        font-size: 14px
                    }

                    tr:not(:first-child) td:not(:first-child) {
                        font-family: SFProText-Bold;
                        font-weight: bold;
                        vertical-align: top;
                    }

                    tr:not(:first-child) {
                        border-bottom: 1px solid #8b9ba7;
                    }

                    tr:last-child td {
                        border-bottom: 1px solid #fdfdfd;
                    }

                    tr:first-child td {
                        border-bottom: 2px solid rgb(114, 233, 255);
                        background-color: #fdfdfd;
                        font-family: SFProText-Bold;
                        font-weight: bold;
                        vertical-align: bottom;
                    }
                </style>
            """.trimIndent() + "\n"
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers read the keys as static getters on WebViewActivity.
         */
        @JvmStatic
        val tableHtmlKey get() = tableHtmlExtraKey
        @JvmStatic
        val themeTypeKey get() = themeTypeExtraKey

        /**
         * These strings are the extra names read in onCreate; senders must use the public getters
         * so the names stay in step.
         */
        private val tableHtmlExtraKey = "EXTRA_TABLE_HTML"
        private val themeTypeExtraKey = "EXTRA_THEME_TYPE"
    }
}
