package app.configuration

import analytics.Converter2 as Converter
import app.sdk.SdkConfiguration
import com.galrotro.emea.sdk.data.remote.configuration.SdkConfigurationDto

/**
 * An implementation of [Converter] that maps a data transfer object
 * for the SDK configuration, [SdkConfigurationDto], to its domain model, [SdkConfiguration].
 */
class SdkConfigurationMapper : Converter<SdkConfigurationDto, SdkConfiguration> {

    /**
     * Maps a given [SdkConfigurationDto] to an [SdkConfiguration].
     * @param input The [SdkConfigurationDto] instance to be mapped to a [SdkConfiguration].
     * @return An [SdkConfiguration] instance with the values from the given [SdkConfigurationDto] instance.
     */
    override fun convert(input: SdkConfigurationDto) = SdkConfiguration(
        baseHexColor = input.baseHexColor,
        hideTicketBarcodeUntil = input.hideTicketBarcodeUntil,
        // device binding stays enabled unless the flag is present and not "true"
        isDeviceBindingEnabled = input.isDeviceBindingEnabled?.equals("true", ignoreCase = true) ?: true
    )
}
