/*
 * Base for preference stores: subclasses get an injected SharedPreferences plus extension helpers
 * that encrypt values before writing and decrypt them on read, and callers can register change
 * listeners on the same preferences.
 */
package com.valberex.mancityapp.android.preference

import android.content.SharedPreferences
import com.cyralin.cryptography.CryptographicManager
import com.cyralin.utils.orFalse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class McBasePreferences : KoinComponent {

    protected val preferences: SharedPreferences by inject()

    private val cryptographicManager: CryptographicManager by inject()

    /**
     * Any value is turned into its toString() form and encrypted, so secure values are always
     * stored as strings.
     */
    fun SharedPreferences.saveSecure(key: String, value: Any, commit: Boolean = false) {
        putValue(key, cryptographicManager.encrypt(value.toString()), commit)
    }

    /**
     * Returns null when the key is absent, without calling decrypt.
     */
    fun SharedPreferences.getDecryptedString(key: String): String? {
        return getString(key, null)?.let { cryptographicManager.decrypt(it) }
    }

    fun SharedPreferences.getSecureBoolean(key: String): Boolean {
        // A decrypted value other than "true" (ignoring case) reads as false.
        return getDecryptedString(key)?.toBoolean().orFalse()
    }

    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
