/*
 * Gives callers access to the network API interfaces, each resolved from the Koin container
 * through a lazy delegate. Nothing is looked up when the client is built; each API is fetched on
 * the first call to its getter and the same instance is returned afterwards, so Koin must be
 * started before any getter runs.
 */
package com.valberex.mancityapp.android.repository.service

import com.valberex.mancityapp.android.repository.service.api.McAppConfigApi
import com.valberex.mancityapp.android.repository.service.api.McArticleApi
import com.valberex.mancityapp.android.repository.service.api.McCategoryApi
import com.valberex.mancityapp.android.repository.service.api.McFixturesApi
import com.valberex.mancityapp.android.repository.service.api.McHomeScreenApi
import com.valberex.mancityapp.android.repository.service.api.McLeagueTablesApi
import com.valberex.mancityapp.android.repository.service.api.McProfileApi
import com.valberex.mancityapp.android.repository.service.api.McShopCentreApi
import com.valberex.mancityapp.android.repository.service.api.McUserFeatureSwitchesApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class McClient : KoinComponent {
    /**
     * inject() only records the request, so the type must be registered in a loaded Koin module or
     * the first value access fails.
     */
    private val appConfigApi: Lazy<McAppConfigApi> = inject()
    private val articleApi: Lazy<McArticleApi> = inject()
    private val categoryApi: Lazy<McCategoryApi> = inject()
    private val fixturesApi: Lazy<McFixturesApi> = inject()
    private val homeScreenApi: Lazy<McHomeScreenApi> = inject()
    private val profileApi: Lazy<McProfileApi> = inject()
    private val leagueTablesApi: Lazy<McLeagueTablesApi> = inject()
    private val shopCentreApi: Lazy<McShopCentreApi> = inject()
    private val userFeatureSwitchesApi: Lazy<McUserFeatureSwitchesApi> = inject()

    /**
     * Each getter unwraps its lazy value, so the cost of building an API is paid at first use
     * rather than when the client is constructed.
     */
    fun getAppConfigApi(): McAppConfigApi = appConfigApi.value
    fun getArticleApi(): McArticleApi = articleApi.value
    fun getCategoryApi(): McCategoryApi = categoryApi.value
    fun getFixturesApi(): McFixturesApi = fixturesApi.value
    fun getHomeScreenApi(): McHomeScreenApi = homeScreenApi.value
    fun getLeagueTablesApi(): McLeagueTablesApi = leagueTablesApi.value
    fun getProfileApi(): McProfileApi = profileApi.value
    fun getShopCentreApi(): McShopCentreApi = shopCentreApi.value
}
