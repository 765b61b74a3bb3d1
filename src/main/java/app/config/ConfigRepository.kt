package app.config

import auth2.AuthenticationInfo

interface ConfigRepository {

    fun getLanguage(): String

    fun setLanguage(languageCode: String)

    suspend fun loadConfiguration()

    /**
     * ConfigUpdateService awaits this only after the remote configuration has been stored.
     */
    suspend fun fetchConfiguration(info: AuthenticationInfo)
}
