/*
 * Walks Settings, its permissions page, the developer tools and the forced-update dialog through
 * Host. Outcomes are read where they leave the screen: the next intent the application started,
 * values saved in the preference objects held by Koin, and the requests and hosts the StubServer
 * logged. openSettings comes before openDevTools, and opened() consumes one intent per call, so
 * the checks must follow the presses one to one.
 */
package com.valberex.mancityapp.android.host

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.valberex.mancityapp.android.R
import com.valberex.mancityapp.android.modelui.security.EnvironmentType
import com.valberex.mancityapp.android.preference.McDevToolsPreferences
import com.valberex.mancityapp.android.preference.McLocationPermissionPreferences
import com.valberex.mancityapp.android.preference.McPreferences
import com.valberex.mancityapp.android.update.UpdateDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Settings with its permissions page, the developer tools with the user preferences and ads debug screens, and the update dialog. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : StubServerTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    private val host = Host(out = { shown += it }, screenshots = false)

    private fun openSettings() = host.open(Intent("cyralin.intent.action.view.SettingsActivity").setPackage(app.packageName))

    /**
     * Dev tools sits below the fold of Settings, so it is scrolled to before the tap; Settings
     * must be the current screen.
     */
    private fun openDevTools(): Activity {
        host.scrollTo(app.getString(R.string.dev_tools_title))
        return host.tap(app.getString(R.string.dev_tools_title))
    }

    /**
     * Robolectric returns null once no started intent is left, so the reads on its result fail if
     * a press started nothing.
     */
    private fun opened() = shadowOf(app).nextStartedActivity

    @Test
    fun settingsEntriesOpenTheirPagesAndShowTheVersion() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true)
        openSettings()
        // Each title's press must start an intent whose data equals the paired URL resource; six
        // pairs take six intents off the queue in order.
        mapOf(
            R.string.pref_title_privacy_policy to R.string.url_privacy_policy, R.string.pref_title_terms to R.string.url_terms,
            R.string.pref_title_faq to R.string.url_faq, R.string.pref_title_contact to R.string.url_contact,
            R.string.pref_title_accessibility to R.string.url_accessibility, R.string.pref_title_subscription to R.string.url_subscriptions,
        ).forEach { (title, url) ->
            host.press(app.getString(title))
            assertEquals(app.getString(url), opened().dataString)
        }
        host.press(app.getString(R.string.pref_title_licences))
        assertEquals(OssLicensesMenuActivity::class.java.name, opened().component!!.className)
        // The version text lies below the fold, so it is scrolled to before the screen's text is
        // taken.
        host.scrollTo("3.5.0.399")
        assertTrue(host.show("Settings").contains("3.5.0.399"))
        host.press(app.getString(R.string.settings_permissions_title))
        val permissions = host.show("Permissions")
        assertTrue(permissions.contains(app.getString(R.string.pref_title_notifications)))
        assertTrue(permissions.contains(app.getString(R.string.pref_title_location)))
    }

    @Test
    fun notificationSwitchAsksForThePermissionAndTurnsPushOn() {
        openSettings()
        host.press(app.getString(R.string.settings_permissions_title))
        host.press(app.getString(R.string.pref_title_notifications))
        host.answerPermission(allow = true)
        assertTrue(GlobalContext.get().get<McPreferences>().notificationEnableStatus)
    }

    @Test
    fun locationSwitchAsksForCoarseFineThenBackgroundLocationAndTurnsLocationOn() {
        openSettings()
        host.press(app.getString(R.string.settings_permissions_title))
        host.press(app.getString(R.string.pref_title_location))
        // Three rounds, each reading the latest request's permissions on the current activity and
        // then allowing them; flatMap keeps the order, so the expected list of coarse, fine, then
        // background means one permission per round.
        val asked = (1..3).flatMap {
            shadowOf(host.current).lastRequestedPermission.requestedPermissions.toList().also { host.answerPermission(allow = true) }
        }
        val texts = host.show("Permissions").toString()
        assertEquals(texts, listOf(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION), asked)
        assertTrue(texts, GlobalContext.get().get<McLocationPermissionPreferences>().userLocationPermissionsGranted)
        assertTrue(texts, host.latestDialog() == null)
    }

    @Test
    fun signedInSettingsShowTheProfileAndAccountEntries() {
        // Signs in first; Settings is then reached by tapping the item with the settings content
        // description, not through the named intent.
        host.signedIn()
        host.tap(app.getString(R.string.settings_content_description))
        val settings = host.show("Settings")
        assertTrue(settings.toString(), settings.contains(app.getString(R.string.pref_title_profile)) && settings.contains("Alex Morgan"))
        host.press(app.getString(R.string.pref_title_account))
        assertEquals(app.getString(R.string.url_account), opened().dataString)
    }

    @Test
    fun deniedLocationLeavesTheSwitchOffAndSaysHowToTurnItOn() {
        openSettings()
        host.press(app.getString(R.string.settings_permissions_title))
        host.press(app.getString(R.string.pref_title_location))
        host.answerPermission(allow = false)
        assertTrue(host.show("Permissions").contains(app.getString(R.string.location_enable_message)))
        assertFalse(GlobalContext.get().get<McLocationPermissionPreferences>().userLocationPermissionsGranted)
    }

    @Test
    fun devToolsChoicesGoToTheNextRequest() {
        openSettings()
        assertEquals("DevToolsActivity", openDevTools().javaClass.simpleName)
        // The gateway is chosen by the enum constant's name, while the saved preference is checked
        // against its id.
        host.select(app.getString(R.string.dev_tools_ada_gateway), EnvironmentType.HEROKU_MOCKER.name)
        host.select(app.getString(R.string.dev_tools_content_language), "es")
        host.press(app.getString(R.string.dev_tools_city_plus_logs))
        val preferences = GlobalContext.get().get<McDevToolsPreferences>()
        assertEquals(EnvironmentType.HEROKU_MOCKER.id, preferences.getAdaGateway())
        assertTrue(preferences.getCityPlusLogsEnabled())
        // Requests logged before the Buy tab starts are counted, so the promo request must sit at
        // or after this index; indexOf gives -1 when it is missing, which fails the check.
        val before = server.requests().size
        host.start("Buy")
        // The lang=es suffix comes from the content-language choice above; hosts() is indexed in
        // step with requests(), so the same index gives the host that request went to.
        val promos = server.requests().indexOf("/meta/static?data=imagelinks&lang=es")
        assertTrue(server.requests().toString(), promos >= before)
        assertTrue(server.hosts()[promos], server.hosts()[promos].startsWith("localhost:"))
    }

    @Test
    fun customImageWidthChoicesExcludeEachOther() {
        openSettings()
        openDevTools()
        // Presses the pixel option first, then the other; the assertions expect the later choice
        // to have cleared the earlier one.
        host.press(app.getString(R.string.dev_tools_custom_image_width_px))
        host.press(app.getString(R.string.dev_tools_custom_image_width))
        val preferences = GlobalContext.get().get<McDevToolsPreferences>()
        assertTrue(preferences.getCustomImageWidthEnabled())
        assertFalse(preferences.getCustomImageWidthScreenSizePxEnabled())
    }

    @Test
    fun userPreferencesListShowsTheStoredValues() {
        openSettings()
        openDevTools()
        host.press(app.getString(R.string.dev_tools_user_preferences))
        val texts = host.show("UserPreferences")
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.user_logged_in)))
        assertTrue(texts.contains("false"))
    }

    @Test
    fun adsDebugScreenShowsTheNoFillOutcome() {
        openSettings()
        openDevTools()
        assertEquals("GoogleAdsDebugActivity", host.tap(app.getString(R.string.dev_tools_google_ads_debug)).javaClass.simpleName)
        assertTrue(ShadowToast.getTextOfLatestToast().contains(app.getString(R.string.getting_ad_no_fill_error)))
        assertTrue(shown.last(), shown.last().contains("No ad loaded"))
    }

    @Test
    fun updateButtonOpensTheStorePage() {
        serveChanged("config/cityapp/android.json") {
            it.replace(Regex("\"minimumVersion\"\\s*:\\s*\"[^\"]*\""), "\"minimumVersion\": \"99.0\"")
        }
        host.onboarded()
        val main = host.start() as FragmentActivity
        assertTrue(main.supportFragmentManager.findFragmentByTag(UpdateDialogFragment.tag) != null)
        host.press(app.getString(R.string.force_update_button))
        assertEquals("market://details?id=com.cyralin", opened().dataString)
    }
}
