/*
 * Base for providers whose values come from native functions, supplying the Base64-to-UTF-8
 * decoding and id-to-environment-name lookup that subclasses share.
 */
package com.valberex.mancityapp.android.security

import android.content.Context
import android.util.Base64
import com.getkeepsafe.relinker.ReLinker
import com.valberex.mancityapp.android.modelui.security.EnvironmentType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class McBaseProvider : KoinComponent {

    protected fun decodeBase64(encoded: String): String {
        val decodedBytes = Base64.decode(encoded, Base64.DEFAULT)
        return String(decodedBytes, Charsets.UTF_8)
    }

    protected fun getEnvironmentName(typeId: Int): String? =
        EnvironmentType.valueFrom(typeId)?.name

    val context: Context by inject()

    /**
     * Runs when any subclass is constructed, so Koin must already hold a Context.
     */
    init {
        ReLinker.loadLibrary(context, "CyraLinProvider")
    }
}
