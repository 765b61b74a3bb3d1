/*
 * Builds the settings screen from an XML preference resource and turns taps on its entries into
 * navigation, external links or a finish of the host activity. On creation it hides or fills the
 * profile and account entries depending on login state and writes the version summary. Each
 * handled tap is reported through the activity-scoped SettingsViewModel before acting. The
 * key-to-URL table is built lazily, on the first tap that reaches it, while the fragment is
 * attached. Screen title and section come from the ScreenName annotation once the view exists, and
 * a page view is tracked on every resume.
 */
package com.valberex.mancityapp.android.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.valberex.mancityapp.android.preference.McUserPreferences
import com.valberex.mancityapp.android.settings.R as AppResourceIds
import com.valberex.mancityapp.android.settings.devtool.DevToolsActivity
import com.cyralin.base.analytics.ScreenContentType
import com.cyralin.base.analytics.ScreenName
import com.cyralin.ui.util.Internals
import com.cyralin.ui.util.finishWithTransition
import com.cyralin.ui.util.isResumed
import com.cyralin.ui.util.applySlideTransition
import com.cyralin.ui.util.openUrl
import org.koin.android.ext.android.inject

@ScreenName(
    pageTitle = "settings",
    contentType = ScreenContentType.SETTINGS
)
class SettingsFragment : PreferenceFragmentCompat() {

    /**
     * Scoped to the host activity, so this fragment shares its view model instance with the
     * activity and any other fragment that asks for it there.
     */
    private val viewModel by activityViewModels<SettingsViewModel>()
    /**
     * Lazy because getString needs an attached context; the map is built on first access, not at
     * construction.
     */
    private val linkMap by lazy { buildLinkMap() }
    private val userPreferences: McUserPreferences by inject()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(AppResourceIds.xml.settings_preferences, rootKey)

        updateProfilePreference()
        showVersion()
    }

    /**
     * Logged-out users lose both the profile and account entries; logged-in users get the profile
     * name as summary, or an empty summary when no profile is stored.
     */
    private fun updateProfilePreference() {
        if (!userPreferences.userLoggedIn) {
            findPreference<Preference>(getString(AppResourceIds.string.pref_key_profile))?.isVisible = false
            findPreference<Preference>(getString(AppResourceIds.string.pref_key_account))?.isVisible = false
        } else {
            findPreference<Preference>(getString(AppResourceIds.string.pref_key_profile))?.let { preference ->
                preference.summary = userPreferences.userProfile?.name ?: ""
            }
        }
    }

    /**
     * Branches are tested in order, so the explicit keys win over linkMap; for example the account
     * key is handled only by the linkMap branch. Returns true for any matched key and false
     * otherwise, leaving unknown keys to the caller.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        var handled = true
        when {
            // Casts the host to SettingsActivity, so this branch throws if the fragment is hosted
            // by any other activity.
            preference.key == getString(AppResourceIds.string.pref_key_permissions) -> {
                viewModel.trackButton(getString(AppResourceIds.string.pref_key_permissions), getString(AppResourceIds.string.pref_key_permissions))
                (activity as SettingsActivity).onPreferenceStartFragment(this, preference)
            }
            preference.key == getString(AppResourceIds.string.pref_key_profile) -> {
                viewModel.trackLink(getString(AppResourceIds.string.pref_key_profile), "home")
                finishWithResult()
            }
            preference.key == getString(AppResourceIds.string.pref_key_licences) -> {
                viewModel.trackLink(getString(AppResourceIds.string.pref_key_licences), "home")
                startActivity(Intent(requireActivity(), OssLicensesMenuActivity::class.java))
            }
            preference.key == getString(AppResourceIds.string.pref_key_dev_tools) -> {
                activity?.let {
                    // Skips the launch entirely when the activity is not resumed, so a tap during
                    // a transition does nothing.
                    if (it.isResumed()) {
                        Internals.startActivity(it, DevToolsActivity::class.java)
                        it.applySlideTransition()
                    }
                }
            }
            preference.key == getString(AppResourceIds.string.pref_key_subscription) -> {
                val intent = Intent(Intent.ACTION_VIEW)
                // With an active subscription id the URL is url_manage_subscription formatted with
                // that id and this app's package name; with no id it falls back to the general
                // url_subscriptions page.
                val url = userPreferences.activeSubscriptionId?.let {
                    getString(
                        AppResourceIds.string.url_manage_subscription,
                        it,
                        context?.applicationContext?.packageName
                    ) ?: getString(AppResourceIds.string.url_subscriptions)
                } ?: getString(AppResourceIds.string.url_subscriptions)

                intent.data = Uri.parse(url)

                // The tracked value is the final URL, not the preference key.
                viewModel.trackButton(getString(AppResourceIds.string.pref_key_subscription), url)
                startActivity(intent)
            }
            // Covers privacy policy, terms, FAQ, contact, accessibility and account, each opening
            // its mapped URL.
            linkMap.containsKey(preference.key) -> {
                viewModel.trackButton(preference.key, linkMap.getValue(preference.key))
                activity?.openUrl(linkMap.getValue(preference.key))
            }
            else -> handled = false
        }
        return handled
    }

    /**
     * Returns the activity it finished, or null when the fragment is detached and nothing happens.
     */
    private fun finishWithResult(): FragmentActivity? {
        return activity?.apply {
            // Result code handed back to the activity that opened the settings
            setResult(6663)
            finishWithTransition()
        }
    }

    private fun buildLinkMap() = mapOf(
        getString(AppResourceIds.string.pref_key_privacy_policy) to getString(AppResourceIds.string.url_privacy_policy),
        getString(AppResourceIds.string.pref_key_terms) to getString(AppResourceIds.string.url_terms),
        getString(AppResourceIds.string.pref_key_faq) to getString(AppResourceIds.string.url_faq),
        getString(AppResourceIds.string.pref_key_contact) to getString(AppResourceIds.string.url_contact),
        getString(AppResourceIds.string.pref_key_accessibility) to getString(AppResourceIds.string.url_accessibility),
        getString(AppResourceIds.string.pref_key_account) to getString(AppResourceIds.string.url_account)
    )

    override fun onResume() {
        super.onResume()
        viewModel.trackPageView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pair's first value is used as the title and the second as the section.
        ScreenName.getScreenInfo(this).let {
            viewModel.setScreenTitle(it.first)
            viewModel.setScreenSection(it.second)
        }

        // Passing null removes the dividers between preference rows.
        setDivider(null)
    }

    private fun showVersion() {
        val version = "3.5.0.399"
        findPreference<Preference>(getString(AppResourceIds.string.pref_key_version))?.summary = version
    }
}
