/*
 * Hosts the settings screens in one fragment container. It starts with SettingsFragment and pushes
 * SettingsPermissionsFragment when the permissions preference is chosen, setting a matching title
 * in the view model. System back and the toolbar's up button both go through performBack, which
 * restores the settings title, then pops one screen or finishes and passes the destination to a
 * view model log method.
 */
package com.valberex.mancityapp.android.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.valberex.mancityapp.android.settings.databinding.ActivitySettingsBinding
import com.cyralin.base.analytics.AnalyticsActivity
import com.cyralin.ui.extensions.bindStatusBarInsetsHeight
import com.cyralin.ui.extensions.bindSystemBarsInsets
import com.cyralin.ui.util.finishWithTransition

class SettingsActivity :
    AnalyticsActivity(),
    PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    override val viewModel by viewModels<SettingsViewModel>()

    private lateinit var binding: ActivitySettingsBinding

    private fun registerBackCallback() {
        // Enabled from the start and tied to this activity's lifecycle, so each system back press
        // goes to performBack instead of the default handling.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    performBack { viewModel.logBackButtonEvent(destination = it) }
                }
            }
        )
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().run {
            setCustomAnimations(
                R.anim.fragment_enter,
                R.anim.fragment_exit,
                R.anim.fragment_pop_enter,
                R.anim.fragment_pop_exit
            )
            replace(R.id.fragment_container, fragment)
            // The root fragment is also added here, so it counts as a back stack entry.
            addToBackStack(null)
            commit()
        }
    }

    private fun performBack(logAction: (screenName: String?) -> Unit) {
        viewModel.setTitle(resources.getString(R.string.settings_title))
        // With root plus permissions there are 2 entries, so one is popped. With only the root
        // (1), popping would empty the container, so the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
            // The logger gets "settings" when the user stays in the activity and null when it is
            // closing.
            logAction("settings")
        } else {
            finishWithTransition()
            logAction(null)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
            it.setHomeAsUpIndicator(R.drawable.ic_home_as_up)
        }
        viewModel.setTitle(resources.getString(R.string.settings_title))
    }

    override fun onPreferenceStartFragment(caller: PreferenceFragmentCompat, pref: Preference): Boolean {
        if (pref.key == getString(R.string.pref_key_permissions)) {
            val fragment = SettingsPermissionsFragment()
            viewModel.setTitle(resources.getString(R.string.settings_permissions_title))
            showFragment(fragment)
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets content draw behind the system bars; the insets binding calls below deal with the
        // toolbar and fragment container.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding = DataBindingUtil.setContentView<ActivitySettingsBinding>(
            this,
            R.layout.activity_settings
        ).apply {
            setLifecycleOwner(this@SettingsActivity)
            viewModel = this@SettingsActivity.viewModel
            bindStatusBarInsetsHeight(toolbar)
            bindSystemBarsInsets(fragmentContainer)
        }

        setupToolbar()
        registerBackCallback()

        // After recreation the fragment manager restores its fragments and back stack itself, so
        // adding the root again would stack a duplicate.
        if (savedInstanceState == null) {
            showFragment(SettingsFragment())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up is logged with a different method than system back, and the item is still passed
            // to the superclass.
            performBack(viewModel::logNavigationBackEvent)
        }
        return super.onOptionsItemSelected(item)
    }
}
