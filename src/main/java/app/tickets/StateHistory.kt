package app.tickets

import java.util.LinkedList

internal class StateHistory {
    private val history = LinkedList<ScreenState>() // Stack

    fun clear() = history.clear()

    fun push(state: ScreenState) = history.addFirst(state)

    /**
     * Returns the most recently pushed state and throws IllegalStateException when the history is
     * empty.
     */
    fun pop(): ScreenState {
        val screenState = history.poll() // removes and returns first element of the list (by default)
        return screenState ?: error("Previous EventDetailsScreen state is empty.")
    }
}
