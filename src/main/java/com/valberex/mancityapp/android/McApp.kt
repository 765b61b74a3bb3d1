/*
 * Sets up the application process: construction attaches an error log adapter, then onCreate
 * starts Koin and runs a fixed sequence of setup steps. The injected collaborators are lazy Koin
 * delegates, so every step that touches them must run after startKoin. Stored notification and
 * login preferences decide whether push notifications are subscribed and whether the session is
 * refreshed. Analytics page state is reset on each launch. Preference migrations run before a
 * change listener is registered, and a process-wide lifecycle observer receives the analytics,
 * notification and location permission preferences.
 */
package com.valberex.mancityapp.android

import android.app.Application
import android.content.SharedPreferences

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.PreferenceManager

import com.valberex.mancityapp.android.analytics.BrazeHelper
import com.valberex.mancityapp.android.braze.BrazeConfigurationManager
import com.valberex.mancityapp.android.bus.McSharedPrefChangeListener
import com.valberex.mancityapp.android.di.startKoin
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.cityzens.TokenInfo
import com.valberex.mancityapp.android.preference.GA360Preferences
import com.valberex.mancityapp.android.preference.McLocationPermissionPreferences
import com.valberex.mancityapp.android.preference.McPreferences
import com.valberex.mancityapp.android.preference.McUserPreferences
import com.valberex.mancityapp.android.preference.migration.McPreferenceMigration
import com.valberex.mancityapp.android.repository.service.util.installRxErrorHandler
import com.cyralin.cityzens.common.ICityzensAuthorizationManagerCallback
import com.cyralin.cityzens.common.authorization.CityzensAuthorizationManager
import com.wonderpush.sdk.WonderPush

import org.koin.android.ext.android.inject

/**
 * Android application class.
 */
class McApp : Application() {

    /**
     * Each dependency is resolved lazily from Koin on first access, which only works once
     * startKoin in onCreate has run.
     */
    private val mcPreferences: McPreferences by inject()
    private val mcUserPreferences: McUserPreferences by inject()
    private val ga360Preferences: GA360Preferences by inject()
    private val brazeHelper: BrazeHelper by inject()
    private val brazeConfigurationManager: BrazeConfigurationManager by inject()
    private val locationPermissionPreferences: McLocationPermissionPreferences by inject()
    private val cityzensAuthorizationManager: CityzensAuthorizationManager by inject()

    /**
     * Kept in a field because SharedPreferences holds its change listeners weakly; assigned in
     * migratePreferences.
     */
    private lateinit var preferenceChangeListener:
        SharedPreferences.OnSharedPreferenceChangeListener

    init {
        // Runs at construction, before onCreate, so the error log adapter is in place ahead of
        // every setup step.
        McLog.addErrorLogAdapter()
    }

    override fun onCreate() {
        super.onCreate()
        // Must come first, because the lazy injected fields used by the later steps cannot resolve
        // without a started Koin context.
        startKoin()

        applyNightMode()
        initAnalytics()
        initWonderPush()
        initBraze()
        ensureUserTokensAreValid()
        migratePreferences()
        registerLifecycleCallbacks()
        installRxErrorHandler()
        val libInit = LibInit()
        libInit.initSecondary()
        libInit.initPrimary()
    }

    private fun initAnalytics() {
        ga360Preferences.run {
            // Clears the previous session and blanks the current and previous page names, so
            // tracking starts fresh for each process.
            clearSession()
            setCurrentPage("")
            setPreviousPage("")
        }
    }

    private fun applyNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    private fun ensureUserTokensAreValid() {
        // Only a logged-in user gets a session refresh, and both callbacks only log the outcome
        // and take no further action here.
        if (mcUserPreferences.userLoggedIn) {
            cityzensAuthorizationManager.refreshSession(object : ICityzensAuthorizationManagerCallback {
                override fun onTokenRefreshError(tokenRefreshException: Throwable) {
                    McLog.logError(message = "Failed to refresh user tokens")
                }

                override fun onTokenReceived(tokenInfo: TokenInfo) {
                    McLog.logDebug(message = "User tokens refreshed")
                }
            })
        }
    }

    private fun initBraze() {
        // Braze is configured with the same notification flag that gates WonderPush, and its user
        // is then synced using the application context.
        brazeConfigurationManager.configure(mcPreferences.notificationEnableStatus)
        brazeHelper.run {
            setLogEnabled(false)
            registerActivityLifecycleCallbacks(brazeHelper.getLifecycleCallbacks())
            syncBrazeUser(this@McApp)
        }
    }

    private fun initWonderPush() {
        // The subscription is reapplied from the stored preference on every launch: it subscribes
        // when the flag is enabled and unsubscribes otherwise.
        if (mcPreferences.notificationEnableStatus) {
            WonderPush.subscribeToNotifications()
            if (BuildConfig.DEBUG) {
                WonderPush.setLogging(true)
                // Debug builds also enable SDK logging and copy the device ID into user
                // preferences.
                mcUserPreferences.wonderpushUserDeviceId = WonderPush.getDeviceId()
            }
            McLog.logDebug("Notifications enabled. WonderPush notifications initialized. " +
                "deviceID = ${WonderPush.getDeviceId()}")
        } else {
            WonderPush.unsubscribeFromNotifications()
            McLog.logDebug("Notifications disabled. Skipping WonderPush notification initialization")
        }
    }

    private fun registerLifecycleCallbacks() {
        // ProcessLifecycleOwner reports process-wide foreground and background transitions to the
        // observer, not per-activity ones.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
                AppLifecycleCallbackListener(
                        this,
                        ga360Preferences,
                        mcPreferences,
                        locationPermissionPreferences
                ))
    }

    private fun migratePreferences() {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Migrations run before the listener is registered below, so values rewritten from version
        // 1 to version 2 do not reach McSharedPrefChangeListener.
        McPreferenceMigration(sharedPreferences)
                .addMigration(McPreferenceMigration.migrationV1ToV2)
                .runMigrations()
        preferenceChangeListener = McSharedPrefChangeListener()
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }
}
