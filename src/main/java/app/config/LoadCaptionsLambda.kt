/*
 * Starts ConfigUpdateService.updateConfiguration for the given synchronizer and request with async
 * in the receiver scope, returning its Deferred.
 */
package app.config

import auth2.AuthenticationInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

fun CoroutineScope.loadCaptionsLambda(
    synchronizer: ConfigUpdateService,
    request: AuthenticationInfo,
) = async { ConfigUpdateService.updateConfiguration(synchronizer, request) }
