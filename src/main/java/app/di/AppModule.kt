/*
 * Holds the SDK's process-wide objects and the ViewModel factories its screens use. initialize
 * stores the application context. The image loader, coroutine scope, NavigationCommandBus and
 * UnauthorisedDeviceAccessController are each built lazily on first read, and one instance of each
 * is shared by every ViewModel the factories create. Each factory ignores the requested class and
 * builds one fixed ViewModel type, pulling its dependencies from DataModule and GalroTroSdk at
 * create time. The player, search and event factories read imageLoaderLazy, so initialize must run
 * before they are used; reading the controller first builds the bus, which first builds the scope.
 */
package app.di

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.access.UnauthorisedDeviceAccessController
import app.authorising.AuthorisingViewModel
import app.authorising.CaptionsAdapter
import app.compose2.GalroTroSdk
import app.data.DataModule
import app.devicebinding.ClearLocalCacheUseCase
import app.devicebinding.GetLocalSdkConfigurationUseCase
import app.devicebinding.IsDeviceBindingEnabledUseCase
import app.devicebinding.ScheduleDeviceIdVerificationUseCase
import app.devicebinding.SetDeviceVerifiedFlagUseCase
import app.devicebinding.VerifyDeviceIdUseCase
import app.events.NavigationCommandBus
import app.events3.FutureEventsUseCase
import app.events3.PastEventsUseCase
import app.events3.ShouldShowEventTicketsBarcodesUseCase
import app.events3.ShowEventTicketsBarcodesUseCase
import app.eventstrings.EventCaptionsAdapter
import app.eventstrings.EventStrings
import app.network.ServerConfig
import app.sdk.GetSdkConfigurationDefaultUseCase
import app.tickets.DefaultTicketDetailsStrings
import app.tickets.Strings
import app.tickets.TicketDetailsViewModel
import app.tickets2.EmeaTicketUseCase
import app.tickets2.GetEventTicketsUseCase
import app.tickets2.ShowBadgeFlag
import app.tickets2.ShowFooterFlag
import app.tickets2.ShowHeaderFlag
import app.tickets2.ShowIconFlag
import app.tickets2.ShowLabelFlag
import app.tickets2.TicketFetcher
import app.text.UnauthorisedContent
import app.text.UnauthorisedViewModel
import app.webview.CaptionsSnapshot
import app.webview.WebViewPresenter
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import events.EventsViewModel as FutureEventsViewModel
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.events2.EventsViewModel as PastEventsViewModel

/**
 * Keeping a Context in a static object trips the StaticFieldLeak lint check; initialize only ever
 * stores the application context here.
 */
@SuppressLint("StaticFieldLeak")
internal object AppModule {

    /**
     * Null until initialize runs; the image loader and both of its caches stop with error("Context
     * is not provided") if they are built while it is still null.
     */
    var appContext: Context? = null

    /** Called by GalroTroSDK.initialize, before any screen reads imageLoaderLazy. */
    fun initialize(context: Context) {
        // The application context lives as long as the process, so holding it in this object does
        // not keep an Activity or its views in memory.
        appContext = context.applicationContext
    }

    val appScope = lazy { createAppScope() }

    /**
     * Kotlin's lazy does not cache an initializer that throws, so a read before initialize throws
     * IllegalStateException, and a later read after initialize builds the loader normally.
     */
    val imageLoaderLazy = lazy { createImageLoader() }

    /**
     * The single NavigationCommandBus passed as router to every ViewModel below and to the access
     * controller, so they all share one bus.
     */
    val repositoryStoreLazy = lazy { createRepositoryStore() }
    /**
     * Built on first read, which happens in routerFactory; building it also forces
     * repositoryStoreLazy and the GalroTroSdk lazies it reads.
     */
    val dataSourceLazy = lazy { createDataSource() }

    /**
     * The cast to T is unchecked, so this factory returns an AuthorisingViewModel whatever class
     * is requested, and any mismatch only shows up where the caller uses the result.
     */
    val routerFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // Read once here, so the three device-binding use cases get the same token provider
            // instance.
            val tokenProviderLazy = DataModule.getSessionRepository()
            // The listener value is read once, and the same instance goes to VerifyDeviceIdUseCase
            // and to the ViewModel.
            val navigationListenerLazy = GalroTroSdk.navigationListenerLazy
            // getAuthorisingStrings is passed as a lambda, so the configuration is loaded whenever
            // the ViewModel calls it, not when the factory runs.
            return AuthorisingViewModel(
                getAuthorisingStrings = {
                    val captions = DataModule.getConfigurationRemoteApi().loadConfiguration()
                    CaptionsAdapter(captions)
                },
                IsDeviceBindingEnabledUseCase(GalroTroSdk.createCrmService()),
                isConsentToAuthoriseDeviceGrantedUseCase = ClearLocalCacheUseCase(tokenProviderLazy),
                saveConsentToAuthoriseDeviceUseCase = SetDeviceVerifiedFlagUseCase(tokenProviderLazy),
                hasTheDeviceBeenVerifiedUseCase = GetLocalSdkConfigurationUseCase(tokenProviderLazy),
                verifyDeviceIdUseCase = VerifyDeviceIdUseCase(
                    DataModule.getAuthenticationProviderByTenent(),
                    DataModule.getRemoteApi(),
                    DataModule.getDeviceIdSource(),
                    navigationListenerLazy.value
                ),
                GalroTroSdk.createVerificationService(),
                GalroTroSdk.authNotifierLazy.value,
                startDeviceVerificationBackgroundServiceUseCase = ScheduleDeviceIdVerificationUseCase(GalroTroSdk.apiLazy),
                dataSourceLazy.value,
                repositoryStoreLazy.value,
                navigationListenerLazy.value
            ) as T
        }
    }

    /**
     * Always builds an UnauthorisedViewModel. Its strings load only when the ViewModel calls the
     * lambda, and it shares the app-wide bus.
     */
    val listFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            return UnauthorisedViewModel(
                getUnauthorisedStrings = {
                    val captions = DataModule.getConfigurationRemoteApi().loadConfiguration()
                    UnauthorisedContent(captions)
                },
                GalroTroSdk.createVerificationService(),
                repositoryStoreLazy.value
            ) as T
        }
    }

    /**
     * Always builds the future-events ViewModel. Reading imageLoaderLazy first means this factory
     * fails if initialize has not run.
     */
    val playerFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val imageLoader = imageLoaderLazy.value
            val appContext = GalroTroSdk.appContext
            val futureEvents = FutureEventsUseCase(
                emeaRepository = DataModule.getRemoteApi(),
                localRepository = DataModule.getSessionRepository(),
                authenticationProvider = DataModule.getAuthenticationProviderByTenent(),
                logger = GalroTroSdk.navigationListenerLazy.value
            )
            val router = repositoryStoreLazy.value
            // This configuration use case is handed to the ViewModel as its colour source.
            val defaultSdkConfiguration = GetSdkConfigurationDefaultUseCase(GalroTroSdk.createCrmService())

            return FutureEventsViewModel(
                imageLoader,
                getEventsStrings = {
                    val captions = DataModule.getConfigurationRemoteApi().loadConfiguration()
                    EventCaptionsAdapter(captions)
                },
                futureEvents,
                getSdkConfigurationColourUseCase = defaultSdkConfiguration,
                router = router,
                authenticationInfoChangeNotifier = GalroTroSdk.authNotifierLazy.value,
                logger = GalroTroSdk.navigationListenerLazy.value,
                analyticsNotifier = GalroTroSdk.analyticsTrackerLazy.value,
            ) as T
        }
    }

    /**
     * Builds the past-events ViewModel in the same way as playerFactory, but without an SDK
     * configuration use case.
     */
    val searchFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val imageLoader = imageLoaderLazy.value
            // The explicit suspend function type fixes what the lambda is, so it can be passed as
            // the ViewModel's string loader; it returns the adapter through its EventStrings type.
            val getPastEventsStrings: suspend () -> EventStrings = {
                val captions = DataModule.getConfigurationRemoteApi().loadConfiguration()
                EventCaptionsAdapter(captions)
            }
            val appContext = GalroTroSdk.appContext
            val pastEvents = PastEventsUseCase(
                emeaRepository = DataModule.getRemoteApi(),
                localRepository = DataModule.getSessionRepository(),
                authenticationProvider = DataModule.getAuthenticationProviderByTenent(),
                logger = GalroTroSdk.navigationListenerLazy.value
            )

            val router = repositoryStoreLazy.value

            return PastEventsViewModel(
                imageLoader,
                getPastEventsStrings,
                pastEvents,
                router = router,
                authenticationInfoChangeNotifier = GalroTroSdk.authNotifierLazy.value,
                logger = GalroTroSdk.navigationListenerLazy.value,
                analyticsNotifier = GalroTroSdk.analyticsTrackerLazy.value
            ) as T
        }
    }

    /**
     * Builds TicketDetailsViewModel from string, barcode, ticket-list, single-ticket and flag
     * dependencies, all created fresh on each call.
     */
    val eventFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val imageLoader = imageLoaderLazy.value
            val loadSession: suspend () -> Strings = {
                val captions = DataModule.getConfigurationRemoteApi().loadConfiguration()
                DefaultTicketDetailsStrings(captions)
            }
            val router = repositoryStoreLazy.value
            val appContext = GalroTroSdk.appContext
            val sessionRepository = DataModule.getSessionRepository()
            val sdkConfiguration = GalroTroSdk.createCrmService()
            val navigationListener = GalroTroSdk.navigationListenerLazy.value
            // This rule is passed into showBarcodes below, and it logs through the same listener
            // instance read just above.
            val shouldShowBarcodes = ShouldShowEventTicketsBarcodesUseCase(
                sdkConfiguration,
                logger = navigationListener
            )
            val showBarcodes =
                ShowEventTicketsBarcodesUseCase(
                    sessionRepository,
                    shouldShowBarcodes,
                    getSdkConfigurationColourUseCase = GetSdkConfigurationDefaultUseCase(GalroTroSdk.createCrmService())
                )
            // Loads the event's ticket list, while eventTicketSingle and emeaTicket below each
            // fetch through their own use case built on the same remote API and authentication
            // provider.
            val eventTickets = GetEventTicketsUseCase(
                emeaRepository = DataModule.getRemoteApi(),
                localRepository = DataModule.getSessionRepository(),
                authenticationProvider = DataModule.getAuthenticationProviderByTenent(),
                logger = GalroTroSdk.navigationListenerLazy.value
            )
            val eventTicketSingle = TicketFetcher(
                authenticationProvider = DataModule.getAuthenticationProviderByTenent(),
                repository = DataModule.getRemoteApi()
            )
            val emeaTicket = EmeaTicketUseCase(
                authenticationProvider = DataModule.getAuthenticationProviderByTenent(),
                repository = DataModule.getRemoteApi()
            )
            // Each flag wraps the matching GalroTroSdk value as it stands when the ViewModel is
            // created. The flags are passed by position, in the order the constructor declares
            // them.
            val isShowBadge = ShowBadgeFlag(GalroTroSdk.forwardingEnabled)
            val isIconCentered = ShowIconFlag(GalroTroSdk.resaleEnabled)
            val isFooterCentered = ShowFooterFlag(GalroTroSdk.donationEnabled)
            val isHeaderCentered = ShowHeaderFlag(GalroTroSdk.distributionEnabled)
            val isLabelCentered = ShowLabelFlag(GalroTroSdk.ticketManagementOnly)

            return TicketDetailsViewModel(
                imageLoader,
                loadSession,
                router = router,
                showBarcodes,
                eventTickets,
                eventTicketSingle,
                emeaTicket,
                isShowBadge,
                isIconCentered,
                isFooterCentered,
                isHeaderCentered,
                isLabelCentered,
                authenticationInfoChangeNotifier = GalroTroSdk.authNotifierLazy.value,
                logger = GalroTroSdk.navigationListenerLazy.value,
                analyticsNotifier = GalroTroSdk.analyticsTrackerLazy.value
            ) as T
        }
    }

    val sessionFactory = object : ViewModelProvider.Factory {

        // Passed below as a function reference, so the language is read from the configuration API
        // each time the presenter asks for it, not once at creation.
        private fun currentToken(): String {
            return DataModule.getConfigurationRemoteApi().getLanguage()
        }

        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // suspend { } makes a suspending lambda, so the configuration is loaded and wrapped in
            // a CaptionsSnapshot only when the presenter calls getStrings.
            val loadSnapshot = suspend {
                val captions = DataModule.getConfigurationRemoteApi().loadConfiguration()
                CaptionsSnapshot(captions)
            }

            return WebViewPresenter(
                getAppCultureName = ::currentToken,
                GalroTroSdk.navigationListenerLazy.value,
                getStrings = loadSnapshot,
                authenticationProvider = DataModule.getAuthenticationProviderByTenent(),
                getBaseWebApiUrlUseCase = ServerConfig(GalroTroSdk.baseUrl),
                router = repositoryStoreLazy.value
            ) as T
        }
    }

    /**
     * With SupervisorJob, a failing child coroutine cancels neither the scope nor its other
     * children. The name labels these coroutines in debugging output.
     */
    private fun createAppScope(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineName("AppRouterScope"))
    }

    /**
     * The caches are passed as function references, so Coil builds them only when it first needs
     * them; each one repeats the context check on its own.
     */
    private fun createImageLoader() = ImageLoader.Builder(appContext ?: error("Context is not provided"))
        .memoryCache(::createMemoryCache)
        .diskCache(::createDiskCache)
        .build()

    /**
     * 0.25 is the share of the app's available memory given to decoded images; for example, 256 MB
     * available gives about 64 MB.
     */
    private fun createMemoryCache() = MemoryCache.Builder(appContext ?: error("Context is not provided"))
        .maxSizePercent(0.25)
        .build()

    /**
     * The cache sits under the app's cacheDir, which the system may clear. 0.02 is the share of
     * the volume's disk space, kept within the builder's minimum and maximum size limits.
     */
    private fun createDiskCache() = DiskCache.Builder()
        .directory((appContext ?: error("Context is not provided")).cacheDir.resolve("images_cache"))
        .maxSizePercent(0.02)
        .build()

    /**
     * Reading repositoryStoreLazy here gives the controller the same bus instance that the
     * ViewModels receive.
     */
    private fun createDataSource(): UnauthorisedDeviceAccessController {
        return UnauthorisedDeviceAccessController(
            GalroTroSdk.pendingQueueLazy.value,
            repositoryStoreLazy.value,
            GalroTroSdk.navigationListenerLazy.value
        )
    }

    /**
     * Building the bus forces appScope, so the bus runs on the shared supervisor scope.
     */
    private fun createRepositoryStore(): NavigationCommandBus {
        return NavigationCommandBus(appScope.value)
    }
}
