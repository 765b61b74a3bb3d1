package app.tickets2

import domain.ApiResult
import domain.ErrorCause
import domain.AuthenticationProvider
import domain.RemoteApi

class TicketFetcher(
    private val authenticationProvider: AuthenticationProvider,
    private val repository: RemoteApi
) {
    /**
     * Refreshes the session first. On failure it returns a new Failure with the same cause, and the
     * repository is never called.
     */
    suspend fun fetchTicket(accessKey: String): ApiResult<Unit, ErrorCause> =
        when (val result = authenticationProvider.refreshSession()) {
            is ApiResult.Success -> {
                val authenticationInfo = result.payload
                repository.cancelOrder(
                    authenticationInfo.tenantId,
                    authenticationInfo.userId,
                    accessKey,
                    authenticationInfo.typedAuthenticationToken
                )
            } is ApiResult.Failure ->
                ApiResult.Failure(result.cause)
        }
}
