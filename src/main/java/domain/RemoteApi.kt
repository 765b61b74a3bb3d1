/*
 * Declares the ticketing calls as suspend functions whose outcome is an ApiResult with an
 * ErrorResponse on its failure side. Every call takes a tenantId and an authenticationToken. The
 * two paged calls also take a nullable cursor or link, which the caller passes back from an
 * earlier page.
 */
package domain

import app.events3.EventType
import app.events3.UserEvent
import app.sdk.Captions
import app.sdk.SdkConfiguration
import app.tickets2.UserTicket

/**
 * The ticketing API as the use cases call it (RemoteApi.java is the same interface as compiled
 * Kotlin: each suspend call there ends in a continuation parameter).
 */
interface RemoteApi {
    /**
     * Answers with one page of UserEvent of the given userEventType for the user.
     */
    suspend fun createOrder(tenantId: String, userId: String, authenticationToken: String, cursor: String?, userEventType: EventType): ApiResult<PagedResponse<UserEvent>, ErrorResponse>

    suspend fun updateOrder(tenantId: String, userId: String, eventId: String, authenticationToken: String, fromLink: String?): ApiResult<PagedResponse<UserTicket>, ErrorResponse>

    suspend fun fetchTicket(tenantId: String, authenticationToken: String): ApiResult<SdkConfiguration, ErrorResponse>

    suspend fun transferTicket(tenantId: String, userId: String, deviceId: String, authenticationToken: String): ApiResult<Unit, ErrorResponse>

    /**
     * The Unit success side carries no data: the result only tells success from failure.
     */
    suspend fun cancelOrder(tenantId: String, userId: String, ticketId: String, authenticationToken: String): ApiResult<Unit, ErrorResponse>

    suspend fun submitReview(tenantId: String, userId: String, deviceIdentifier: String, authenticationToken: String): ApiResult<Unit, ErrorResponse>

    suspend fun fetchSeats(tenantId: String, userId: String, ticketId: String, authenticationToken: String): ApiResult<Unit, ErrorResponse>

    suspend fun fetchCaptions(tenantId: String, cultureName: String, authenticationToken: String): ApiResult<Captions, ErrorResponse>
}
