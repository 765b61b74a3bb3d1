/*
 * Supplies the base hex color from the locally stored configuration, falling back to a fixed
 * default color.
 */
package app.sdk

import domain.ApiResult

class GetSdkConfigurationDefaultUseCase(
    private val getSdkConfigurationDefaultUseCase: GetSdkConfigurationUseCase
) {
    suspend fun getBaseHexColorOrDefault(): String {
        // Both a failed read and a null color yield DEFAULT_COLOR, so the result is never null.
        return when (val result = getSdkConfigurationDefaultUseCase.localRepository.getConfiguration()) {
            is ApiResult.Success -> result.payload.baseHexColor ?: DEFAULT_COLOR
            is ApiResult.Failure -> DEFAULT_COLOR
        }
    }

    companion object {
        private const val DEFAULT_COLOR = "#FF5B49"
    }
}
