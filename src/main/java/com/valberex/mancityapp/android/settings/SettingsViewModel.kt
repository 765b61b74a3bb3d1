/*
 * Exposes the settings screen's title as LiveData, readable through getTitle, and sets the base
 * class's pageViewEnabled flag to false at construction.
 */
package com.valberex.mancityapp.android.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyralin.base.analytics.AnalyticsViewModel

class SettingsViewModel : AnalyticsViewModel() {

    private val title = MutableLiveData<String>()

    fun getTitle(): LiveData<String> = title

    fun setTitle(title: String) {
        this.title.setValue(title)
    }

    init {
        pageViewEnabled = false
    }
}
