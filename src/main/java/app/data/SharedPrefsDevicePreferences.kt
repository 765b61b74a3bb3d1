/*
 * Persists device id, verification and consent flags, SSO token, CRM id and user id in one private
 * SharedPreferences file; getters read from it and each setter writes a single key.
 */
package app.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

internal class SharedPrefsDevicePreferences(private val context: Context) : DevicePreferences {

  companion object {
    /**
     * Changing any of these names orphans values already stored under the old ones.
     */
    private const val sharedPrefName: String = "GalroTroSharedPrefsName"
    private const val deviceIdKey: String = "GalroTroDeviceId"
    private const val deviceVerifiedKey: String = "GalroTroHasDeviceBeenVerified"
    private const val consentGranted: String = "GalroTroConsentToAuthoriseDeviceGranted"
    private const val ssoTokenKey: String = "GalroTroSso"
    private const val crmIdKey: String = "GalroTroCrmId"
    private const val userIdKey: String = "GalroTroUserId"
  }

  /**
   * Returns null until the matching save method has run.
   */
  override fun getDeviceId(): String? =
    sharedPreferences.getString(deviceIdKey, null)

  override fun getSsoToken(): String? =
    sharedPreferences.getString(ssoTokenKey, null)

  override fun getCrmId(): String? =
    sharedPreferences.getString(crmIdKey, null)

  override fun getUserId(): String? =
    sharedPreferences.getString(userIdKey, null)

  override fun isConsentGranted(): Boolean =
    sharedPreferences.getBoolean(consentGranted, false)

  override fun isDeviceVerified(): Boolean =
    sharedPreferences.getBoolean(deviceVerifiedKey, false)

  /**
   * The androidx edit extension uses apply by default: memory updates at once and the disk write
   * is asynchronous.
   */
  override fun saveDeviceId(deviceId: String) {
    sharedPreferences.edit { putString(deviceIdKey, deviceId) }
  }

  override fun saveDeviceVerified(verified: Boolean) {
    sharedPreferences.edit { putBoolean(deviceVerifiedKey, verified) }
  }

  /**
   * No method in this class sets consent back to false.
   */
  override fun grantConsent() {
    sharedPreferences.edit { putBoolean(consentGranted, true) }
  }

  override fun saveSsoToken(ssoToken: String) {
    sharedPreferences.edit { putString(ssoTokenKey, ssoToken) }
  }

  override fun clearSsoToken() {
    sharedPreferences.edit { remove(ssoTokenKey) }
  }

  override fun saveCrmId(crmId: String) {
    sharedPreferences.edit { putString(crmIdKey, crmId) }
  }

  override fun saveUserId(newUserId: String) {
    sharedPreferences.edit { putString(userIdKey, newUserId) }
  }

  /**
   * Fetched on each access; Android caches the instance per file name, so repeated calls are
   * cheap.
   */
  private val sharedPreferences: SharedPreferences
    get() = context.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE)
}
