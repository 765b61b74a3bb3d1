/*
 * Registers with Koin the home screen ViewModel and the chain that builds its data:
 * HomescreenProvider gets a HomescreenConverter, which is built from five section converters also
 * declared here. The client, ablyManager, gameOverviewProvider and the preference objects are not
 * defined in this module. Another loaded module must supply them, or Koin fails when the ViewModel
 * is first requested.
 */
package com.valberex.mancityapp.android.homescreen.di

import com.valberex.mancityapp.android.homescreen.viewmodel.HomeScreenViewModel
import com.valberex.mancityapp.android.repository.provider.homescreen.HomeScreenMdcConverter
import com.valberex.mancityapp.android.repository.provider.homescreen.HomescreenArticleConverter
import com.valberex.mancityapp.android.repository.provider.homescreen.HomescreenCityPlusSectionConverter
import com.valberex.mancityapp.android.repository.provider.homescreen.HomescreenConverter
import com.valberex.mancityapp.android.repository.provider.homescreen.HomescreenFixturesAndTablesConverter
import com.valberex.mancityapp.android.repository.provider.homescreen.HomescreenPromosConverter
import com.valberex.mancityapp.android.repository.provider.homescreen.HomescreenProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val homeScreenModule = module {
    // viewModel ties the instance to the Android ViewModel lifecycle, so it survives configuration
    // changes of its owner.
    viewModel<HomeScreenViewModel> {
        HomeScreenViewModel(
            homescreenProvider = get(),
            gameOverviewProvider = get(),
            ablyManager = get(),
            mcPreferences = get(),
            devToolsPreferences = get(),
            userPreferences = get(),
            getUserDetailsUseCase = get(),
            locationPermissionPreferences = get()
        )
    }

    // factory builds a new instance on every get(), so each provider and converter is created
    // fresh rather than shared.
    factory {
        HomescreenProvider(
            homescreenConverter = get(),
            client = get()
        )
    }

    factory {
        HomescreenCityPlusSectionConverter(get(), get())
    }

    factory {
        HomeScreenMdcConverter(get())
    }

    factory {
        HomescreenPromosConverter(get())
    }

    factory {
        HomescreenArticleConverter(get())
    }

    factory {
        HomescreenFixturesAndTablesConverter(get())
    }

    factory {
        HomescreenConverter(
            homescreenCityPlusSectionConverter = get(),
            homescreenMdcConverter = get(),
            homescreenPromosConverter = get(),
            homescreenArticleConverter = get(),
            homescreenFixturesAndTablesConverter = get()
        )
    }
}
