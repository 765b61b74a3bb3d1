/*
 * Fetches past user events through the shared GetUserEventsUseCase flow, with caching enabled.
 */
package app.events3

import app.listener.NavigationListener
import domain.AuthenticationProvider
import domain.RemoteApi
import domain.SessionRepository

/**
 * Fixes eventType to PAST and shouldCache to true, which the base passes on as debounceEnabled;
 * all other dependencies pass through unchanged.
 */
class PastEventsUseCase(
    emeaRepository: RemoteApi,
    localRepository: SessionRepository,
    authenticationProvider: AuthenticationProvider,
    logger: NavigationListener,
): GetUserEventsUseCase(
    eventType = EventType.PAST,
    emeaRepository = emeaRepository,
    localRepository = localRepository,
    authenticationProvider = authenticationProvider,
    logger = logger,
    shouldCache = true
)
