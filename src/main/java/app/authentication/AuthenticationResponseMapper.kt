package app.authentication

import analytics.Converter2 as Converter
import auth2.AuthenticationResponse
import com.galrotro.emea.sdk.data.remote.authentication.AuthenticationResponseDto

/**
 * An implementation of [Converter] that maps a data transfer object
 * for an authentication response, [AuthenticationResponseDto], to its domain model, an [AuthenticationResponse].
 */
class AuthenticationResponseMapper : Converter<AuthenticationResponseDto, AuthenticationResponse> {

    /**
     * Maps a given [AuthenticationResponseDto] to an [AuthenticationResponse].
     * @param input The [AuthenticationResponseDto] instance to be mapped to an [AuthenticationResponse].
     * @return An [AuthenticationResponse] instance with the values from the given [AuthenticationResponseDto] instance.
     */
    override fun convert(input: AuthenticationResponseDto) = AuthenticationResponse(
        accessToken = input.accessToken,
        tokenType = input.tokenType,
        expiresIn = input.expiresIn,
        userId = input.supporterId,
        tenantId = input.tenantId,
        crmId = input.crmId ?: "UNKNOWN_CRM_ID", // placeholder when the response carries no CRM id
    )
}
