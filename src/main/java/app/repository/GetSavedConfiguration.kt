/*
 * Builds an SdkConfiguration from the stored color, barcode-hiding and device-binding fields. When
 * the DAO returns null, it returns LocalRepository.BRAND_COLOR instead, still as Success.
 */
package app.repository

import app.sdk.SdkConfiguration
import domain.ApiResult
import domain.DefaultRepository

internal suspend fun LocalRepository.getSavedConfiguration(): ApiResult<SdkConfiguration, DefaultRepository> = with(this) {
    log("Returning saved configuration.")
    val configuration = sdkConfigurationDao.getConfig()?.let {
        SdkConfiguration(
            baseHexColor = it.baseHexColor,
            hideTicketBarcodeUntil = it.hideTicketBarcodeUntil,
            isDeviceBindingEnabled = it.isDeviceBindingEnabled
        )
    } ?: LocalRepository.BRAND_COLOR
    ApiResult.Success(configuration)
}
