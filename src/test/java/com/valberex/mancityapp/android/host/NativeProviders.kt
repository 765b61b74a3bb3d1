/*
 * Routes every native getter of the Mc*Provider classes to a properties resource instead of a
 * loaded library. ShadowReLinker turns the library load into a no-op, and each shadow getter calls
 * NativeProviders.answer with its own method name as the key. The properties resource is read
 * once, when NativeProviders is first used, and all shadows share that one table. The version
 * arguments the real getters take are ignored, so every version gets the same answer.
 */
package com.valberex.mancityapp.android.host

import android.content.Context
import android.util.Base64
import com.getkeepsafe.relinker.ReLinker
import com.valberex.mancityapp.android.security.McApiProvider
import com.valberex.mancityapp.android.security.McCityzensProvider
import com.valberex.mancityapp.android.security.McGalroTroSecretsProvider
import com.valberex.mancityapp.android.security.McMainProvider
import com.valberex.mancityapp.android.security.McMediaProvider
import com.valberex.mancityapp.android.security.McMessagingProvider
import com.valberex.mancityapp.android.security.McOneTrustSecretProvider
import com.valberex.mancityapp.android.security.McPushServiceProvider
import java.util.Properties
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's stand-in for the native library "CyraLinProvider" that the Mc*Provider classes load:
 * each native getter answers with the Base64 of the value that native-providers.properties gives
 * it, with {server} replaced by the URL of the stub server ("stub.server" system property) and
 * {secureServer} by its https URL ("stub.secure.server").
 */
object NativeProviders {
    /**
     * A missing resource fails at the `!!` inside object initialisation, so the first getter call
     * throws and later uses of NativeProviders fail as well.
     */
    private val settings = Properties().apply {
        NativeProviders::class.java.getResourceAsStream("/native-providers.properties")!!.use { load(it) }
    }

    fun answer(getter: String): String {
        // An unset system property defaults to "", so its placeholder is removed rather than left
        // in the value.
        val value = settings.getProperty(getter)!!.replace("{server}", System.getProperty("stub.server", ""))
            .replace("{secureServer}", System.getProperty("stub.secure.server", ""))
        // NO_WRAP leaves out the line breaks and trailing newline that Base64.DEFAULT adds, so a
        // long value encodes as a single line.
        return Base64.encodeToString(value.toByteArray(), Base64.NO_WRAP)
    }
}

@Implements(ReLinker::class)
class ShadowReLinker {
    companion object {
        /** The getters are answered by the shadows below, so there is no library to load. */
        @JvmStatic @Implementation
        fun loadLibrary(context: Context, library: String) = Unit
    }
}

@Implements(McApiProvider::class)
class ShadowApi {
    @Implementation protected fun getADASecureGateway(version: String) = NativeProviders.answer("getADASecureGateway")
    @Implementation protected fun getADASecureKey(version: String) = NativeProviders.answer("getADASecureKey")
    @Implementation protected fun getADASecureSubscriptionsEndpointKey(version: String) = NativeProviders.answer("getADASecureSubscriptionsEndpointKey")
    @Implementation protected fun getMatchDaySecureImageGateway(version: String) = NativeProviders.answer("getMatchDaySecureImageGateway")
    @Implementation protected fun getPremiumBenefitsSecureGateway(version: String) = NativeProviders.answer("getPremiumBenefitsSecureGateway")
    /**
     * The getters without a version parameter use the same lookup; only the method name selects
     * the value.
     */
    @Implementation protected fun getOCPSecureHeaderName() = NativeProviders.answer("getOCPSecureHeaderName")
    @Implementation protected fun getShopWebViewSecureGateway(version: String) = NativeProviders.answer("getShopWebViewSecureGateway")
    @Implementation protected fun getNewApiMockerSecureKey() = NativeProviders.answer("getNewApiMockerSecureKey")
    @Implementation protected fun getApiMockerSecureKey() = NativeProviders.answer("getApiMockerSecureKey")
    @Implementation protected fun getNewApiMockerSecureGateway() = NativeProviders.answer("getNewApiMockerSecureGateway")
    @Implementation protected fun getApiMockerSecureGateway() = NativeProviders.answer("getApiMockerSecureGateway")
    @Implementation protected fun getApiVersionSecureHeaderName() = NativeProviders.answer("getApiVersionSecureHeaderName")
    @Implementation protected fun getSubscriptionsGateway(version: String) = NativeProviders.answer("getSubscriptionsGateway")
    @Implementation protected fun getMockerAuthorizeSecureHeaderName() = NativeProviders.answer("getMockerAuthorizeSecureHeaderName")
    @Implementation protected fun getNewMockerAuthorizeSecureHeaderName() = NativeProviders.answer("getNewMockerAuthorizeSecureHeaderName")
}

/**
 * The same pattern as ShadowApi: one answer per getter name.
 */
@Implements(McCityzensProvider::class)
class ShadowCityzens {
    @Implementation protected fun getCityzensSecureSecretCode() = NativeProviders.answer("getCityzensSecureSecretCode")
    @Implementation protected fun getCityzensSecureGateway(version: String) = NativeProviders.answer("getCityzensSecureGateway")
    @Implementation protected fun getIDMSecureClientId() = NativeProviders.answer("getIDMSecureClientId")
    @Implementation protected fun getIDMLoginSecureGateway(version: String) = NativeProviders.answer("getIDMLoginSecureGateway")
}

/**
 * These getters take buildVersion rather than version, and that value is also ignored.
 */
@Implements(McGalroTroSecretsProvider::class)
class ShadowGalroTro {
    @Implementation protected fun getGalroTroApiUrl(buildVersion: String) = NativeProviders.answer("getGalroTroApiUrl")
    @Implementation protected fun getGalroTroClientKey(buildVersion: String) = NativeProviders.answer("getGalroTroClientKey")
    @Implementation protected fun getGalroTroClientSecret(buildVersion: String) = NativeProviders.answer("getGalroTroClientSecret")
    @Implementation protected fun getGalroTroSROUrl(buildVersion: String) = NativeProviders.answer("getGalroTroSROUrl")
    @Implementation protected fun getGalroTroTenantId(buildVersion: String) = NativeProviders.answer("getGalroTroTenantId")
    @Implementation protected fun getGalroTroWebApp(buildVersion: String) = NativeProviders.answer("getGalroTroWebApp")
}

@Implements(McMainProvider::class)
class ShadowMain {
    @Implementation protected fun getMainUrl(version: String) = NativeProviders.answer("getMainUrl")
}

/**
 * These three getters take no arguments, so their answers depend only on the properties file and
 * the stub server URLs.
 */
@Implements(McMediaProvider::class)
class ShadowMedia {
    @Implementation protected fun getBrightcoveAccountIdSecret() = NativeProviders.answer("getBrightcoveAccountIdSecret")
    @Implementation protected fun getBrightcovePolicyKeySecret() = NativeProviders.answer("getBrightcovePolicyKeySecret")
    @Implementation protected fun getBrightcoveBaseUrlSecret() = NativeProviders.answer("getBrightcoveBaseUrlSecret")
}

/**
 * Both messaging getters read their values from the same table, keyed by their own names.
 */
@Implements(McMessagingProvider::class)
class ShadowMessaging {
    @Implementation protected fun getAblySecretKey(version: String) = NativeProviders.answer("getAblySecretKey")
    @Implementation protected fun getAblySecretChannelName(version: String) = NativeProviders.answer("getAblySecretChannelName")
}

@Implements(McOneTrustSecretProvider::class)
class ShadowOneTrust {
    @Implementation protected fun getOneTrustDomain(buildVersion: String) = NativeProviders.answer("getOneTrustDomain")
    @Implementation protected fun getOneTrustId(buildVersion: String) = NativeProviders.answer("getOneTrustId")
}

/**
 * A single getter, answered from the table like the others.
 */
@Implements(McPushServiceProvider::class)
class ShadowPushService {
    @Implementation protected fun getBrazeSecureApiKey(buildVersion: String) = NativeProviders.answer("getBrazeSecureApiKey")
}
