/*
 * Registers the repository layer's providers, converters and repositories with Koin, so that other
 * code can resolve them by type. The public repositoryModule hands its receiver to defineModule,
 * which declares every binding on it. Constructor arguments come from get(), so each type they ask
 * for must be declared in this module or in another loaded module. Factory bindings build a new
 * instance on every request, while single bindings are built once and then shared.
 */
package com.valberex.mancityapp.android.repository.di

import com.valberex.mancityapp.android.repository.deeplink.DeepLinkHelper
import com.valberex.mancityapp.android.repository.provider.ArticleProvider
import com.valberex.mancityapp.android.repository.provider.CategoryProvider
import com.valberex.mancityapp.android.repository.provider.ImageResizerHelper
import com.valberex.mancityapp.android.repository.provider.LeagueTableProvider
import com.valberex.mancityapp.android.repository.provider.CyraLinPlayerProvider
import com.valberex.mancityapp.android.repository.provider.ShopCentreProvider
import com.valberex.mancityapp.android.repository.provider.cityzens.PremiumSubscriptionDataProvider
import com.valberex.mancityapp.android.repository.provider.cityzens.SubscriptionUrlProvider
import com.valberex.mancityapp.android.repository.provider.cityzens.SubscriptionUrlProviderImpl
import com.valberex.mancityapp.android.repository.provider.cityzens.UserProfilesProvider
import com.valberex.mancityapp.android.repository.provider.mdc.LiveScoresProvider
import com.valberex.mancityapp.android.repository.provider.mdc.MdcDataUrlProvider
import com.valberex.mancityapp.android.repository.provider.mdc.MdcDataUrlProviderImpl
import com.valberex.mancityapp.android.repository.provider.mdc.commentaries.CommentariesModelConverter
import com.valberex.mancityapp.android.repository.provider.mdc.commentaries.CommentariesProvider
import com.valberex.mancityapp.android.repository.provider.mdc.gameoverview.GameOverviewProvider
import com.valberex.mancityapp.android.repository.provider.mdc.lineups.LineUpsProvider
import com.valberex.mancityapp.android.repository.provider.mdc.stats.MatchDayTeamStatsModelConverter
import com.valberex.mancityapp.android.repository.provider.mdc.stats.PlayerStatsProvider
import com.valberex.mancityapp.android.repository.provider.mdc.stats.TeamStatsProvider
import com.valberex.mancityapp.android.repository.repository.config.AppConfigRepository
import com.valberex.mancityapp.android.repository.repository.config.AppConfigRepositoryImpl
import com.valberex.mancityapp.android.repository.repository.config.UserFeatureSwitchesRepository
import com.valberex.mancityapp.android.repository.repository.config.UserFeatureSwitchesRepositoryImpl
import com.valberex.mancityapp.android.repository.repository.subscriptions.SubscriptionRepository
import com.valberex.mancityapp.android.repository.repository.subscriptions.UserSubscriptionRepositoryImpl
import com.valberex.mancityapp.android.repository.repository.user.UserRepository
import com.valberex.mancityapp.android.repository.repository.user.UserRepositoryImpl
import com.valberex.mancityapp.android.security.McApiProvider
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The module lambda's receiver is passed as this, so every definition made in defineModule lands
 * on repositoryModule itself.
 */
val repositoryModule: Module = module { defineModule(this) }

private fun defineModule(module: Module) {
    // apply makes the given module the receiver, so factory, single and get resolve against it
    // without qualifying each call.
    module.apply {
        // Each get() is resolved from the type expected at that constructor position. If no
        // matching definition is loaded, resolution fails at runtime when this factory is first
        // requested.
        factory { ArticleProvider(get(), get(), get(), get(), get()) }
        factory { CommentariesProvider(get(), get(), get()) }
        factory { GameOverviewProvider(get(), get()) }
        factory { LineUpsProvider(get(), get(), get()) }
        // Definitions without arguments, such as this one, need nothing from the container.
        factory { MatchDayTeamStatsModelConverter() }
        factory { TeamStatsProvider(get(), get(), get()) }
        factory { CyraLinPlayerProvider() }
        factory { PlayerStatsProvider(get(), get(), get()) }
        factory { LiveScoresProvider(get(), get()) }
        factory { CategoryProvider() }
        factory { PremiumSubscriptionDataProvider(get()) }
        factory { ShopCentreProvider(get(), get()) }
        factory { LeagueTableProvider(get(), get()) }
        factory { CommentariesModelConverter(get(), get()) }
        factory { DeepLinkHelper(get(), get()) }
        // Because this is a factory, subscriptionsUrl is read from the resolved McApiProvider each
        // time an instance is built. bind also registers the instance under
        // SubscriptionUrlProvider, so it can be requested by the interface or by the concrete
        // type.
        factory { SubscriptionUrlProviderImpl(get<McApiProvider>().subscriptionsUrl) } bind SubscriptionUrlProvider::class
        factory { UserProfilesProvider(get(), get()) }
        // As a single, one ImageResizerHelper is created on first request and reused by every
        // consumer.
        single { ImageResizerHelper(get(), get()) }
        // single<AppConfigRepository> registers only the interface type, so consumers must request
        // AppConfigRepository rather than AppConfigRepositoryImpl. The same holds for the
        // repository bindings below.
        single<AppConfigRepository> { AppConfigRepositoryImpl(get()) }
        single<UserFeatureSwitchesRepository> { UserFeatureSwitchesRepositoryImpl(get()) }
        single<UserRepository> { UserRepositoryImpl(get(), get()) }
        single<SubscriptionRepository> { UserSubscriptionRepositoryImpl(get(), get()) }
        single<MdcDataUrlProvider> { MdcDataUrlProviderImpl() }
    }
}
