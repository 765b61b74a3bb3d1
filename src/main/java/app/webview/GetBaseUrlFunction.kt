/*
 * Returns the configured base URL, read afresh on every call.
 */
package app.webview

import app.network.ServerConfig

class GetBaseUrlFunction(private val serverConfig: ServerConfig) : () -> String {
    override fun invoke(): String = serverConfig.baseUrl
}
