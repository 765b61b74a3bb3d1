/*
 * Gives developers one screen for reading and changing the debug settings held in
 * McDevToolsPreferences. onCreate inflates a data-bound layout tied to SettingsViewModel, then
 * runs each setUp method in turn. Every spinner and switch is first set from the stored
 * preference, and only then gets a listener that writes each later user change straight back to
 * the store. The options menu can wipe the store and leave the screen, and two buttons open the
 * ads debug screen or a user-preferences fragment.
 */
package com.valberex.mancityapp.android.settings.devtool

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.WindowCompat
import com.valberex.mancityapp.android.ads.devtool.GoogleAdsDebugActivity
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.security.EnvironmentType
import com.valberex.mancityapp.android.preference.McDevToolsPreferences
import com.valberex.mancityapp.android.settings.R
import com.valberex.mancityapp.android.settings.SettingsViewModel
import com.valberex.mancityapp.android.settings.databinding.ActivityDevToolsBinding
import com.valberex.mancityapp.android.settings.devtool.userpreferences.UserPreferencesFragment
import com.cyralin.ui.extensions.bindStatusBarInsetsHeight
import com.cyralin.ui.extensions.bindSystemBarsInsets
import com.cyralin.ui.util.Internals
import org.koin.android.ext.android.inject
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Keeps no setting of its own: every widget reads from and writes to the injected preferences
 * store, and nothing is saved in savedInstanceState.
 */
class DevToolsActivity : AppCompatActivity() {
    /**
     * Resolved through Koin on first use in getPreferences, so lookup failures surface only when a
     * setting is first read.
     */
    private val preferencesLazy = inject<McDevToolsPreferences>()
    /**
     * All four lists are filled with EnvironmentType.entries in onCreate and must be set before
     * any spinner setup runs, or the lateinit access throws.
     */
    private lateinit var environmentList: List<EnvironmentType>
    private lateinit var typeList: List<EnvironmentType>
    private lateinit var regionList: List<EnvironmentType>
    private lateinit var clubList: List<EnvironmentType>
    /**
     * Accessed through getViewModel; the binding below and the title call both go through the same
     * instance.
     */
    private val viewModelLazy = viewModels<SettingsViewModel>()
    private lateinit var binding: ActivityDevToolsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars; the two inset bindings after
        // setContentView pad the toolbar and scroll view back out.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = ActivityDevToolsBinding.inflate(layoutInflater)
            .apply {
                lifecycleOwner = this@DevToolsActivity
                // Setting lifecycleOwner first lets LiveData bound in the layout, such as the
                // title set in setUpActionBar, update the views.
                viewModel = this@DevToolsActivity.getViewModel()
            }
        setContentView(binding.root)
        bindStatusBarInsetsHeight(binding.toolbar)
        bindSystemBarsInsets(binding.scrollView)
        setUpActionBar()
        // Must come before the spinner setup calls, which read these lateinit lists.
        environmentList = EnvironmentType.entries
        typeList = EnvironmentType.entries
        regionList = EnvironmentType.entries
        clubList = EnvironmentType.entries
        setUpEnvironmentSpinner()
        setUpRegionSpinner()
        setUpStageSpinner()
        setUpServerSpinner()
        setUpToggles()
        hideUnusedView()
        bindAdsButton()
        setUpLanguageSpinner()
        setUpDisplayViews()
        setUpUserPreferencesButton()
        setUpThemeSpinner()
    }

    /**
     * The title goes through the view model rather than the action bar, since the built-in title
     * display is turned off here.
     */
    private fun setUpActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
            it.setHomeAsUpIndicator(R.drawable.ic_home_as_up)
        }
        getViewModel().setTitle(resources.getString(R.string.dev_tools_title))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_dev_tools, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The result of super is returned for every item, including the two handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
            }

            // Clears the stored settings and then goes back, so the cleared values are never shown
            // on this screen.
            R.id.action_clear_all -> {
                getPreferences().apply {
                    clearAll()
                }
                onBackPressedDispatcher.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun getPreferences(): McDevToolsPreferences = preferencesLazy.value

    /**
     * setSelection with animate false; the position is the index of the value in the same list the
     * spinner's adapter was built from, so the two lists must match.
     */
    private fun selectEnvironment(spinner: Spinner, currentEnvironment: EnvironmentType, environments: List<EnvironmentType> = environmentList) {
        spinner.setSelection(environments.indexOf(currentEnvironment), false)
    }

    /**
     * The setter receives the enum's id rather than the enum, so preferences store ints and
     * valueFrom maps them back on the next launch.
     */
    private fun attachSelectListener(spinner: Spinner, sectionNameStringId: Int, environmentSetter: (Int) -> Unit) {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Safe to cast only because every spinner given this listener uses an adapter from
                // createAdapter, which holds EnvironmentType items.
                val selectedValue = spinner.getItemAtPosition(position) as EnvironmentType
                environmentSetter(selectedValue.id)
                McLog.logInfo("DevTools: ${getString(sectionNameStringId)} selected value: $selectedValue")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Each item is shown through its toString in the stock dropdown row layout.
     */
    private fun createAdapter(environments: List<EnvironmentType> = environmentList): ArrayAdapter<EnvironmentType> {
        return ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            environments
        )
    }

    private fun getViewModel(): SettingsViewModel = viewModelLazy.value

    /**
     * Each environment spinner follows the same order: adapter, stored selection, then listener,
     * so the initial selection is made while no listener is attached and is not written back.
     */
    private fun setUpEnvironmentSpinner(): Spinner {
        val environmentSpinner = findViewById<Spinner>(R.id.ada_gateway_spinner)
        environmentSpinner.adapter = createAdapter()
        // valueFrom returns null when the stored id has no match, and the next line falls back to
        // NONE.
        val currentEnvironment = EnvironmentType.valueFrom(getPreferences().getAdaGateway())
        selectEnvironment(environmentSpinner, currentEnvironment ?: EnvironmentType.NONE)
        attachSelectListener(environmentSpinner, R.string.dev_tools_ada_gateway) {
            getPreferences().setAdaGateway(it)
        }
        return environmentSpinner
    }

    /**
     * Same pattern as the gateway spinner, reading and writing the Ably channel with clubList
     * items.
     */
    private fun setUpServerSpinner(): Spinner {
        val serverSpinner = findViewById<Spinner>(R.id.ably_channel_spinner)
        serverSpinner.adapter = createAdapter(clubList)
        val currentEnvironment = EnvironmentType.valueFrom(getPreferences().getAblyChannel())
        selectEnvironment(serverSpinner, currentEnvironment ?: EnvironmentType.NONE, clubList)
        attachSelectListener(serverSpinner, R.string.dev_tools_ably_channel) {
            getPreferences().setAblyChannel(it)
        }
        return serverSpinner
    }

    /**
     * Same pattern, backed by the Galrotro environment preference.
     */
    private fun setUpThemeSpinner(): Spinner {
        val themeSpinner = findViewById<Spinner>(R.id.galrotro_environment_spinner)
        themeSpinner.adapter = createAdapter(clubList)
        val currentEnvironment = EnvironmentType.valueFrom(getPreferences().getGalrotroEnvironment())
        selectEnvironment(themeSpinner, currentEnvironment ?: EnvironmentType.NONE, clubList)
        attachSelectListener(themeSpinner, R.string.dev_tools_cityzens_gateway) {
            getPreferences().setGalrotroEnvironment(it)
        }
        return themeSpinner
    }

    /**
     * Same pattern, backed by the match day gateway preference and typeList.
     */
    private fun setUpRegionSpinner(): Spinner {
        val regionSpinner = findViewById<Spinner>(R.id.match_day_gateway_spinner)
        regionSpinner.adapter = createAdapter(typeList)
        val currentEnvironment = EnvironmentType.valueFrom(getPreferences().getMatchDayGateway())
        selectEnvironment(regionSpinner, currentEnvironment ?: EnvironmentType.NONE, typeList)
        attachSelectListener(regionSpinner, R.string.dev_tools_match_day_gateway) {
            getPreferences().setMatchDayGateway(it)
        }
        return regionSpinner
    }

    /**
     * Same pattern, backed by the Cityzens gateway preference and regionList.
     */
    private fun setUpStageSpinner(): Spinner {
        val stageSpinner = findViewById<Spinner>(R.id.cityzens_gateway_spinner)
        stageSpinner.adapter = createAdapter(regionList)
        val currentEnvironment = EnvironmentType.valueFrom(getPreferences().getCityzensGateway())
        selectEnvironment(stageSpinner, currentEnvironment ?: EnvironmentType.NONE, regionList)
        attachSelectListener(stageSpinner, R.string.dev_tools_cityzens_gateway) {
            getPreferences().setCityzensGateway(it)
        }
        return stageSpinner
    }

    private fun setUpLanguageSpinner(): Spinner {
        val languageSpinner = findViewById<Spinner>(R.id.content_language_spinner)
        // Keeps only the language code of each installed locale, without duplicates; for example
        // en_US, en_GB and fr_FR give en and fr.
        val locales = Locale.getAvailableLocales().map { it.language }.distinct().toTypedArray()
        // An empty entry goes first to stand for no override, so that example list becomes empty,
        // en, fr.
        val languageItems = listOf("", *locales)
        val languageAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            languageItems
        )
        languageSpinner.adapter = languageAdapter
        // Nothing is selected from storage when no language is saved, leaving the first entry, the
        // empty one, shown.
        getPreferences().getContentLanguage()
            ?.let { languageSpinner.setSelection(languageAdapter.getPosition(it)) }
        languageSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedValue = languageSpinner.getItemAtPosition(position) as String
                // Choosing the empty entry stores null, clearing the override instead of saving an
                // empty code.
                getPreferences().setContentLanguage(if (selectedValue == "") null else selectedValue)
                McLog.logInfo("DevTools: ${getString(R.string.dev_tools_content_language)} selected value: $selectedValue")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        return languageSpinner
    }

    /**
     * Each switch is checked from storage before its listener is attached, so setting the initial
     * state does not write the value back.
     */
    private fun setUpToggles() {
        val adaToggle = findViewById<SwitchCompat>(R.id.cityzens_ably_always_on_toggle)
        adaToggle.isChecked = getPreferences().getCityzensAblyAlwaysOn()
        adaToggle.setOnCheckedChangeListener { _, isChecked ->
            getPreferences().setCityzensAblyAlwaysOn(isChecked)
        }
        val stageServer = findViewById<SwitchCompat>(R.id.toasts_ga360_logs_toggle)
        stageServer.isChecked = getPreferences().getToastsGa360LogsEnabled()
        stageServer.setOnCheckedChangeListener { _, isChecked ->
            getPreferences().setToastsGa360LogsEnabled(isChecked)
        }
        val firebaseLogs = findViewById<SwitchCompat>(R.id.send_to_firebase_logs_toggle)
        firebaseLogs.isChecked = getPreferences().getSendToFirebaseLogsEnabled()
        firebaseLogs.setOnCheckedChangeListener { _, isChecked ->
            getPreferences().setSendToFirebaseLogsEnabled(isChecked)
        }
        val cityplusLogs = findViewById<SwitchCompat>(R.id.city_plus_logs_toggle)
        cityplusLogs.isChecked = getPreferences().getCityPlusLogsEnabled()
        cityplusLogs.setOnCheckedChangeListener { _, isChecked ->
            getPreferences().setCityPlusLogsEnabled(isChecked)
        }
    }

    /**
     * Internals.startActivity opens GoogleAdsDebugActivity on top of this screen; this activity
     * stays on the back stack.
     */
    private fun bindAdsButton() {
        findViewById<TextView>(R.id.google_ads_debug).setOnClickListener {
            Internals.startActivity(this@DevToolsActivity, GoogleAdsDebugActivity::class.java)
        }
    }

    /**
     * The switch stays in the layout but is hidden and never wired to a preference.
     */
    private fun hideUnusedView() {
        val mcAppToggle = findViewById<SwitchCompat>(R.id.mc_app_toggle)
        mcAppToggle.visibility = View.GONE
    }

    /**
     * The three switches act as a group where at most one is left on: turning one on turns the
     * other two off, and each of those changes runs its own listener and stores false.
     */
    private fun setUpDisplayViews() {
        val stageServer = findViewById<SwitchCompat>(R.id.custom_image_width_toggle)
        val togglePixels = findViewById<SwitchCompat>(R.id.custom_image_width_px_toggle)
        val toggleDp = findViewById<SwitchCompat>(R.id.custom_image_width_dp_toggle)

        stageServer.isChecked = getPreferences().getCustomImageWidthEnabled()
        // Only a switch turning on clears the others; a switch turning off changes nothing else,
        // so the listeners cannot trigger each other in a loop.
        stageServer.setOnCheckedChangeListener { _, isChecked ->
            getPreferences().setCustomImageWidthEnabled(isChecked)
            if (isChecked) {
                togglePixels.isChecked = false
                toggleDp.isChecked = false
            }
        }

        with(togglePixels) {
            // Appends the screen width in pixels to the label defined in the layout, with no
            // separator between them.
            text = "$text" + "current ${context.resources.displayMetrics.widthPixels}px"
            isChecked = getPreferences().getCustomImageWidthScreenSizePxEnabled()
            setOnCheckedChangeListener { _, isChecked ->
                getPreferences().setCustomImageWidthScreenSizePxEnabled(isChecked)
                if (isChecked) {
                    stageServer.isChecked = false
                    toggleDp.isChecked = false
                }
            }
        }

        with(toggleDp) {
            // The dp width is widthPixels divided by density and rounded; for example 1080 px at
            // density 2.625 gives 411.43, shown as 411dp.
            text = "$text" + "dpi: ${resources.displayMetrics.densityDpi}, density: ${resources.displayMetrics.density}," +
                "width/dpi: ${resources.displayMetrics.run { widthPixels / density }.roundToInt()}dp"

            isChecked = getPreferences().getCustomImageWidthScreenSizeDpEnabled()
            setOnCheckedChangeListener { _, isChecked ->
                getPreferences().setCustomImageWidthScreenSizeDpEnabled(isChecked)
                if (isChecked) {
                    stageServer.isChecked = false
                    togglePixels.isChecked = false
                }
            }
        }
        // The text is set before the watcher is attached, so loading the stored width does not
        // save it again.
        findViewById<EditText>(R.id.custom_image_width_input).apply {
            setText(getPreferences().getCustomImageWidth())
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                // Saves the raw text after every edit, including an empty field; nothing here
                // checks that it is a number.
                override fun afterTextChanged(newText: Editable?) {
                    with(newText?.toString()) {
                        if (this != null) {
                            getPreferences().setCustomImageWidth(this)
                            McLog.logDebug("Updated textview with $this")
                        }
                    }
                }
            })
        }
    }

    private fun setUpUserPreferencesButton() {
        // Each click builds a new UserPreferencesFragment that replaces whatever is in
        // fragment_container, and it goes on the back stack so Back returns to the settings list.
        binding.ninthLabel.setOnClickListener {
            // commit throws IllegalStateException once the activity state has been saved, which
            // the catch below handles.
            try {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit, R.anim.fragment_pop_enter, R.anim.fragment_pop_exit)
                    .replace(R.id.fragment_container, UserPreferencesFragment.create())
                    .addToBackStack("")
                    .commit()
            } catch (ex: IllegalStateException) {
                // State already saved: retry with a new transaction that allows state loss
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit, R.anim.fragment_pop_enter, R.anim.fragment_pop_exit)
                    .replace(R.id.fragment_container, UserPreferencesFragment.create())
                    .addToBackStack("")
                    .commitAllowingStateLoss()
            }
        }
    }
}
