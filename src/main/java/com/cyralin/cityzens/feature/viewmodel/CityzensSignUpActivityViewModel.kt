/*
 * Finishes sign-in from the Intent that an authorization screen returns, and publishes the outcome
 * to observers. On success subscriptionStatusLive turns true; on failure, or when no Intent came
 * back, errorEvent receives the Throwable. When the screen starts, any authorization still pending
 * in cityzensAccountManager is cancelled. When the screen is shown, the status is reset from the
 * stored logged-in flag. The work runs in viewModelScope, so it stops when the view model is
 * cleared.
 */
package com.cyralin.cityzens.feature.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valberex.mancityapp.android.analytics.FacebookAnalytics
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.preference.McUserPreferences
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.cityzens.common.account.AccountManager
import com.cyralin.cityzens.common.account.CityzensAccountManager
import com.cyralin.utils.liveevent.LiveEvent
import kotlinx.coroutines.launch

class CityzensSignUpActivityViewModel(
    val cityzensAccountManager: CityzensAccountManager,
    private val userPreferences: McUserPreferences,
    private val accountManager: AccountManager
) : AnalyticsViewModel() {

    /**
     * Private mutable backing for subscriptionStatusLive; only this class writes it, from
     * onScreenShown and from a successful authorization.
     */
    private val subscriptionStatus = MutableLiveData<Boolean>()
    val errorEvent = LiveEvent<Throwable>()

    val subscriptionStatusLive: LiveData<Boolean>
        get() = subscriptionStatus

    fun finishAuthorizationAndUpdateSubscriptionStatus(data: Intent?) {
        viewModelScope.launch {
            when (data) {
                null -> {
                    // A null Intent is reported as an error and logged, without calling
                    // finishAuthorization.
                    errorEvent.value = Throwable("Authorization error, returned activity intent is null.")
                    McLog.logError("Authorization error, returned activity intent is null.")
                }
                else -> {
                    accountManager.finishAuthorization(data).apply {
                        onSuccess {
                            subscriptionStatus.value = true
                            // The user ID is logged only when a stored profile and its ID are both
                            // non-null.
                            userPreferences.userProfile?.userId?.let {
                                FacebookAnalytics.logUserIdEvent(it)
                            }
                        }
                        onFailure {
                            McLog.logError("Authorization error + ${it::class.java}")
                            errorEvent.value = it
                        }
                    }
                }
            }
        }
    }

    override fun onScreenStarted() {
        super.onScreenStarted()
        cityzensAccountManager.cancelAuthorization()
    }

    override fun onScreenShown() {
        super.onScreenShown()
        subscriptionStatus.value = userPreferences.userLoggedIn
    }
}
