/*
 * Maps a verify-and-save device id response to Unit without reading any of its fields, so callers
 * get no data back.
 */
package deviceid

import analytics.Converter2 as Converter
import com.galrotro.emea.sdk.data.remote.deviceid.VerifyAndSaveDeviceIdResponseDto

class VerifyAndSaveDeviceIdConverter :
    Converter<VerifyAndSaveDeviceIdResponseDto, Unit> {
    override fun convert(input: VerifyAndSaveDeviceIdResponseDto) {
        Unit
    }
}
