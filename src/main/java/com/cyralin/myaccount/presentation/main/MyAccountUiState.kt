/*
 * Immutable screen state combining request flags, mapped app config and an optional user profile.
 */
package com.cyralin.myaccount.presentation.main

import com.cyralin.myaccount.presentation.model.AppConfigModel
import com.cyralin.myaccount.presentation.model.UserProfileModel
import com.cyralin.myaccount.presentation.model.isNotNullAndLoggedIn

data class MyAccountUiState(
    val isLoading: Boolean = false,
    val isAuthenticationInProgress: Boolean = false,
    val hasFailed: Boolean = false,
    val data: AppConfigModel = AppConfigModel(),
    val profile: UserProfileModel? = null,
    val galrotroSDKIsEnabled: Boolean = false
) {
    /**
     * A profile passing hasProfile must carry a non-empty ticketingAccountId; with no such profile
     * the state counts as ready.
     */
    fun isProfileReady(): Boolean = when {
        hasProfile() -> profile?.ticketingAccountId.isNullOrEmpty().not()
        else -> true
    }

    fun hasProfile(): Boolean = profile.isNotNullAndLoggedIn()
}
