/*
 * Gathers data for an account view: it refreshes the current user when logged in, loads app config
 * and account cards, and decides whether native ticketing is enabled. invoke runs these steps in
 * that order on the injected dispatcher and wraps the outcome in a Result. A config flag chooses
 * whether the ticketing decision comes from a feature-switch lookup or a subscription whitelist
 * check.
 */
package com.cyralin.myaccount.domain.usecase

import com.valberex.mancityapp.android.modelui.config.AppConfig
import com.valberex.mancityapp.android.preference.McUserPreferences
import com.valberex.mancityapp.android.repository.repository.config.AppConfigRepository
import com.valberex.mancityapp.android.repository.repository.config.UserFeatureSwitchesRepository
import com.valberex.mancityapp.android.repository.repository.subscriptions.SubscriptionRepository
import com.valberex.mancityapp.android.repository.repository.user.UserRepository
import com.cyralin.cityzens.common.session.CitySessionManager
import com.cyralin.myaccount.domain.model.MyAccountResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.Locale

class GetMyAccountDataUseCase (
    private val userRepository: UserRepository,
    private val userPreferences: McUserPreferences,
    private val appConfigRepository: AppConfigRepository,
    private val featureSwitcherRepository: UserFeatureSwitchesRepository,
    private val subscriptionRepository : SubscriptionRepository,
    private val sessionManager: CitySessionManager,
    private val dispatcher: CoroutineDispatcher
) {
/**
 * Gets a fresh access token and passes it to fetchCurrentUser; invoke calls this only when the
 * user is logged in.
 */
private suspend fun fetchTokenAndUpdateUser(){
   val token = sessionManager.obtainAccessToken()
    userRepository.fetchCurrentUser(token)
}

    private suspend fun verifyGalroTroFeatureIsEnabled(sub : String) : Boolean{
      val userFeatureSwitchesList = featureSwitcherRepository.getUserFeatureSwitches(sub)
       // True only if some switch matches the feature name, compared after lowercasing with the
       // default locale, and is also enabled.
       return userFeatureSwitchesList.any {
           (it.featureName.lowercase(Locale.getDefault()) == "seatgeeksdk") &&  it.isEnabled}

    }

    private suspend fun checkTicketingEligibility(sub : String,isNativeTicketingByRequest :Boolean, config: AppConfig): Boolean{
    // This short-circuits: a false request flag or an empty sub returns false without any
    // repository call. Otherwise test mode picks the feature-switch check and normal mode picks
    // the whitelist check.
    return isNativeTicketingByRequest && sub.isNotEmpty() &&
        if (config.featureFlags.isGalroTroTestModeEnabled){
        verifyGalroTroFeatureIsEnabled(sub)
    } else{ verifyUserSubscriptionIdIsWhitelisted(sub,config)
    }
    }
    private suspend fun verifyUserSubscriptionIdIsWhitelisted(sub : String,config: AppConfig) : Boolean{

        val token = sessionManager.obtainAccessToken()
       val subscriptionList= subscriptionRepository.fetchUserSubscriptions(token,sub)
        val subscriptionIdsList = subscriptionList.map { it.id }
        val whitelist = config.appSettings.subscriptionSet
        // Example: subscription ids [a, b] and whitelist {b, c} intersect to {b}, so the result is
        // true; with no overlap the result is false.
        val commonsElements = subscriptionIdsList.intersect(whitelist)
        return commonsElements.isNotEmpty()
    }

    suspend operator fun invoke(
        sub: String,
        isNativeTicketingByRequest :Boolean,
    ): Result<MyAccountResult> {

        return try {

            val myAccountData = withContext(dispatcher) {
                if(userPreferences.userLoggedIn){
                    fetchTokenAndUpdateUser()

                }
                val config = appConfigRepository.getAppConfig()
                val accountCards = appConfigRepository.getAccountCards()
                val isNativeTicketingEnabled = checkTicketingEligibility(sub,isNativeTicketingByRequest,config)

                // A null card list from the repository becomes an empty list.
                MyAccountResult(config,accountCards.orEmpty(), isNativeTicketingEnabled)
            }


            Result.success(myAccountData)
        } catch (e : Exception) {
            Result.failure(e)
        }
    }
}
