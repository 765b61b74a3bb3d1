/*
 * Implements CultureUpdate by forwarding each requested culture string unchanged to
 * UpdateSdkCultureUseCase.
 */
package sdk.culture

import app.sdk.UpdateSdkCultureUseCase

class SdkCultureUpdater(private val updateSdkCultureUseCase: UpdateSdkCultureUseCase) : CultureUpdate {
    override suspend fun updateCulture(culture: String) {
        updateSdkCultureUseCase.updateCulture(culture)
    }
}
