/*
 * Starts the process-wide Koin container for the Application. configureKoin first registers the
 * Application as the Android context, then loads every feature, data and app module in one list.
 * Classes that use inject() or get() cannot resolve anything until this has run. Several imported
 * packages each expose a value named module, so those imports are aliased to distinct names to fit
 * in one file.
 */
package com.valberex.mancityapp.android.di

import android.app.Application
import com.valberex.mancityapp.android.analytics.di.analyticsModule
import com.valberex.mancityapp.android.article.di.module as articleModule
import com.valberex.mancityapp.android.fixture.di.fixtureModule
import com.valberex.mancityapp.android.fixture.di.tableModule
import com.valberex.mancityapp.android.homescreen.di.homeScreenModule
import com.valberex.mancityapp.android.mdc.di.mdcModule
import com.valberex.mancityapp.android.news.di.newsModule
import com.valberex.mancityapp.android.preference.di.module as preferenceModule
import com.valberex.mancityapp.android.realtime.di.module as realtimeModule
import com.valberex.mancityapp.android.repository.di.databaseModule
import com.valberex.mancityapp.android.repository.di.networkServiceModule
import com.valberex.mancityapp.android.repository.di.repositoryModule
import com.valberex.mancityapp.android.security.di.securityModule
import com.cyralin.base.di.koinModule
import com.cyralin.cityzens.common.di.mainModule as cityzensCommonModule
import com.cyralin.cityzens.common.di.useCaseModule as cityzensUseCaseModule
import com.cyralin.cityzens.feature.di.cityzensModule
import com.cyralin.cryptography.di.module as cryptographyModule
import com.cyralin.myaccount.di.module as myAccountModule
import com.cyralin.myaccount.domain.di.module as myAccountUseCaseModule
import com.cyralin.onboarding.di.onboardingModule
import com.cyralin.onetrust.di.module as oneTrustModule
import com.cyralin.system.di.module as systemModule
import com.cyralin.ticketing.di.ticketingModule
import com.cyralin.ui.di.mainModule
import com.cyralin.utils.di.coroutineModule
import com.cyralin.video.di.module as videoModule
import com.cyralin.webview.di.module as webviewModule
import com.cyralin.whatsnew.di.module as whatsNewModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

/**
 * startKoin throws if a global Koin context is already running, so this must be called only once
 * per process.
 */
fun Application.startKoin() {
    val application = this
    startKoin {
        configureKoin(application, this)
    }
}

private fun configureKoin(application: Application, koinApplication: KoinApplication) {
    // This is set before the modules are loaded, so any definition that asks scope.get() for a
    // Context receives the Application. One example is the context argument in appModule.
    koinApplication.androidContext(application)
    // Definitions are created on first request, not when they are loaded. A module may therefore
    // depend on types declared by modules later in this list.
    koinApplication.modules(
        listOf(
            analyticsModule,
            koinModule,
            cityzensCommonModule,
            cityzensUseCaseModule,
            cryptographyModule,
            databaseModule,
            coroutineModule,
            networkServiceModule,
            preferenceModule,
            realtimeModule,
            repositoryModule,
            securityModule,
            myAccountUseCaseModule,
            articleModule,
            cityzensModule,
            fixtureModule,
            homeScreenModule,
            onboardingModule,
            mdcModule,
            myAccountModule,
            whatsNewModule,
            newsModule,
            tableModule,
            ticketingModule,
            videoModule,
            webviewModule,
            oneTrustModule,
            appModule,
            systemModule,
            mainModule
        )
    )
}
