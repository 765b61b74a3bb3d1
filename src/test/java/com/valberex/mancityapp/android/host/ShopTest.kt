/*
 * Drives the Buy tab against the StubServer in its two modes. With the default config it lists the
 * promos from /meta/static and a tapped promo opens its link. With enableBuyWebView set,
 * ShopCentreFragment's web view loads the shop page instead. engineLoads plays the engine's
 * callbacks by hand, as the shadow WebView only records what it was asked to load, and the test
 * checks whether the web view or the list is shown after each outcome.
 */
package com.valberex.mancityapp.android.host

import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.valberex.mancityapp.android.R
import com.valberex.mancityapp.android.shop.ShopCentreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Buy tab: the shop's promo list, or the shop web view when the config turns it on. */
@RunWith(RobolectricTestRunner::class)
class ShopTest : StubServerTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    private val host = Host(out = { shown += it }, screenshots = false)

    @Test
    fun buyTabShowsThePromosAndATapOpensTheLink() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true)
        host.start("Buy")
        assertTrue(server.requests().contains("/meta/static?data=imagelinks"))
        val texts = shown.last()
        assertTrue(texts, texts.contains("The new home kit") && texts.contains("Winter gifts"))
        // A promo without an image is left out.
        assertFalse(texts.contains("Training wear"))
        host.press("Winter gifts")
        assertEquals("https://shop.footballclub.example/gifts", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun webViewConfigLoadsTheShopGatewayAndShowsWhenItsPageFails() {
        serveChanged("config/cityapp/android.json") { it.replace("\"enableBuyWebView\": false", "\"enableBuyWebView\": true") }
        host.start("Buy")
        // The Buy tab's fragment sits in R.id.fragment_root of the current activity; the cast
        // fails if another fragment is there.
        val fragment = (host.current as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_root) as ShopCentreFragment
        val webView = fragment.binding.webView
        // The web view gets the server's base URL plus shop/, and in this mode no promo request is
        // made.
        assertEquals(server.url() + "shop/", shadowOf(webView).lastLoadedUrl)
        assertFalse(server.requests().any { it.startsWith("/meta/static") })
        engineLoads(webView, fails = false)
        assertTrue(webView.isShown)
        engineLoads(webView, fails = true)
        assertFalse(webView.isShown)
        assertTrue(fragment.binding.recyclerBinding.root.isShown)
    }

    /** What the web view engine reports for the page it was asked to load: started, failed or not, finished. */
    private fun engineLoads(webView: WebView, fails: Boolean) {
        // Uses the URL the web view last recorded, so a load must have come first; the callbacks
        // go to the client the fragment set on it.
        val url = shadowOf(webView).lastLoadedUrl
        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, url, null)
        if (fails) {
            // A main-frame GET paired with a host-lookup error, so the client sees the page itself
            // fail rather than one of its resources.
            client.onReceivedError(webView, object : WebResourceRequest {
                override fun getUrl() = Uri.parse(url)
                override fun isForMainFrame() = true
                override fun isRedirect() = false
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }, object : WebResourceError() {
                override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
                override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
            })
        }
        client.onPageFinished(webView, url)
        // Lets Host settle for 500 after the callbacks, before the callers read isShown.
        host.settle(500)
    }
}
