/*
 * Turns Retrofit responses into ApiResult values: mapDtoResponse for bodies wrapped in
 * ApiResponseDto, mapRawResponse for bodies that are the DTO itself. Each logs the outcome and
 * runs the converter only on success.
 */
package app.api

import analytics.Converter2
import app.listener.NavigationListener
import com.galrotro.emea.sdk.data.remote.ApiResponseDto
import domain.ApiResult
import domain.ApiResult.Failure
import domain.ApiResult.Success
import domain.ErrorResponse
import retrofit2.Response

internal fun <D, T> Response<*>.mapDtoResponse(
    dtoToPayloadConverter: Converter2<D, T>,
    logger: NavigationListener
): ApiResult<T, ErrorResponse> {
    val responseDto = (body() as ApiResponseDto<D>?)

    // The status tested is the envelope's statusCode, not the HTTP code. Retrofit leaves body()
    // null on non-2xx replies, so an HTTP 500 fails as BadResponse(500, HTTP message, null).
    return if (responseDto != null && (responseDto.statusCode == 200) && (responseDto.data != null && responseDto.apiError == null)) {
        logger.onConfirmWith("[API]: Success response: ${body()}")
        Success(dtoToPayloadConverter.convert(responseDto.data!!))
    } else {
        logger.onCancelWith("[API]: Error response: ${code()} ${message()}")
        // An existing envelope supplies status, message and error code even when the message is
        // null. For example, HTTP 200 with statusCode 404 gives BadResponse(404, apiError message,
        // apiError code).
        Failure(
            ErrorResponse.BadResponse(
                responseDto?.statusCode ?: code(),
                if (responseDto != null) responseDto.apiError?.message else message(),
                responseDto?.apiError?.code
            )
        )
    }
}

internal fun <D, T> Response<*>.mapRawResponse(
    dtoToPayloadConverter: Converter2<D, T>,
    logger: NavigationListener
): ApiResult<T, ErrorResponse> {
    val dto = (body() as? D)

    return if (dto != null) {
        // Conversion runs before the success log, so a converter exception skips the log and
        // propagates.
        val converted = dtoToPayloadConverter.convert(dto)
        logger.onConfirmWith("[API]: Success response: ${body()}")
        Success(converted)
    } else {
        logger.onCancelWith("[API]: Error response: ${code()} ${message()}")
        Failure(ErrorResponse.BadResponse(code(), message(), null))
    }
}
