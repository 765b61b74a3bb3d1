/*
 * Sets up the app's networking as a Koin module: OkHttp clients are built from a shared base
 * builder, four Retrofit instances point at separate gateways, and the service interfaces are
 * created from them. One Gson instance, with custom type adapters for the Ada models, feeds the
 * converter of every Retrofit through the unqualified get(). Ada responses pass through a caching
 * converter that reports to a listener built from two injected dependencies. Koin resolves each
 * definition lazily on its first get(), so the order of declarations here does not matter.
 */
package com.valberex.mancityapp.android.repository.di

import com.google.gson.GsonBuilder
import com.valberex.mancityapp.android.modelapi.ada.AdaArticleBody
import com.valberex.mancityapp.android.modelapi.ada.AdaArticleList
import com.valberex.mancityapp.android.modelapi.ada.AdaArticleType
import com.valberex.mancityapp.android.modelapi.ada.AdaBodyControl
import com.valberex.mancityapp.android.modelapi.ada.AdaComponentType
import com.valberex.mancityapp.android.modelapi.ada.AdaFixtureList
import com.valberex.mancityapp.android.modelapi.ada.AdaLeagueTable
import com.valberex.mancityapp.android.modelapi.ada.AdaLiveAndUpcomingItem
import com.valberex.mancityapp.android.modelapi.adapter.AdaArticleBodyControlTypeAdapter
import com.valberex.mancityapp.android.modelapi.adapter.AdaArticleBodyTypeAdapter
import com.valberex.mancityapp.android.modelapi.adapter.AdaArticleListTypeAdapter
import com.valberex.mancityapp.android.modelapi.adapter.AdaArticleTypeTypeAdapter
import com.valberex.mancityapp.android.modelapi.adapter.AdaComponentTypeTypeAdapter
import com.valberex.mancityapp.android.modelapi.adapter.AdaFixtureListTypeAdapter
import com.valberex.mancityapp.android.modelapi.adapter.AdaLeagueTableTypeAdapter
import com.valberex.mancityapp.android.modelapi.adapter.AdaLiveAndUpcomingItemAdapter
import com.valberex.mancityapp.android.repository.service.McClient
import com.valberex.mancityapp.android.repository.service.McMatchDayClient
import com.valberex.mancityapp.android.repository.service.api.McAppConfigApi
import com.valberex.mancityapp.android.repository.service.api.McArticleApi
import com.valberex.mancityapp.android.repository.service.api.McAuthenticationApi
import com.valberex.mancityapp.android.repository.service.api.McCategoryApi
import com.valberex.mancityapp.android.repository.service.api.McFixturesApi
import com.valberex.mancityapp.android.repository.service.api.McHomeScreenApi
import com.valberex.mancityapp.android.repository.service.api.McLeagueTablesApi
import com.valberex.mancityapp.android.repository.service.api.McMatchDayApi
import com.valberex.mancityapp.android.repository.service.api.McPlayersApi
import com.valberex.mancityapp.android.repository.service.api.McProfileApi
import com.valberex.mancityapp.android.repository.service.api.McShopCentreApi
import com.valberex.mancityapp.android.repository.service.api.McUserFeatureSwitchesApi
import com.valberex.mancityapp.android.repository.service.cache.CachedRetrofitResponseListener
import com.valberex.mancityapp.android.repository.service.cache.GsonCacheableConverter
import com.valberex.mancityapp.android.repository.service.cache.McApiLRUCache
import com.valberex.mancityapp.android.repository.service.cache.McApiLRUCacheImpl
import com.valberex.mancityapp.android.repository.service.interceptor.AdaRequestInterceptor
import com.valberex.mancityapp.android.repository.service.interceptor.CacheInterceptor
import com.valberex.mancityapp.android.repository.service.interceptor.ErrorLoggerInterceptor
import com.valberex.mancityapp.android.repository.service.interceptor.MatchDayRequestInterceptor
import com.valberex.mancityapp.android.security.McApiProvider
import com.valberex.mancityapp.android.security.McCityzensProvider
import com.valberex.mancityapp.android.security.McMainProvider
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

val networkServiceModule = module {
    single { McClient() }
    single { McMatchDayClient() }

    // Singleton whose adaGateway and premiumBenefitsGateway supply the base URLs of the Ada and
    // premium benefits Retrofit instances below.
    single { McApiProvider() }

    // Declared as a factory, so every get returns a new builder. OkHttpClient.Builder is mutable,
    // so a shared builder would let the Ada interceptors leak into the MatchDay and Idm clients.
    // Each builder starts with ErrorLoggerInterceptor and 60-second connect, read and write
    // timeouts.
    factory(named("BaseOkHttp")) { OkHttpClient.Builder()
            .addInterceptor(ErrorLoggerInterceptor())
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
    }

    // OkHttp runs application interceptors in the order they were added: ErrorLoggerInterceptor,
    // then AdaRequestInterceptor, then CacheInterceptor.
    single(named("AuthAdaOkHttp")) {
        get<OkHttpClient.Builder>(named("BaseOkHttp"))
            .addInterceptor(AdaRequestInterceptor())
            .addInterceptor(CacheInterceptor())
            .build()
    }
    // Gets only the logger and MatchDayRequestInterceptor, with no cache interceptor.
    single(named("AuthMatchDayOkHttp")) {
        get<OkHttpClient.Builder>(named("BaseOkHttp"))
            .addInterceptor(MatchDayRequestInterceptor())
            .build()
    }
    // Keeps just the base logger and timeouts.
    single(named("IdmOkHttp")) {
        get<OkHttpClient.Builder>(named("BaseOkHttp")).build() }

    // McCityzensProvider is not defined in this module, so Koin must find it in another loaded
    // module, or this resolution fails the first time the Retrofit is requested. Retrofit also
    // rejects a base URL that does not end in a slash.
    single(named("IdmRetrofit")) {
        Retrofit.Builder()
            .baseUrl(get<McCityzensProvider>().getIdmLoginGateway())
            .client(get(qualifier = named("IdmOkHttp")))
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
    // Unlike the other Retrofit instances, this one uses GsonCacheableConverter around the shared
    // Gson. The two arguments of CachedRetrofitResponseListener are resolved by type from the Koin
    // graph.
    single(named("AdaRetrofit")) {
        Retrofit.Builder()
            .baseUrl(get<McApiProvider>().adaGateway)
            .client(get(qualifier = named("AuthAdaOkHttp")))
            .addConverterFactory(GsonCacheableConverter.create(get(), CachedRetrofitResponseListener(get(), get())))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    // McMainProvider, like McCityzensProvider, comes from outside this module.
    single(named("MatchDayRetrofit")) {
        Retrofit.Builder()
            .baseUrl(get<McMainProvider>().getMainEndpoint())
            .client(get(qualifier = named("AuthMatchDayOkHttp")))
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    // Builds its own client from a new base builder instead of a named single. Because the
    // definition is a single, that client is built only once. It carries only the logger and the
    // timeouts.
    single(named("PremiumBenefitsRetrofit")) {
        Retrofit.Builder()
            .baseUrl(get<McApiProvider>().premiumBenefitsGateway)
            .client(get<OkHttpClient.Builder>(named("BaseOkHttp")).build())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    // Service interfaces are bound by type without qualifiers, so each interface type may be
    // declared only once in the graph.
    single { get<Retrofit>(named("IdmRetrofit")).create(McAuthenticationApi::class.java) }
    single { get<Retrofit>(named("MatchDayRetrofit")).create(McMatchDayApi::class.java) }

    // All ten Ada interfaces share one Retrofit instance, and with it one client, one interceptor
    // chain and one caching converter.
    single { get<Retrofit>(named("AdaRetrofit")).create(McArticleApi::class.java) }
    single { get<Retrofit>(named("AdaRetrofit")).create(McCategoryApi::class.java) }
    single { get<Retrofit>(named("AdaRetrofit")).create(McLeagueTablesApi::class.java) }
    single { get<Retrofit>(named("AdaRetrofit")).create(McPlayersApi::class.java) }
    single { get<Retrofit>(named("AdaRetrofit")).create(McFixturesApi::class.java) }
    single { get<Retrofit>(named("AdaRetrofit")).create(McShopCentreApi::class.java) }
    single { get<Retrofit>(named("AdaRetrofit")).create(McHomeScreenApi::class.java) }
    single { get<Retrofit>(named("AdaRetrofit")).create(McAppConfigApi::class.java) }
    single { get<Retrofit>(named("AdaRetrofit")).create(McProfileApi::class.java) }
    single { get<Retrofit>(named("AdaRetrofit")).create(McUserFeatureSwitchesApi::class.java) }

    // Bound to the McApiLRUCache interface so that get<McApiLRUCache>() resolves to this single
    // implementation, shared app-wide.
    single<McApiLRUCache> { McApiLRUCacheImpl() }

    // This Gson is what each unqualified get() in the converter factories above receives. Each
    // registerTypeAdapter call replaces Gson's reflective parsing for exactly that class and not
    // for its subclasses.
    single { GsonBuilder()
        .registerTypeAdapter(AdaArticleList::class.java, AdaArticleListTypeAdapter())
        .registerTypeAdapter(AdaFixtureList::class.java, AdaFixtureListTypeAdapter())
        .registerTypeAdapter(AdaLeagueTable::class.java, AdaLeagueTableTypeAdapter())
        .registerTypeAdapter(AdaArticleType::class.java, AdaArticleTypeTypeAdapter())
        .registerTypeAdapter(AdaBodyControl::class.java, AdaArticleBodyControlTypeAdapter())
        .registerTypeAdapter(AdaArticleBody::class.java, AdaArticleBodyTypeAdapter())
        .registerTypeAdapter(AdaComponentType::class.java, AdaComponentTypeTypeAdapter())
        .registerTypeAdapter(AdaLiveAndUpcomingItem::class.java, AdaLiveAndUpcomingItemAdapter())
        .create()
    }
}
