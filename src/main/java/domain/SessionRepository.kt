/*
 * Session store with synchronous access to the token, tenant, user and CRM ids and the sign-in and
 * onboarding flags, plus suspending calls that save, read and clear configuration, captions,
 * tickets and events, each returning an ApiResult that fails with DefaultRepository.
 */
package domain

import app.events3.EventType
import app.events3.UserEvent
import app.sdk.Captions
import app.sdk.SdkConfiguration
import app.tickets2.UserTicket

interface SessionRepository {
    fun getAccessToken(): String?
    fun getTenantId(): String?
    fun getUserId(): String?
    fun getCrmId(): String?
    fun setAccessToken(token: String)
    fun setTenantId(tenantId: String)
    fun setUserId(userId: String)
    fun setCrmId(crmId: String)
    fun isSignedIn(): Boolean
    fun isOnboarded(): Boolean
    fun clear()
    fun setOnboarded(onboarded: Boolean)
    fun reset()
    /**
     * Each suspending call runs through SafeExecutor: an exception becomes a Failure with
     * DefaultRepository.instance.
     */
    suspend fun getConfiguration(): ApiResult<SdkConfiguration, DefaultRepository>
    suspend fun saveConfiguration(configuration: SdkConfiguration): ApiResult<Unit, DefaultRepository>
    /**
     * The payload is nullable, so a Success can still carry no captions for that language.
     */
    suspend fun getCaptions(language: String): ApiResult<Captions?, DefaultRepository>
    suspend fun saveCaptions(captions: Captions, language: String): ApiResult<Unit, DefaultRepository>
    suspend fun clearLocalData(): ApiResult<Unit, DefaultRepository>
    /**
     * Tickets are keyed by eventId and events by EventType, the same keys the matching get, delete
     * and clear calls take.
     */
    suspend fun saveTickets(tickets: List<UserTicket>, eventId: String): ApiResult<Unit, DefaultRepository>
    suspend fun getTickets(eventId: String): ApiResult<List<UserTicket>, DefaultRepository>
    suspend fun deleteTickets(eventId: String): ApiResult<Unit, DefaultRepository>
    suspend fun clearEvents(type: EventType): ApiResult<Unit, DefaultRepository>
    suspend fun getLocalEvents(type: EventType): ApiResult<List<UserEvent>, DefaultRepository>
    /**
     * The payload is non-null, so an id with no stored event cannot yield a Success.
     */
    suspend fun getEvent(eventId: String): ApiResult<UserEvent, DefaultRepository>
    suspend fun saveEvents(events: List<UserEvent>, type: EventType): ApiResult<Unit, DefaultRepository>
}
