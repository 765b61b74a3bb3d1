/*
 * Registers Koin factories that build a CityCookieManager around the platform cookie manager from
 * SafeCookieManagerProvider, and a CityWebViewViewModel wired to the session manager and that
 * cookie manager.
 */
package com.cyralin.webview.di

import com.cyralin.cityzens.common.session.CitySessionManager
import com.cyralin.system.cookie.SafeCookieManagerProvider
import com.cyralin.webview.screen.CityWebViewViewModel
import com.cyralin.webview.service.cookie.CityCookieManager
import com.cyralin.webview.service.cookie.CityCookieManagerImpl
import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module =
    module {
        // These are factories, not singles, so each lookup creates a new instance.
        factory<CityCookieManager> {
            CityCookieManagerImpl(get<SafeCookieManagerProvider>().getCookieManager())
        }
        factory<CityWebViewViewModel> {
            CityWebViewViewModel(
                sessionManager = get<CitySessionManager>(),
                cookieManager = get<CityCookieManager>()
            )
        }
    }
