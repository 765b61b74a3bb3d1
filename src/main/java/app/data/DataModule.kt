/*
 * Builds the SDK's data-layer object graph on first use from the context and ApiConfig that
 * initialize stores. The public getters hand out repositories and services as domain interfaces,
 * and touching one builds its whole chain down through Retrofit, OkHttp, the cookie jar and the
 * Room database. Two Retrofit instances, one per base URL, share a single OkHttpClient, so cookies
 * and interceptors are common to both APIs. initialize must run first, or construction stops with
 * IllegalStateException.
 */
package app.data

import android.annotation.SuppressLint
import android.content.Context
import androidx.room.Room
import app.api.ApiLoggingInterceptor
import app.api.AuthApi
import app.api.EmeaApi
import app.api.EmeaAuthRepository
import app.api.EmeaRepository
import app.api.EventStore
import app.compose2.GalroTroSdk
import app.config.CaptionsServiceImpl
import app.config.ConfigRepository
import app.config.ConfigUpdateService
import app.dao.caption.CustomFieldDao
import app.dao.caption.TicketDao
import app.dao.config.CaptionDao
import app.dao.config.ConfigDao
import app.dao.ticket.EventDao
import app.device.DeviceIdManager
import app.device.DeviceIdSource
import app.repository.KeyStoreCipher
import app.repository.LocalRepository
import com.galrotro.emea.sdk.data.local.GalroTroLocalDatabase
import com.squareup.moshi.Moshi
import domain.AuthenticationProvider
import domain.RemoteApi
import domain.SessionRepository
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit

/**
 * The object keeps a Context in a static field for the life of the process, which this lint check
 * would otherwise flag.
 */
@SuppressLint("StaticFieldLeak")
internal object DataModule {
  var apiConfig: ApiConfig? = null
  var appContext: Context? = null

  /** Sets both, as GalroTroSDK.initialize hands them over. */
  fun initialize(context: Context, config: ApiConfig) {
    // Lazy values already built keep what they read earlier; a later initialize call only affects
    // properties not yet built.
    appContext = context
    apiConfig = config
  }

  /**
   * Needs apiConfig at first access; the navigation listener is also read once, at that moment.
   */
  val localSource: EmeaAuthRepository by lazy {
    EmeaAuthRepository(
      authService,
      userService,
      apiConfig ?: error("Data Module is not initialized"),
      GalroTroSdk.navigationListener
    )
  }

  val remoteSource: EmeaRepository by lazy {
    EmeaRepository(userService, GalroTroSdk.navigationListener)
  }

  /**
   * This one instance also backs pricingService, sessionManager, searchApi and cookieStore, so
   * they all use the same LocalRepository.
   */
  val tokenProvider: LocalRepository by lazy {
    LocalRepository(
      cartDao, tableDao, accountDao, ticketDao, orderDao,
      devicePreferences, sessionStore, GalroTroSdk.navigationListener
    )
  }

  val pricingService: ConfigUpdateService by lazy {
    ConfigUpdateService(remoteSource, tokenProvider, searchApi, GalroTroSdk.navigationListener)
  }

  /**
   * Pulls in localSource, tokenProvider and pricingService, so the first
   * getAuthenticationProviderByTenent call builds both Retrofit clients and the database.
   */
  val sessionManager: AuthProviderImpl by lazy {
    AuthProviderImpl(localSource, tokenProvider, GalroTroSdk.authNotifier, pricingService, GalroTroSdk.navigationListener)
  }

  val searchApi: CaptionsServiceImpl by lazy {
    CaptionsServiceImpl(remoteSource, tokenProvider, GalroTroSdk.navigationListener)
  }
  var sdkCulture: String = ""

  /**
   * Each getter returns the same lazily built instance on every call, exposed only through its
   * interface.
   */
  fun getAuthenticationProviderByTenent(): AuthenticationProvider = sessionManager
  fun getRemoteApi(): RemoteApi = remoteSource
  fun getDeviceIdSource(): DeviceIdSource = cookieStore
  fun getSessionRepository(): SessionRepository = tokenProvider
  fun getConfigurationRemoteApi(): ConfigRepository = searchApi

  /**
   * Requires appContext at first access; handed out as DeviceIdSource by getDeviceIdSource.
   */
  internal val cookieStore: DeviceIdManager by lazy {
    DeviceIdManager(
      tokenProvider,
      appContext ?: error("Data Module is not initialized"),
      GalroTroSdk.navigationListener
    )
  }
  /**
   * Kotlin lazy is synchronized by default, so each of these is created once even if threads race
   * on first access.
   */
  private val authService: AuthApi by lazy { createAuthService() }
  private val cartDao: EventDao by lazy { createCartDao() }
  private val tableDao: TicketDao by lazy { createTableDao() }
  private val accountDao: CustomFieldDao by lazy { createAccountDao() }
  private val ticketDao: ConfigDao by lazy { createTicketDao() }
  private val orderDao: CaptionDao by lazy { createOrderDao() }
  private val devicePreferences: DevicePreferences by lazy { createDevicePreferences() }
  private val userService: EmeaApi by lazy { createUserService() }
  private val sessionStore: KeyStoreCipher by lazy { createSessionManager() }
  private val database: GalroTroLocalDatabase by lazy { createDatabase() }
  private val userRetrofit: Retrofit by lazy { createUserRetrofit() }
  private val authRetrofit: Retrofit by lazy { createRetrofit() }
  private val moshi: Moshi by lazy { createMoshi() }
  private val okHttpClient: OkHttpClient by lazy { createOkHttpClient() }
  private val cookieJar: JavaNetCookieJar by lazy { createCookieJar() }

  private fun createCookieJar(): JavaNetCookieJar {
    val cookieJar = CookieManager().apply {
      // ACCEPT_ALL stores cookies from any host; the default CookieManager store is in memory
      // only, so cookies vanish with the process.
      setCookiePolicy(CookiePolicy.ACCEPT_ALL)
    }

    return JavaNetCookieJar(cookieJar)
  }

  /**
   * KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection, honouring default
   * parameter values and nullability.
   */
  private fun createMoshi(): Moshi = Moshi.Builder()
    .add(KotlinJsonAdapterFactory())
    .build()

  private fun createDevicePreferences(): DevicePreferences =
    SharedPrefsDevicePreferences(appContext ?: error("Data Module is not initialized"))

  /**
   * Application interceptors run in the order added, so EventStore handles each call before
   * ApiLoggingInterceptor.
   */
  private fun createOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
    .connectTimeout(60, TimeUnit.SECONDS)
    .readTimeout(60, TimeUnit.SECONDS)
    .writeTimeout(60, TimeUnit.SECONDS)
    .cookieJar(cookieJar)
    .addInterceptor(EventStore())
    .addInterceptor(ApiLoggingInterceptor())
    .build()

  private fun createAuthService(): AuthApi = authRetrofit.create(AuthApi::class.java)

  /**
   * Base for AuthApi; Retrofit requires a base URL with a path to end in '/', else baseUrl throws
   * IllegalArgumentException.
   */
  private fun createRetrofit(): Retrofit {
    val esroUrl = apiConfig?.esroUrl ?: error("Data Module is not initialized")
    return Retrofit.Builder()
      .addConverterFactory(MoshiConverterFactory.create(moshi))
      .client(okHttpClient)
      .baseUrl(esroUrl)
      .build()
  }

  private fun createUserRetrofit(): Retrofit {
    val apiUrl = apiConfig?.apiUrl ?: error("Data Module is not initialized")
    return Retrofit.Builder()
      .addConverterFactory(MoshiConverterFactory.create(moshi))
      .client(okHttpClient)
      .baseUrl(apiUrl)
      .build()
  }

  private fun createOrderDao(): CaptionDao =
    database.captionDao()

  private fun createTicketDao(): ConfigDao =
    database.configDao()

  private fun createAccountDao(): CustomFieldDao =
    database.customFieldDao()

  private fun createTableDao(): TicketDao =
    database.resaleDao()

  private fun createCartDao(): EventDao =
    database.ticketDao()

  private fun createUserService(): EmeaApi = userRetrofit.create(EmeaApi::class.java)

  private fun createSessionManager(): KeyStoreCipher = KeyStoreCipher()

  /**
   * Room applies the registered steps in sequence, so an install at version 5 runs the eight
   * migrations 5_6 through 12_13. With no destructive fallback set, a missing step makes Room fail
   * on open.
   */
  private fun createDatabase(): GalroTroLocalDatabase =
    Room.databaseBuilder(
      appContext ?: error("Data Module is not initialized"),
      GalroTroLocalDatabase::class.java,
      "galrotro-local-database"
    )
      .addMigrations(GalroTroLocalDatabase.MIGRATION_1_2)
      .addMigrations(GalroTroLocalDatabase.MIGRATION_2_3)
      .addMigrations(GalroTroLocalDatabase.MIGRATION_3_4)
      .addMigrations(GalroTroLocalDatabase.MIGRATION_4_5)
      .addMigrations(GalroTroLocalDatabase.MIGRATION_5_6)
      .addMigrations(GalroTroLocalDatabase.MIGRATION_6_7)
      .addMigrations(GalroTroLocalDatabase.MIGRATION_7_8)
      .addMigrations(GalroTroLocalDatabase.MIGRATION_8_9)
      .addMigrations(GalroTroLocalDatabase.MIGRATION_9_10)
      .addMigrations(GalroTroLocalDatabase.MIGRATION_10_11)
      .addMigrations(GalroTroLocalDatabase.MIGRATION_11_12)
      .addMigrations(GalroTroLocalDatabase.MIGRATION_12_13)
      .build()

}
