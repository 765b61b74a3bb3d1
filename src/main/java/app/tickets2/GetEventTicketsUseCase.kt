/*
 * Loads an event's tickets through ApiRequestCacheWrapper and returns the result of its execute
 * call. The wrapper is given a session refresh, a server call through updateOrder, and read, save
 * and reset operations on the per-event ticket store in SessionRepository.
 */
package app.tickets2

import app.listener.NavigationListener
import cache.ApiRequestCacheWrapper
import domain.AuthenticationProvider
import domain.RemoteApi
import domain.SessionRepository

class GetEventTicketsUseCase(
    private val emeaRepository: RemoteApi,
    private val localRepository: SessionRepository,
    private val authenticationProvider: AuthenticationProvider,
    private val logger: NavigationListener
) {

    /**
     * The request key and each cache operation are built from eventId. A null hideUntil marks the
     * call as a first request, and the same hideUntil value is passed unchanged to updateOrder.
     */
    suspend fun getEventTickets(eventId: String, hideUntil: String?) = ApiRequestCacheWrapper(
        requestKey = "GetEventTicketsUseCase_${eventId}",
        getAuthenticationInfo = {
            authenticationProvider.refreshSession()
        },
        isFirstRequest = {
            hideUntil == null
        },
        requestFromServer = { authenticationInfo ->
            emeaRepository.updateOrder(
                authenticationInfo.tenantId,
                authenticationInfo.userId,
                eventId,
                authenticationInfo.typedAuthenticationToken,
                hideUntil
            )
        },
        requestFromCache = {
            localRepository.getTickets(eventId)
        },
        saveToCache = { tickets ->
            localRepository.saveTickets(tickets, eventId)
        },
        resetCache = {
            localRepository.deleteTickets(eventId)
        },
        logger,
        debounceEnabled = true
    ).execute()
}
