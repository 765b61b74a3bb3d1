/*
 * Fetches seat data for an event by first refreshing the session, then passing its tenant, user
 * and token to RemoteApi.fetchSeats.
 */
package app.tickets2

import domain.ApiResult
import domain.ErrorCause
import domain.AuthenticationProvider
import domain.RemoteApi

class EmeaTicketUseCase(
    private val authenticationProvider: AuthenticationProvider,
    private val repository: RemoteApi
) {

    suspend fun getEmeaTickets(eventId: String): ApiResult<*, *> {
        // A failed refresh comes back as a Failure with the same cause and no remote call is made;
        // the wildcard return type fits both branches' differing result types.
        return when (val authenticationInfo = authenticationProvider.refreshSession()) {
            is ApiResult.Failure -> {
                ApiResult.Failure<Unit, ErrorCause>(authenticationInfo.cause)
            }

            is ApiResult.Success -> {
                repository.fetchSeats(
                    authenticationInfo.payload.tenantId,
                    authenticationInfo.payload.userId,
                    eventId,
                    authenticationInfo.payload.typedAuthenticationToken
                )
            }
        }
    }
}
