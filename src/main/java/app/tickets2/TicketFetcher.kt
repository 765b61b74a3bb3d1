package app.tickets2

import domain.ApiResult
import domain.AuthenticationProvider
import domain.RemoteApi

class TicketFetcher(
    private val authenticationProvider: AuthenticationProvider,
    private val repository: RemoteApi
) {
    /**
     * Authenticates first. On failure it returns a new Failure with the same cause, and the
     * repository is never called.
     */
    suspend fun fetchTicket(accessKey: String): ApiResult<UserTicket> =
        when (val result = authenticationProvider.authenticate()) {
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
