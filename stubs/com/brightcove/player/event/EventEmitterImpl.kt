// Stand-in for Brightcove Player SDK's EventEmitterImpl (not on Maven Central): listeners kept per event type.
package com.brightcove.player.event

class EventEmitterImpl : EventEmitter {
    private val listeners = HashMap<String, MutableList<EventListener>>()

    override fun on(type: String, listener: EventListener) {
        listeners.getOrPut(type) { mutableListOf() }.add(listener)
    }

    override fun emit(type: String) = emit(type, emptyMap())

    override fun emit(type: String, properties: Map<String, Any>) {
        val event = Event(type, HashMap(properties))
        listeners[type]?.toList()?.forEach { it.processEvent(event) }
    }
}
