/*
 * Reports whether device binding is on by reading the locally stored configuration through the
 * repository of the injected configuration use case.
 */
package app.devicebinding

import app.sdk.GetSdkConfigurationUseCase
import domain.ApiResult

class IsDeviceBindingEnabledUseCase(
    private val getSdkConfigurationUseCase: GetSdkConfigurationUseCase
) {
    suspend fun isDeviceBindingEnabled(): Boolean {
        // A failed read counts as disabled, so callers never see an error here.
        return when (val result = getSdkConfigurationUseCase.localRepository.getConfiguration()) {
            is ApiResult.Success -> result.payload.isDeviceBindingEnabled
            is ApiResult.Failure -> false
        }
    }
}
