package com.valberex.mancityapp.android.host

import io.ably.lib.types.ClientOptions
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The host's part for the app's Ably client (ClientOptions, a served library), as the native
 * stand-in's answers are for the other gateways: the client that the app makes with its own key
 * reaches the realtime service's stand-in on this machine, at the host:port that the "stub.realtime"
 * system property gives, without TLS.
 */
@Implements(ClientOptions::class)
class ShadowClientOptions {
    @RealObject private lateinit var options: ClientOptions

    @Implementation
    protected fun __constructor__(key: String) {
        Shadow.invokeConstructor(ClientOptions::class.java, options, ClassParameter.from(String::class.java, key))
        val address = System.getProperty("stub.realtime") ?: return
        options.realtimeHost = address.substringBefore(':')
        options.port = address.substringAfter(':').toInt()
        options.tls = false
    }
}
