/*
 * Holds the unauthorised screen's state. Content starts as an empty source and is replaced once
 * the strings load, and a loading flag is exposed read-only.
 */
package app.text

import app.devicebinding.VerifyAndSaveDeviceIdUseCase
import app.di.LoadListSuspend
import app.events.NavigationCommandBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import mvi.ActionViewModel

internal class UnauthorisedViewModel(
    private val getUnauthorisedStrings: LoadListSuspend,
    val verifyAndSaveDeviceIdUseCase: VerifyAndSaveDeviceIdUseCase,
    val router: NavigationCommandBus,
) : ActionViewModel() {

    val content: MutableStateFlow<TextSource> = MutableStateFlow(EmptyTextSource())
    /**
     * This is private and writable, while outside code sees only isLoadingFlow, so in this file
     * only hideLoadingAfterDelay changes it.
     */
    private val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = isLoading.asStateFlow()

    init {
        // This runs once at construction. tryEmit on a MutableStateFlow never suspends, so the
        // loaded source simply replaces the empty one.
        launchAction {
            content.tryEmit(getUnauthorisedStrings())
        }
    }

    /**
     * Suspends for 15 seconds. If the caller is cancelled during the delay, the flag stays true.
     */
    suspend fun hideLoadingAfterDelay() {
        isLoading.value = true
        delay(15_000)
        isLoading.value = false
    }

    override fun onError(throwable: Throwable) {
        // Errors are ignored here
    }
}
