package domain

import app.events3.EventType
import app.sdk.Captions
import app.sdk.SdkConfiguration

interface SessionRepository {
    /**
     * Getters are nullable, so callers must handle an absent token, tenant, user or CRM id.
     */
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
     * These suspending calls return Any?, so callers must check or cast each result themselves
     * before use.
     */
    suspend fun getConfiguration(): Any?
    suspend fun saveConfiguration(configuration: SdkConfiguration): Any?
    suspend fun getCaptions(language: String): Any?
    suspend fun saveCaptions(captions: Captions, language: String): Any?
    suspend fun clearLocalData(): Any?
    suspend fun saveTickets(tickets: List<Any?>, eventId: String): Any?
    suspend fun getTickets(eventId: String): Any?
    suspend fun deleteTickets(eventId: String): Any?
    suspend fun clearEvents(type: EventType): Any?
    suspend fun getLocalEvents(type: EventType): Any?
    suspend fun fetchBarcodes(ticketId: String): Any?
    suspend fun saveEvents(events: List<Any?>, type: EventType): Any?
}
