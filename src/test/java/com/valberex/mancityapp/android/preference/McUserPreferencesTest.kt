/*
 * Tests McUserPreferences as the app's Koin graph gives it. The Android key store is installed
 * before each test, and Koin is stopped after it. Secure values are checked in the raw
 * SharedPreferences and through a fresh CryptographicManager.
 */
package com.valberex.mancityapp.android.preference

import android.content.Context
import android.content.SharedPreferences
import com.cyralin.cryptography.CryptographicManager
import com.valberex.mancityapp.android.host.AndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The user's preferences as McApp's Koin graph gives them. */
@RunWith(RobolectricTestRunner::class)
class McUserPreferencesTest {
    /**
     * Each access resolves from GlobalContext, so it reads whatever graph is current; after
     * stopKoin, the next test gets a new one.
     */
    private val preferences get() = GlobalContext.get().get<McUserPreferences>()
    private val stored get() = GlobalContext.get().get<SharedPreferences>()

    @Before
    fun keyStore() {
        // Installed before any preference is touched, so the encryption key goes into this key
        // store.
        AndroidKeyStore.install()
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun secureValuesAreStoredEncryptedAndReadBackWithTheKeptKey() {
        preferences.activeSubscriptionId = "subscription-42"
        // The raw text stored under the preference's key, read past McUserPreferences.
        val text = stored.getString("active_subscription_id_prefs_key", null)!!
        assertFalse(text.contains("subscription-42"))
        assertEquals("subscription-42", preferences.activeSubscriptionId)
        // After a restart a new manager reads the key kept in the device's key store, and no
        // preferences file holds it.
        assertEquals("subscription-42", CryptographicManager().decrypt(text))
        // The key prefs file stays empty, so the key lives only in the key store.
        assertEquals(emptyMap<String, Any>(), RuntimeEnvironment.getApplication().getSharedPreferences("cryptography_key_prefs", Context.MODE_PRIVATE).all)
        preferences.activeSubscriptionId = null
        // Setting null removes the entry instead of storing an encrypted empty value.
        assertNull(stored.getString("active_subscription_id_prefs_key", null))
    }

    @Test
    fun premiumNeedsLoginAndSubscription() {
        // isPremiumUser becomes true only while both flags are set.
        preferences.userHasSubscription = true
        assertFalse(preferences.isPremiumUser)
        preferences.userLoggedIn = true
        assertTrue(preferences.isPremiumUser)
        preferences.userHasSubscription = false
        assertFalse(preferences.isPremiumUser)
    }
}
