/*
 * Publishes navigation commands on a shared flow, and each emit runs in its own coroutine on the
 * injected scope, so callers never suspend.
 */
package app.events

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class NavigationCommandBus(private val externalScope: CoroutineScope) {

    /**
     * Uses the default MutableSharedFlow with no replay, so a command emitted while nothing
     * collects is dropped.
     */
    val  navigationCommands = MutableSharedFlow<NavigationCommand>()

    fun emitNavigation(navigationCommand: NavigationCommand){
        externalScope.launch(Dispatchers.IO){
            navigationCommands.emit(navigationCommand)
        }
    }

}
