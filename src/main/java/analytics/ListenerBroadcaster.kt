/*
 * Fans start out as onAuthUpdated and stop as onAuthCleared to every registered AuthListener in
 * the order they were added; a listener added twice is notified twice.
 */
package analytics

import java.util.ArrayList

class ListenerBroadcaster : AuthNotifier {

    private val listeners = ArrayList<AuthListener>()

    override fun start() {
        listeners.forEach { it.onAuthUpdated() }
    }

    override fun stop() {
        listeners.forEach { it.onAuthCleared() }
    }

    override fun addObserver(listener: AuthListener) {
        listeners.add(listener)
    }

    override fun removeObserver(listener: AuthListener) {
        listeners.remove(listener)
    }
}
