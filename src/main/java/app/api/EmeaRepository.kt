/*
 * Implements RemoteApi by forwarding each operation to emeaApi with the tenant id, the user id as
 * profileId and the token, and wrapping every call in executeApiCall with the shared logger.
 * Inline calls choose an endpoint or build a request body, then turn the reply into an ApiResult
 * through mapDtoResponse or mapRawResponse and a converter. Three operations hand their arguments
 * to call objects that also receive this repository. The repository keeps no state beyond its two
 * constructor properties, so its methods need no call order.
 */
package app.api

import app.compose2.GalroTroSdk
import app.events3.EventType
import app.events3.UserEvent
import app.sdk.Captions
import app.sdk.SdkConfiguration
import app.tickets2.UserTicket
import app.listener.NavigationListener
import com.galrotro.emea.sdk.data.remote.deviceid.VerifyAndSaveDeviceIdRequestBody
import com.galrotro.emea.sdk.data.remote.tickets.WithdrawResaleRequestBody
import converters.IdentityConverter
import deviceid.VerifyAndSaveDeviceIdConverter
import deviceid.VerifyDeviceIdConverter
import domain.ApiResult
import domain.ErrorResponse
import domain.PagedResponse
import domain.RemoteApi
import events2.EventsDataConverter

/**
 * Both properties stay public vals, and the call objects built below get the repository itself as
 * their repository argument.
 */
internal class EmeaRepository(
  val emeaApi: EmeaApi,
  val logger: NavigationListener,
) : RemoteApi {

  /**
   * Picks the endpoint from userEventType and passes cursor as fromLink to page through events.
   */
  override suspend fun createOrder(
    tenantId: String,
    userId: String,
    authenticationToken: String,
    cursor: String?,
    userEventType: EventType,
  ): ApiResult<PagedResponse<UserEvent>, ErrorResponse> =
    executeApiCall(logger) {
      // The when is used as an expression, so it must cover every EventType value, and a new value
      // needs its own branch here.
      val response = when (userEventType) {
        // Only the upcoming-events request passes the NFC flag; the past-events request has no
        // such argument.
        EventType.FUTURE -> emeaApi.getUpcomingEvents(
          tenantId = tenantId,
          profileId = userId,
          token = authenticationToken,
          fromLink = cursor,
          isNfcEnabled = GalroTroSdk.nfcEnabled,
        )
        EventType.PAST -> emeaApi.getPastEvents(
          tenantId = tenantId,
          profileId = userId,
          token = authenticationToken,
          fromLink = cursor,
        )
      }
      // Both branches share one conversion, so past and upcoming events come back as the same
      // PagedResponse of UserEvent.
      response.mapDtoResponse(EventsDataConverter(), logger)
    }

  /**
   * Hands the event id and paging link to FetchEventTicketsCall, with userId renamed to profileId.
   */
  override suspend fun updateOrder(
    tenantId: String,
    userId: String,
    eventId: String,
    authenticationToken: String,
    fromLink: String?,
  ): ApiResult<PagedResponse<UserTicket>, ErrorResponse> =
    executeApiCall(logger, FetchEventTicketsCall(
      repository = this,
      tenantId = tenantId,
      profileId = userId,
      eventId = eventId,
      token = authenticationToken,
      fromLink = fromLink,
    ))

  /**
   * Loads the SdkConfiguration for a tenant through FetchSdkConfigurationCall, and no user id is
   * involved.
   */
  override suspend fun fetchTicket(
    tenantId: String,
    authenticationToken: String,
  ): ApiResult<SdkConfiguration, ErrorResponse> =
    executeApiCall(logger, FetchSdkConfigurationCall(
      repository = this,
      tenantId = tenantId,
      token = authenticationToken,
    ))

  override suspend fun transferTicket(
    tenantId: String,
    userId: String,
    deviceId: String,
    authenticationToken: String,
  ): ApiResult<Unit, ErrorResponse> =
    executeApiCall(logger) {
      // Sends the device id to verifyDeviceId with the type fixed to "Android", and
      // VerifyDeviceIdConverter reduces the reply to Unit.
      emeaApi.verifyDeviceId(
        tenantId = tenantId,
        profileId = userId,
        token = authenticationToken,
        deviceType = "Android",
        deviceId = deviceId,
      ).mapDtoResponse(VerifyDeviceIdConverter(), logger)
    }

  override suspend fun cancelOrder(
    tenantId: String,
    userId: String,
    ticketId: String,
    authenticationToken: String,
  ): ApiResult<Unit, ErrorResponse> =
    executeApiCall(logger) {
      // Each call withdraws exactly one resale ticket id, sent as a one-element array.
      val body = WithdrawResaleRequestBody(ticketIds = arrayOf(ticketId))
      val response = emeaApi.withdrawResaleTickets(
        tenantId = tenantId,
        profileId = userId,
        requestBody = body,
        token = authenticationToken,
      )

      // IdentityConverter keeps the Boolean payload unchanged, so the when below can turn it into
      // a Unit result.
      with(response.mapDtoResponse(IdentityConverter<Boolean>(), logger)) {
        // The Failure branch is wrapped again with the same cause because the success type changes
        // from Boolean to Unit, so the original result cannot be returned as is.
        when (this) {
          is ApiResult.Success -> {
            payload.run {
              // The payload is a Boolean. Only true becomes Success(Unit); a false reply is turned
              // into Failure with Unknown, so callers never see a success the server did
              // not confirm.
              if (this) {
                ApiResult.Success(Unit)
              } else {
                ApiResult.Failure(ErrorResponse.Unknown())
              }
            }
          }

          is ApiResult.Failure -> ApiResult.Failure(cause)
        }
      }
    }

  override suspend fun submitReview(
    tenantId: String,
    userId: String,
    deviceIdentifier: String,
    authenticationToken: String,
  ): ApiResult<Unit, ErrorResponse> =
    executeApiCall(logger) {
      // The device type is fixed to "Android"; no notification system or registration id is sent.
      val body = VerifyAndSaveDeviceIdRequestBody(
        deviceType = "Android",
        deviceId = deviceIdentifier,
        notificationSystem = "",
        deviceRegistrationId = "",
      )
      // The reply is mapped by VerifyAndSaveDeviceIdConverter into a Unit result.
      emeaApi.verifyAndSaveDeviceIds(
        tenantId = tenantId,
        profileId = userId,
        requestBody = body,
        token = authenticationToken,
      ).mapDtoResponse(VerifyAndSaveDeviceIdConverter(), logger)
    }

  /**
   * Sends deleteDistribution for one ticket of this profile.
   */
  override suspend fun fetchSeats(
    tenantId: String,
    userId: String,
    ticketId: String,
    authenticationToken: String,
  ): ApiResult<Unit, ErrorResponse> =
    executeApiCall(logger) {
      val response = emeaApi.deleteDistribution(
        tenantId = tenantId,
        profileId = userId,
        ticketId = ticketId,
        token = authenticationToken,
      )
      // Unlike the other inline calls, this one uses mapRawResponse, and the IdentityConverter
      // type argument comes from the declared Unit result.
      response.mapRawResponse(IdentityConverter(), logger)
    }

  /**
   * Loads Captions for the given cultureName through FetchCaptionsCall.
   */
  override suspend fun fetchCaptions(
    tenantId: String,
    cultureName: String,
    authenticationToken: String,
  ): ApiResult<Captions, ErrorResponse> =
    executeApiCall(logger, FetchCaptionsCall(
      repository = this,
      tenantId = tenantId,
      cultureName = cultureName,
      token = authenticationToken,
    ))
}
