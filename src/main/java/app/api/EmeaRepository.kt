package app.api

import app.compose2.GalroTroSdk
import app.events3.EventType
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
 * Implements RemoteApi over EmeaApi. Every call runs inside executeApiCall with the same logger.
 */
internal class EmeaRepository(
  val emeaApi: EmeaApi,
  val logger: NavigationListener,
) : RemoteApi {

  override suspend fun createOrder(
    tenantId: String,
    profileId: String,
    authToken: String,
    viewName: String,
    eventType: EventType,
  ): ApiResult<PagedResponse<EventsData>, ErrorResponse> =
    executeApiCall(logger) {
      val response = when (eventType) {
        // Only the upcoming-events request passes the SDK debug-logging flag; the past-events
        // request has no such argument.
        EventType.FUTURE -> emeaApi.getUpcomingEvents(
          tenant = tenantId,
          deviceId = profileId,
          token = authToken,
          view = viewName,
          debug = GalroTroSdk.isDebugLogging,
        )
        EventType.PAST -> emeaApi.getPastEvents(
          tenant = tenantId,
          deviceId = profileId,
          token = authToken,
          view = viewName,
        )
      }
      response.mapDtoResponse(EventsDataConverter(), logger)
    }

  override suspend fun updateOrder(
    tenantId: String,
    profileId: String,
    authToken: String,
    viewName: String,
    eventId: String,
  ): ApiResult<EventTicketsData, ErrorResponse> =
    executeApiCall(logger, FetchEventTicketsCall(
      emeaApi = emeaApi,
      tenantId = tenantId,
      profileId = profileId,
      authToken = authToken,
      viewName = viewName,
      eventId = eventId,
    ))

  override suspend fun fetchTicket(
    tenantId: String,
    authToken: String,
  ): ApiResult<SdkConfigurationData, ErrorResponse> =
    executeApiCall(logger, FetchSdkConfigurationCall(
      emeaApi = emeaApi,
      tenantId = tenantId,
      authToken = authToken,
    ))

  override suspend fun transferTicket(
    tenantId: String,
    profileId: String,
    authToken: String,
    viewName: String,
  ): ApiResult<Unit, ErrorResponse> =
    executeApiCall(logger) {
      // The third and fourth arguments are passed to the API in swapped order.
      emeaApi.verifyDeviceId(
        tenant = tenantId,
        deviceId = profileId,
        token = viewName,
        deviceType = "Android",
        view = authToken,
      ).mapDtoResponse(VerifyDeviceIdConverter(), logger)
    }

  override suspend fun cancelOrder(
    tenantId: String,
    profileId: String,
    authToken: String,
    viewName: String,
  ): ApiResult<Unit, ErrorResponse> =
    executeApiCall(logger) {
      // Each call withdraws exactly one resale ticket id, the authToken argument, sent as a
      // one-element array.
      val body = WithdrawResaleRequestBody(resaleTicketIds = arrayOf(authToken))
      val response = emeaApi.withdrawResaleTickets(
        tenant = tenantId,
        token = profileId,
        body = body,
        view = viewName,
      )

      with(response.mapDtoResponse(IdentityConverter(), logger)) {
        // Both branches are rebuilt because the success type changes from Boolean to Unit. The
        // failure cause is carried over unchanged.
        when (this) {
          is ApiResult.Success -> {
            payload.run {
              // The payload is a Boolean. Only true becomes Success(Unit); a false reply is turned
              // into Failure with UnknownError(0), so callers never see a success the server did
              // not confirm.
              if (this) {
                ApiResult.Success(Unit)
              } else {
                ApiResult.Failure(ErrorResponse.UnknownError(0))
              }
            }
          }

          is ApiResult.Failure -> ApiResult.Failure(cause)
        }
      }
    }

  override suspend fun submitReview(
    tenantId: String,
    profileId: String,
    authToken: String,
    viewName: String,
  ): ApiResult<Unit, ErrorResponse> =
    executeApiCall(logger) {
      // The device type is fixed to "Android", and the uuId comes from the authToken argument.
      val body = VerifyAndSaveDeviceIdRequestBody(
        deviceType = "Android",
        uuId = authToken,
        deviceToken = "",
        licenseToken = "",
      )
      emeaApi.verifyAndSaveDeviceIds(
        tenant = tenantId,
        deviceId = profileId,
        body = body,
        token = viewName,
      ).mapDtoResponse(VerifyAndSaveDeviceIdConverter(), logger)
    }

  override suspend fun fetchSeats(
    tenantId: String,
    profileId: String,
    authToken: String,
    viewName: String,
  ): ApiResult<Unit, ErrorResponse> =
    executeApiCall(logger) {
      val response = emeaApi.deleteDistribution(
        tenant = tenantId,
        deviceId = profileId,
        token = authToken,
        view = viewName,
      )
      // This reply goes through mapRawResponse, while every other inline call here uses
      // mapDtoResponse.
      response.mapRawResponse(IdentityConverter(), logger)
    }

  /**
   * This overload takes no profileId and returns captions, unlike the four-argument fetchSeats,
   * which deletes a distribution.
   */
  override suspend fun fetchSeats(
    tenantId: String,
    authToken: String,
    viewName: String,
  ): ApiResult<CaptionsData, ErrorResponse> =
    executeApiCall(logger, FetchCaptionsCall(
      emeaApi = emeaApi,
      tenantId = tenantId,
      authToken = authToken,
      viewName = viewName,
    ))
}
