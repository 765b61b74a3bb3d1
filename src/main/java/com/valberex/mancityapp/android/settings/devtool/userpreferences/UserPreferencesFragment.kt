/*
 * Shows a read-only developer screen that lists stored user preference values as label and value
 * rows. When the binding is created, it pads the toolbar for the status bar and wires back
 * navigation. It then builds a map from localized labels to the current values of the injected
 * McUserPreferences and passes it to a new list adapter. The map is submitted once per binding,
 * and nothing in this class submits it again.
 */
package com.valberex.mancityapp.android.settings.devtool.userpreferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.valberex.mancityapp.android.preference.McUserPreferences
import com.valberex.mancityapp.android.settings.R as AppResourceIds
import com.valberex.mancityapp.android.settings.SettingsViewModel
import com.valberex.mancityapp.android.settings.databinding.FragmentUserPreferencesBinding
import com.cyralin.base.binding.CityBindingFragment
import com.cyralin.ui.extensions.bindStatusBarInsetsHeight
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class UserPreferencesFragment : CityBindingFragment<FragmentUserPreferencesBinding>(), KoinComponent {

    /**
     * Shares the SettingsViewModel scoped to the host activity, so it is the same instance other
     * settings screens in that activity use.
     */
    override val viewModel by activityViewModels<SettingsViewModel>()

    /**
     * Koin resolves this lazily on first access, which happens in buildDisplayMap.
     */
    private val userPreferencesLazy by inject<McUserPreferences>()

    private val userPreferences
        get() = userPreferencesLazy

    /**
     * Null strings become "" so every label still gets a row, and booleans render as "true" or
     * "false". HashMap keeps no insertion order, so rows may appear in any order. Two labels that
     * resolve to the same text would overwrite each other.
     */
    private fun buildDisplayMap(): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            put(getString(AppResourceIds.string.braze_user_profile_id), userPreferences.brazeUserProfileId.orEmpty())
            put(getString(AppResourceIds.string.user_profile_id), userPreferences.userProfile?.id.orEmpty())
            put(getString(AppResourceIds.string.wonderpush_user_device_id), userPreferences.wonderpushUserDeviceId.orEmpty())
            put(getString(AppResourceIds.string.active_subscription_id), userPreferences.activeSubscriptionId.orEmpty())
            put(getString(AppResourceIds.string.is_premium_user), userPreferences.isPremiumUser.toString())
            put(getString(AppResourceIds.string.user_logged_in), userPreferences.userLoggedIn.toString())
        }
    }

    private fun setupToolbar() {
        // If the binding is null here, no listener is attached.
        binding?.toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onBindingCreated(binding: FragmentUserPreferencesBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        bindStatusBarInsetsHeight(binding.toolbar)
        setupToolbar()
        // A fresh adapter is created every time the binding is created, so the list never outlives
        // its view.
        val adapter = UserPreferencesListAdapter(layoutInflater)
        binding.recyclerView.adapter = adapter
        adapter.submitMap(buildDisplayMap())
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUserPreferencesBinding {
        return FragmentUserPreferencesBinding.inflate(inflater, container, false)
    }

    companion object {

        fun create(): UserPreferencesFragment {
            return UserPreferencesFragment()
        }
    }
}
