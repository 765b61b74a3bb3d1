/*
 * Keeps a StateFlow copy of the stored user profile. It reads preferences once at construction,
 * then reads them again whenever the profile key changes; close detaches the listener and cancels
 * any pending updates.
 */
package com.cyralin.myaccount.service.profile

import android.content.SharedPreferences
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.preference.McUserPreferences
import com.valberex.mancityapp.android.preference.model.UserProfile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UserProfileManagerImpl(
    private val preferences: McUserPreferences,
    dispatcher: CoroutineDispatcher,
) : UserProfileManager {

    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    /**
     * Filled in synchronously at construction, so collectors get a value at once, before any
     * preference change.
     */
    private val profileState = MutableStateFlow(fetchProfile())

    private val preferenceListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            when (key) {
                "user_profile_prefs_key" -> scope.launch {
                    // StateFlow conflates equal values, so rewrites with unchanged content do not
                    // notify collectors.
                    profileState.emit(fetchProfile())
                }
            }
        }

    init {
        preferences.registerListener(preferenceListener)
    }

    /**
     * A missing stored profile falls back to a default UserProfile, so the flow never holds null.
     */
    private fun fetchProfile(): UserProfile = (preferences.userProfile ?: UserProfile()).also {
        McLog.instance.logDebug("UserProfile has changed. New value: $it")
    }

    override val profile: Flow<UserProfile> get() = profileState.asStateFlow()

    override fun close() {
        preferences.unregisterListener(preferenceListener)
        scope.cancel()
    }
}
