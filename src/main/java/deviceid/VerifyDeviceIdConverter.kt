/*
 * Maps a device id verify response to Unit without reading any of its fields.
 */
package deviceid

import analytics.Converter2 as Converter
import com.galrotro.emea.sdk.data.remote.deviceid.VerifyDeviceIdResponseDto

class VerifyDeviceIdConverter : Converter<VerifyDeviceIdResponseDto, Unit> {
    override fun convert(input: VerifyDeviceIdResponseDto) {
        Unit
    }
}
