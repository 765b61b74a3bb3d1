package app.data

/**
 * What the SDK keeps about this device and its user between starts: ids, tokens and the
 * device-binding flags.
 */
interface DevicePreferences {
    fun getDeviceId(): String?
    fun getSsoToken(): String?
    fun getCrmId(): String?
    fun getUserId(): String?
    fun isConsentGranted(): Boolean
    fun isDeviceVerified(): Boolean
    fun saveDeviceId(deviceId: String)
    fun saveDeviceVerified(verified: Boolean)
    fun grantConsent()
    fun saveSsoToken(ssoToken: String)
    fun clearSsoToken()
    fun saveCrmId(crmId: String)
    fun saveUserId(newUserId: String)
}
