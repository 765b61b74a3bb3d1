/*
 * Retrofit declarations for the tenant-scoped endpoints: SSO sign-in, configuration, captions,
 * paged event and ticket lists, device-id checks and two deletions. Every method but
 * deleteDistribution returns its data inside ApiResponseDto, which mapDtoResponse unpacks. Every
 * method but ssoAuth takes the token per call as the Authorization header. Paths have no leading
 * slash, so they resolve beneath the base URL's path.
 */
package app.api

import com.galrotro.emea.sdk.data.remote.ApiResponseDto
import com.galrotro.emea.sdk.data.remote.authentication.AuthenticationResponseDto
import com.galrotro.emea.sdk.data.remote.configuration.SdkCaptionsDto
import com.galrotro.emea.sdk.data.remote.configuration.SdkConfigurationDto
import com.galrotro.emea.sdk.data.remote.deviceid.VerifyAndSaveDeviceIdRequestBody
import com.galrotro.emea.sdk.data.remote.deviceid.VerifyAndSaveDeviceIdResponseDto
import com.galrotro.emea.sdk.data.remote.deviceid.VerifyDeviceIdResponseDto
import com.galrotro.emea.sdk.data.remote.events.EventsDataDto
import com.galrotro.emea.sdk.data.remote.tickets.WithdrawResaleRequestBody
import com.galrotro.emea.sdk.data.remote.tickets.dto.EventTicketsDataDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface EmeaApi {

    /**
     * The only call without a tenant path segment or Authorization header; client key, secret and
     * SSO id token all travel as query parameters.
     */
    @POST("v1.0/sso/auth")
    suspend fun ssoAuth(
        @Query("tenantId") tenantId: String,
        @Query("apiKey") apiKey: String,
        @Query("apiSecret") apiSecret: String,
        @Query("idToken") ssoToken: String
    ): Response<ApiResponseDto<AuthenticationResponseDto>>

    /**
     * The owner value is fixed in the path string, not passed by callers.
     */
    @GET("{tenant_id}/v1.0/security/queryparameters?owner=SroWebApi")
    suspend fun getSdkConfiguration(
        @Path("tenant_id") tenantId: String,
        @Header("Authorization") token: String
    ): Response<ApiResponseDto<SdkConfigurationDto>>

    /**
     * cultureName fills a path segment, while keysPrefix is fixed in the path string.
     */
    @GET("{tenant_id}/v1.0/ui/captions/{culture_name}?keysPrefix=mobilise_")
    suspend fun getCaptions(
        @Path("tenant_id") tenantId: String,
        @Path("culture_name") cultureName: String,
        @Header("Authorization") token: String
    ): Response<ApiResponseDto<SdkCaptionsDto>>

    /**
     * The backslash stops Kotlin reading $maxpagesize and $fromLink as string templates, so the
     * literal names reach the server. Pages of 30 are requested, and Retrofit omits a null
     * fromLink from the URL entirely.
     */
    @GET("{tenant_id}/v1.0/profiles/{profile_id}/events?getpastevents=1&includeTickets=false&\$maxpagesize=30")
    suspend fun getPastEvents(
        @Path("tenant_id") tenantId: String,
        @Path("profile_id") profileId: String,
        @Header("Authorization") token: String,
        @Query("\$fromLink") fromLink: String?
    ): Response<ApiResponseDto<EventsDataDto>>

    /**
     * Same endpoint as getPastEvents, but with getpastevents=0, tickets included and includeNfc
     * sent as true or false.
     */
    @GET("{tenant_id}/v1.0/profiles/{profile_id}/events?getpastevents=0&includeTickets=true&\$maxpagesize=30")
    suspend fun getUpcomingEvents(
        @Path("tenant_id") tenantId: String,
        @Path("profile_id") profileId: String,
        @Header("Authorization") token: String,
        @Query("\$fromLink") fromLink: String?,
        @Query("includeNfc") isNfcEnabled: Boolean
    ): Response<ApiResponseDto<EventsDataDto>>

    /**
     * Unlike verifyDeviceId, which checks one id through query parameters, this sends the ids in
     * the request body.
     */
    @POST("{tenant_id}/v1.0/profiles/{profile_id}/verifyAndSaveDeviceIds")
    suspend fun verifyAndSaveDeviceIds(
        @Path("tenant_id") tenantId: String,
        @Path("profile_id") profileId: String,
        @Body requestBody: VerifyAndSaveDeviceIdRequestBody,
        @Header("Authorization") token: String
    ): Response<ApiResponseDto<VerifyAndSaveDeviceIdResponseDto>>

    @GET("{tenant_id}/v1.0/profiles/{profile_id}/verify-device-id")
    suspend fun verifyDeviceId(
        @Path("tenant_id") tenantId: String,
        @Path("profile_id") profileId: String,
        @Header("Authorization") token: String,
        @Query("deviceType") deviceType: String,
        @Query("deviceId") deviceId: String
    ): Response<ApiResponseDto<VerifyDeviceIdResponseDto>>

    /**
     * Returns Response<Unit> with no envelope and identifies the ticket only through the id query
     * parameter.
     */
    @HTTP(method = "DELETE", path = "{tenant_id}/v1.0/profiles/{profile_id}/distribution", hasBody = true)
    suspend fun deleteDistribution(
        @Path("tenant_id") tenantId: String,
        @Path("profile_id") profileId: String,
        @Query("id") ticketId: String,
        @Header("Authorization") token: String
    ): Response<Unit>

    @HTTP(method = "DELETE", path = "{tenant_id}/v1.0/profiles/{profile_id}/tickets-on-resale", hasBody = true)
    suspend fun withdrawResaleTickets(
        @Path("tenant_id") tenantId: String,
        @Path("profile_id") profileId: String,
        @Body requestBody: WithdrawResaleRequestBody,
        @Header("Authorization") token: String,
    ): Response<ApiResponseDto<Boolean>>

    /**
     * Requests pages of up to 200 tickets for one event; fromLink and includeNfc behave as in
     * getUpcomingEvents.
     */
    @GET("{tenant_id}/v1.0/profiles/{profile_id}/events/{event_id}/tickets?\$maxpagesize=200")
    suspend fun getEventTickets(
        @Path("tenant_id") tenantId: String,
        @Path("profile_id") profileId: String,
        @Path("event_id") eventId: String,
        @Header("Authorization") token: String,
        @Query("\$fromLink") fromLink: String?,
        @Query("includeNfc") isNfcEnabled: Boolean
    ): Response<ApiResponseDto<EventTicketsDataDto>>

}
