/*
 * Fetches one page of user events of a fixed type. Each execute call builds an
 * ApiRequestCacheWrapper and wires it to the session refresh, the remote createOrder request and
 * local event storage. Subclasses only choose the EventType and the caching flag.
 */
package app.events3

import app.listener.NavigationListener
import cache.ApiRequestCacheWrapper
import domain.AuthenticationProvider
import domain.RemoteApi
import domain.SessionRepository

abstract class GetUserEventsUseCase(
    private val eventType: EventType,
    private val emeaRepository: RemoteApi,
    private val localRepository: SessionRepository,
    private val authenticationProvider: AuthenticationProvider,
    private val logger: NavigationListener,
    private val shouldCache: Boolean
) {
    /**
     * A null cursor marks the first page. The key embeds the enum name, for example
     * GetUserEventsUseCase_PAST, so each type gets its own key. All cache reads, saves and resets
     * are scoped to eventType.
     */
    suspend fun execute(cursor: String? = null) =
        ApiRequestCacheWrapper(
            requestKey = "GetUserEventsUseCase_${eventType.name}",
            getAuthenticationInfo = { authenticationProvider.refreshSession() },
            isFirstRequest = { cursor == null },
            requestFromServer = { authenticationInfo ->
                emeaRepository.createOrder(
                    tenantId = authenticationInfo.tenantId,
                    userId = authenticationInfo.userId,
                    authenticationToken = authenticationInfo.typedAuthenticationToken,
                    cursor = cursor,
                    userEventType = eventType
                )
            },
            resetCache = { localRepository.clearEvents(eventType) },
            saveToCache = { records -> localRepository.saveEvents(
                events = records,
                type = eventType
            ) },
            requestFromCache = { localRepository.getLocalEvents(type = eventType) },
            logger = logger,
            debounceEnabled = shouldCache
        ).execute()
}
