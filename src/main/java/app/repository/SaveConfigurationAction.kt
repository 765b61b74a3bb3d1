package app.repository

import app.dao.config.SdkConfigurationEntity
import app.sdk.SdkConfiguration
import domain.ApiResult
import domain.DefaultRepository

/**
 * Action to save SDK configuration in the local database.
 * This action deletes existing configuration and saves the new one.
 *
 * @property configuration The SDK configuration to save.
 */
internal class SaveConfigurationAction(
    private val store: LocalRepository,
    private val configuration: SdkConfiguration
) {
    /**
     * Executes this action.
     */
    suspend operator fun invoke(): ApiResult<Unit, DefaultRepository> {
        store.log("Save new configuration called. Deleting old configuration.")
        // Deleting first leaves at most one stored configuration, so readers need not choose
        // between rows.
        store.sdkConfigurationDao.deleteConfig()

        store.log("Saving new configuration: [$configuration].")
        // Only these three fields are persisted; anything else in SdkConfiguration is dropped.
        store.sdkConfigurationDao.insertConfig(
            SdkConfigurationEntity(
                primaryKey = 0,
                baseHexColor = configuration.baseHexColor,
                hideTicketBarcodeUntil = configuration.hideTicketBarcodeUntil,
                isDeviceBindingEnabled = configuration.isDeviceBindingEnabled
            )
        )

        return ApiResult.Success(Unit)
    }
}
