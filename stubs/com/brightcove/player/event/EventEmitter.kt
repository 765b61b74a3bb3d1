// Stand-in for Brightcove Player SDK's EventEmitter (not on Maven Central).
package com.brightcove.player.event

interface EventEmitter {
    fun on(type: String, listener: EventListener)
    fun emit(type: String)
    fun emit(type: String, properties: Map<String, Any>)
}
