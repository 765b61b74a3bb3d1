/*
 * Emits one fixed ScreenEffect to a store's effect flow on each invocation.
 */
package mvi

import app.tickets.ScreenEffect

class EventEmitter2(
    private val store:  MviStore<*, *, ScreenEffect>,
    private val event: ScreenEffect
) {
    suspend operator fun invoke(){
        store.eventFlow.emit(event)
    }

}
