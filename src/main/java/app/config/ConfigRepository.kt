/*
 * Declares language get/set plus suspending calls that load captions and fetch configuration for
 * given authentication info.
 */
package app.config

import app.sdk.Captions
import auth2.AuthenticationInfo

interface ConfigRepository {

    fun getLanguage(): String

    fun setLanguage(languageCode: String)

    suspend fun loadConfiguration(): Captions

    suspend fun fetchConfiguration(info: AuthenticationInfo)
}
