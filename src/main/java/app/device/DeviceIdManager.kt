/*
 * Supplies a device id that is built once and then cached in the session repository's access-token
 * slot. On a miss, the id combines the device name with ANDROID_ID, or with a random UUID when
 * ANDROID_ID is missing. The result is stored, so later calls return the same value.
 */
package app.device

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.listener.NavigationListener
import domain.SessionRepository
import java.util.Locale
import java.util.UUID

internal class DeviceIdManager(
    private val localRepository: SessionRepository,
    private val context: Context,
    private val logger: NavigationListener
) : DeviceIdSource {

    override fun getDeviceId(): String {
        logger.onConfirmWith("[DeviceIdManager]: Get device id called.")
        var deviceId = localRepository.getAccessToken()
        if (deviceId == null) {
            deviceId = generateDeviceId()
            logger.onConfirmWith("[DeviceIdManager]: Generated device id is $deviceId.")
            localRepository.setAccessToken(deviceId)
        }
        return deviceId
    }

    private fun generateDeviceId(): String {
        logger.onConfirmWith("[DeviceIdManager]: Generating device id...")
        // A blank ANDROID_ID counts as missing and is replaced by a random UUID.
        val androidId: Any = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )?.takeIf { it.trim().isNotEmpty() } ?: run {
            logger.onConfirmWith("[DeviceIdManager]: ANDROID_ID is null. Returning uuid as device id.")
            UUID.randomUUID()
        }

        // Spaces become hyphens, so the whole id is a single dash-separated string.
        val deviceNameCleaned = getDeviceName().replace(' ', '-')

        return "$deviceNameCleaned-$androidId"
    }

    private fun getDeviceName(): String {
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        // If the model already contains the manufacturer (case-insensitive), the model is used
        // alone. Otherwise the two are joined with a hyphen. For example, manufacturer "maker" and
        // model "X1" give "maker-X1", which the first-character step turns into "Maker-X1".
        val name = if (model.contains(manufacturer, ignoreCase = true)) {
            model
        } else {
            "$manufacturer-${model}"
        }
        return name.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
    }
}
