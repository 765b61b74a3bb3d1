package com.valberex.mancityapp.android.host

import android.content.Intent
import android.net.Uri
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder

/**
 * The host's web browser, the package that takes the web links the app starts (AppAuth's sign-in
 * page, a sign-out address): loads each page from its server, lets the user fill in the page's
 * form and send it, follows the server's redirects, and hands a redirect to a link of another
 * scheme back as the link the system delivers to the app.
 */
class Browser(private val out: (String) -> Unit) {
    var page = ""
        private set
    var address = ""
        private set

    /** Loads [url] (posting [form] when given); returns the link that the server sends the browser to outside the web. */
    fun load(url: String, form: String? = null): Intent? {
        var next = url
        var body = form
        while (true) {
            try {
                val connection = URL(next).openConnection() as HttpURLConnection
                connection.instanceFollowRedirects = false
                if (body != null) {
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    connection.outputStream.use { it.write(body!!.toByteArray()) }
                }
                val location = connection.getHeaderField("Location")
                if (connection.responseCode in 300..399 && location != null) {
                    next = URI(next).resolve(location).toString()
                    body = null
                    if (!next.startsWith("http")) {
                        return Intent(Intent.ACTION_VIEW, Uri.parse(next)).addCategory(Intent.CATEGORY_BROWSABLE)
                    }
                    continue
                }
                page = (connection.errorStream ?: connection.inputStream).use { String(it.readAllBytes()) }
            } catch (error: IOException) {
                page = "<p>This site can't be reached: ${error.message}</p>"
            }
            address = next
            out("== Browser: ${texts().joinToString(" | ")}")
            return null
        }
    }

    /** Fills the page's form with [fields] over the values it holds, and sends it. */
    fun submit(fields: Map<String, String>): Intent? {
        val action = Regex("<form[^>]*action=\"([^\"]*)\"").find(page)!!.groupValues[1]
        val values = Regex("<input[^>]*>").findAll(page).map { it.value }.associate { input ->
            attribute(input, "name") to attribute(input, "value")
        } + fields
        val form = values.entries.joinToString("&") { (name, value) -> "${encode(name)}=${encode(value)}" }
        return load(URI(address).resolve(action).toString(), form)
    }

    /** The texts the page shows. */
    fun texts(): List<String> = Regex(">([^<]+)<").findAll(page).map { it.groupValues[1].trim() }.filter { it.isNotEmpty() }.toList()

    private fun attribute(tag: String, name: String) =
        Regex("\\s$name=\"([^\"]*)\"").find(tag)?.groupValues?.get(1).orEmpty()
            .replace("&quot;", "\"").replace("&lt;", "<").replace("&amp;", "&")

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")

    companion object {
        const val PACKAGE = "org.host.browser"
    }
}
