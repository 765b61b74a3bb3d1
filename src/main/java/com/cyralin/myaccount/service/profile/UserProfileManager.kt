/*
 * Contract for observing the user profile as a Flow, ended by close.
 */
package com.cyralin.myaccount.service.profile

import com.valberex.mancityapp.android.preference.model.UserProfile
import kotlinx.coroutines.flow.Flow

interface UserProfileManager {

    val profile: Flow<UserProfile>

    fun close()
}
