/*
 * Drives the What's New screen. A load reads the item through the reader and maps it to a display
 * model. It then publishes the model as UI state, or emits a Back event when reading fails or any
 * text is empty. Navigation requests go out as one-off events, separate from the state flow.
 */
package com.cyralin.whatsnew.presentation.main

import androidx.lifecycle.viewModelScope
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.preference.McPreferences
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.whatsnew.data.WhatsNewDataReader
import com.cyralin.whatsnew.presentation.model.toWhatsNewItemModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class WhatsNewViewModel(
    private val fileContentReader: WhatsNewDataReader,
    private val mcPreferences: McPreferences
) : AnalyticsViewModel(), KoinComponent {
    /**
     * Starts with an empty model, so collectors always have a value before any load completes.
     */
    private val _uiState: MutableStateFlow<WhatsNewUiState> = MutableStateFlow(WhatsNewUiState())
    val uiState: StateFlow<WhatsNewUiState> = _uiState.asStateFlow()

    /**
     * There is no replay buffer, so an event emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<WhatsNewEvent>()
    val events: SharedFlow<WhatsNewEvent> = _events.asSharedFlow()

    private fun loadWhatsNewData(): Job = viewModelScope.launch {
        fileContentReader.readWhatsNewItem()
            .fold(
                onSuccess = {
                    val data = it.toWhatsNewItemModel()
                    if (!data.isComplete()) {
                        navigateUp()
                    } else {
                        _uiState.emit(WhatsNewUiState(data))
                    }
                },
                onFailure = {
                    McLog.instance.logError("Error fetching data for WhatsNew: ${it.message}")
                    navigateUp()
                }
            )
    }

    /**
     * Each call launches a new load without cancelling earlier ones, so the last load to finish
     * sets the state.
     */
    fun reload() {
        loadWhatsNewData()
    }

    fun onClose() {
        mcPreferences.lastShownWhatsNewVersion = "3.5.0"
    }

    fun navigateUp() {
        viewModelScope.launch {
            _events.emit(WhatsNewEvent.Back)
        }
    }

    fun processActionButtonClick() {
        viewModelScope.launch {
            _events.emit(WhatsNewEvent.NavigateTo)
        }
    }

    override fun onCleared() {
        super.onCleared()
        fileContentReader.cancel()
    }
}
