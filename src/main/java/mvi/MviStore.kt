/*
 * Holds screen state in a StateFlow and one-time effects in a SharedFlow, and send hands each
 * event with the current state to the subclass's reduce, which publishes via updateState.
 */
package mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class MviStore<S : UiState2, E : UiEvent, O : Effect>(
    private val coroutineScope: CoroutineScope,
    initialState: S
) {
    val stateFlow = MutableStateFlow(initialState)

    val state: StateFlow<S> get() = stateFlow

    /**
     * No replay is set, so an effect emitted with no collector is dropped.
     */
    val eventFlow = MutableSharedFlow<O>()

    abstract fun reduce(currentState: S, event: E)

    fun updateState(newState: S) {
        stateFlow.value = newState
    }

    fun send(event: E) {
        reduce(stateFlow.value as S, event)
    }
}
