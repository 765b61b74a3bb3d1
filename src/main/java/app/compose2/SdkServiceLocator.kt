/*
 * Holds process-wide SDK state and builds the SDK's services on first use through Kotlin lazy
 * delegates. Each service is wired from DataModule sources, the shared PendingQueue, the shared
 * ListenerBroadcaster and the navigation listener. Most builders read navigationListener. That
 * listener's creation depends on isDebugLogging and, when debug logging is on, on appContext, so
 * both must be set before any such service is first read. Plain mutable flags record
 * initialization, login, device-binding, access and ticket feature state.
 */
package app.compose2

import android.annotation.SuppressLint
import android.content.Context
import analytics.AnalyticsReporter
import analytics.ListenerBroadcaster
import auth.AuthRepositoryImpl
import app.data.DataModule
import app.device.DeviceVerificationService
import app.device.PendingQueue
import app.devicebinding.IsDeviceBindingEnabledUseCase
import app.devicebinding.VerifyAndSaveDeviceIdUseCase
import app.devicebinding.VerifyDeviceIdUseCase
import app.listener.AndroidConsoleLogger
import app.listener.CompositeLogger
import app.listener.LogFileStore
import app.listener.NavigationListener
import app.listener.NoOpLogger
import app.sdk.GetSdkConfigurationUseCase
import app.sdk.UpdateSdkCultureUseCase
import auth2.LoginHandler
import auth2.LogoutHandler
import sdk.culture.SdkCultureUpdater
import com.galrotro.emea.sdk.GalroTroInitializationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@SuppressLint("StaticFieldLeak")
object GalroTroSdk {
    var baseUrl = ""
    /**
     * Must be set before navigationListener is first read while debug logging is on, because the
     * file log store needs it and throws IllegalStateException otherwise; a lazy initializer that
     * throws is retried on the next read.
     */
    var appContext: Context? = null
    val analyticsTrackerLazy = lazy { createSessionStore() }
    /**
     * Delegates to analyticsTrackerLazy, so the first read builds the AnalyticsReporter and later
     * reads return that same instance.
     */
    val analyticsReporterLazy by analyticsTrackerLazy
    val authNotifierLazy = lazy { createRequestFactory() }
    val authNotifier: ListenerBroadcaster by authNotifierLazy
    val authRepositoryLazy: AuthRepositoryImpl by lazy { createAnalytics() }
    val cultureUpdaterLazy: SdkCultureUpdater by lazy { createAuthRepository() }
    /**
     * Read only when navigationListener is first built; changing it afterwards does not replace
     * the logger already created.
     */
    var isDebugLogging: Boolean = true

    val navigationListenerLazy = lazy { createLogger() }
    val navigationListener: NavigationListener by navigationListenerLazy
    var isInitializing = false
    val apiLazy: DeviceVerificationService by lazy { createDeviceIdVerifier() }
    var isLoggedIn = false
    var isDeviceBindingEnabled = false
    var isDeviceVerified = false
    var isAccessBlocked = false
    private val serviceScopeLazy = lazy { createDeviceScope() }

    val sdkVersionLazy: String by lazy { getSdkVersion() }

    private val loggerLazy: AndroidConsoleLogger by lazy { createLoggerFactory() }

    private val scopeLazy: LogFileStore by lazy { createLoggerImpl() }

    var isInitialized = false

    /** The ticket features GalroTroConfig turns on; GalroTroSDK.initialize sets them. */
    var forwardingEnabled = false
    var resaleEnabled = false
    var donationEnabled = false
    var distributionEnabled = false
    var ticketManagementOnly = false
    var nfcEnabled = false

    private fun createRequestFactory(): ListenerBroadcaster {
        return ListenerBroadcaster()
    }

    /**
     * Reading this forces the shared PendingQueue, the device scope, authNotifier and
     * navigationListener into existence; both use cases draw on the same DataModule
     * authentication, remote API and device-id sources.
     */
    private fun createDeviceIdVerifier(): DeviceVerificationService {
        val client = createVerificationService()
        val verifyDeviceIdUseCase = VerifyDeviceIdUseCase(
            DataModule.getAuthenticationProviderByTenent(),
            DataModule.getRemoteApi(),
            DataModule.getDeviceIdSource(),
            navigationListener
        )
        return DeviceVerificationService(
            authenticationInfoChangeNotifier = authNotifier,
            deviceVerificationInfoChangeNotifier = pendingQueueLazy.value,
            verifyAndSaveDeviceIdUseCase = client,
            verifyDeviceIdUseCase = verifyDeviceIdUseCase,
            coroutineScope = serviceScopeLazy.value,
            logger = navigationListener
        )
    }

    /**
     * Not cached: each call builds a new use case and a new configuration use case.
     */
    fun createVerificationService(): VerifyAndSaveDeviceIdUseCase {
        val crmService = createCrmService()
        return VerifyAndSaveDeviceIdUseCase(
            isDeviceBindingEnabledUseCase = IsDeviceBindingEnabledUseCase(crmService),
            authenticationProvider = DataModule.getAuthenticationProviderByTenent(),
            repository = DataModule.getRemoteApi(),
            deviceIdProvider = DataModule.getDeviceIdSource(),
            localRepository = DataModule.getSessionRepository(),
            logger = navigationListener
        )
    }

    fun createCrmService(): GetSdkConfigurationUseCase {
        return GetSdkConfigurationUseCase(
            localRepository = DataModule.getSessionRepository()
        )
    }

    /**
     * Lazy and shared, so the verification service and every other reader of value get the same
     * PendingQueue instance.
     */
    val pendingQueueLazy = lazy { createNotifier() }

    private fun createNotifier(): PendingQueue {
        return PendingQueue()
    }

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others in this scope.
     */
    private fun createDeviceScope(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineName("DeviceIdVerifierServiceScope"))
    }

    private val sdkScopeLazy by lazy { createLoggerScope() }

    private fun createLoggerScope(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineName("LoggerScope"))
    }

    /**
     * When isDebugLogging is true, this fans out to the console and file loggers, which requires
     * appContext; when it is false, it returns NoOpLogger and needs no context.
     */
    private fun createLogger(): NavigationListener {
        return if (isDebugLogging) {
            CompositeLogger(loggerLazy, scopeLazy)
        } else {
            NoOpLogger()
        }
    }

    private fun createLoggerFactory(): AndroidConsoleLogger {
        return AndroidConsoleLogger()
    }

    /**
     * Throws IllegalStateException when appContext is null; the console logger given here is the
     * same instance the composite logger holds.
     */
    private fun createLoggerImpl(): LogFileStore {
        return LogFileStore(
            context = appContext ?: throw IllegalStateException("Context is not provided"),
            coroutineScope = sdkScopeLazy,
            consoleLogger = loggerLazy
        )
    }

    private fun getSdkVersion(): String {
        return "1.4.0"
    }

    /**
     * The lambda reads the tenant id from the session repository each time it is invoked, not once
     * at creation.
     */
    private fun createSessionStore(): AnalyticsReporter {
        val tenantProvider = DataModule.getSessionRepository()
        return AnalyticsReporter {
            tenantProvider.getTenantId()
        }
    }

    private fun createAnalytics(): AuthRepositoryImpl {
        return AuthRepositoryImpl(
            authenticateWithUsernamePasswordUseCase = LogoutHandler(DataModule.getAuthenticationProviderByTenent()),
            authenticateWithTokenUseCase = LoginHandler(provider = DataModule.getAuthenticationProviderByTenent())
        )
    }

    private fun createAuthRepository(): SdkCultureUpdater {
        val crmService = DataModule.getConfigurationRemoteApi()
        return SdkCultureUpdater(
            updateSdkCultureUseCase = UpdateSdkCultureUseCase(
                DataModule.getAuthenticationProviderByTenent(),
                crmService,
                navigationListener
            )
        )
    }

    fun requireHttpsUrl(url: String): String {
        if (!url.startsWith("https://")) {
            throw GalroTroInitializationException("'$url' is not a valid url. You must provide a valid url starting with https://.")
        }
        return url
    }
}
