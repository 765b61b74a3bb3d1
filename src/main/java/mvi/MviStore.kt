package mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class MviStore<S : UiState2, E : UiEvent, O : Effect>(
    private val coroutineScope: CoroutineScope,
    initialStateValue: UiState2
) {
    val stateFlow = MutableStateFlow(initialStateValue)

    /**
     * Has no replay or buffer, so events sent while nothing collects are lost.
     */
    val eventFlow = MutableSharedFlow<O>()

    abstract fun reduce(currentState: S, event: E)

    fun send(event: E) {
        reduce(stateFlow.value as S, event)
    }
}
