package app.dao.config

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity with no tableName, so its table takes the class name. The colour and barcode-hide
 * values are nullable strings.
 */
@Entity
data class SdkConfigurationEntity(
    @PrimaryKey val primaryKey: Int,
    val baseHexColor: String?,
    val hideTicketBarcodeUntil: String?,
    val isDeviceBindingEnabled: Boolean
)
