/*
 * Declares a single suspending configuration refresh for authentication info that signals
 * completion through a callback.
 */
package app.config

import auth2.AuthenticationInfo

interface ConfigUpdater {
    suspend fun refreshConfiguration(info: AuthenticationInfo, onDone: () -> Unit)
}
