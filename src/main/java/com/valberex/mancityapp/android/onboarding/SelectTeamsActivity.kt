/*
 * Shows the team selection screen bound to SelectTeamsViewModel, with close and confirm buttons.
 * Each button records a click through the view model, marks the select-teams screen as no longer
 * shown and closes the activity. Only confirm can set result code 2, and only when the view model
 * reports that the selection changed. Notch padding is applied to the root view during setup.
 */
package com.valberex.mancityapp.android.onboarding

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.valberex.mancityapp.android.commonui.screen.base.BaseActivity
import com.valberex.mancityapp.android.commonui.screen.base.Screen
import com.valberex.mancityapp.android.commonui.screen.base.ScreenType
import com.valberex.mancityapp.android.commonui.util.ActivityTransitions
import com.valberex.mancityapp.android.commonui.util.InsetUtils
import com.valberex.mancityapp.android.onboarding.databinding.ComponentSelectTeamsBinding as SelectTeamsBinding
import com.valberex.mancityapp.android.onboarding.viewmodel.SelectTeamsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Activity for selecting teams.
 */
@Screen(contentType = ScreenType.HOME, name = "home_teams")
class SelectTeamsActivity : BaseActivity() {
    override val viewModel: SelectTeamsViewModel by viewModel()
    private lateinit var binding: SelectTeamsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be created first, because both button setups call methods on it.
        setupBinding()
        setupConfirmButton()
        setupCloseButton()
    }

    private fun setupCloseButton() {
        binding.setOnCloseClick { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        // The close button is tracked with the fixed label "close" rather than its text.
        viewModel.trackButtonClick("close", "home")
        viewModel.setSelectTeamsShown(false)
        ActivityTransitions.closeActivity(this)
    }

    private fun setupConfirmButton() {
        binding.setOnConfirmClick { onConfirmClicked(it) }
    }

    private fun onConfirmClicked(view: View) {
        if (viewModel.hasSelectionChanged()) {
            // If the selection did not change, no result is set here.
            setResult(2)
        }
        // The tracked label is the clicked view's displayed text, so the view must be a TextView
        // or the cast throws.
        viewModel.trackButtonClick((view as TextView).text.toString(), "home")
        viewModel.setSelectTeamsShown(false)
        ActivityTransitions.closeActivity(this)
    }

    private fun setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.component_select_teams)
        binding.setViewModel(viewModel)
        InsetUtils.applyNotchPadding(binding.rootView, binding.onboardingNotchSpace)
    }

}
